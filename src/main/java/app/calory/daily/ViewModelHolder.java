/*
 * Wraps one HistoryViewModel reference that is fixed at construction.
 */
package app.calory.daily;

public final class ViewModelHolder {
    public final HistoryViewModel viewModel;

    public ViewModelHolder(HistoryViewModel historyViewModel) {
        this.viewModel = historyViewModel;
    }
}
