/*
 * Runs one of three history-loading jobs chosen by an integer kind, with three untyped slots whose
 * types depend on that kind. For kinds 13, 14 and 15 the first slot is a list of date strings, the
 * second the application context and the third a holder of the history view model. Each job takes
 * the first and last dates as its range and builds the chart item list from the macro settings. It
 * passes both to HistoryBuilder and publishes the resulting rows to the view model, clearing its
 * loading flag last. Any other kind makes run return without effect.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;
import com.ralvotia.calory.model.macro.MacroObject;
import com.ralvotia.calory.utils.CaloryApplication;
import ui.shape.AppDispatchers;
import app.data.MacroDao;
import app.calory.daily.HistoryViewModel;
import app.calory.daily.ViewModelHolder;
import history.HistoryBuilder;
import history.HistoryItem;
import app.billing.ConfigHolder;
import app.billing.FatSecretUtils;
import unnamed.HistoryPeriod;
import unnamed.MacroType;

import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the job in run; a value other than 13, 14 or 15 matches no case, so nothing happens.
     */
    public final int kind;
    /**
     * An untyped payload that run casts according to kind, so a mismatch between kind and payload
     * ends in a ClassCastException at run time.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the payloads and kind unchanged with no checks, so wrong types or nulls only surface
     * once run executes.
     */
    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Kinds 13, 14 and 15 load the history rows of a month, a week and a year; the library
        // tasks that shared this class are run by the libraries themselves.
        switch (kind) {
            // Month job. The date list needs at least one entry, because get(0) on an empty list
            // throws before any row is built; with a single date, start and end are the same
            // string.
            case 13:
                ArrayList monthList = (ArrayList) this.first;
                CaloryApplication monthAppData = (CaloryApplication) this.second;
                // These checks throw if a slot is null, so a null payload fails before the
                // database or view model is touched.
                Intrinsics.checkNotNullParameter(monthList, "$monthList");
                Intrinsics.checkNotNullParameter(monthAppData, "$appdata");
                Intrinsics.checkNotNullParameter((ViewModelHolder) this.third, "$historyMonthCompletionListener");
                Object monthFirst = monthList.get(0);
                Intrinsics.checkNotNullExpressionValue(monthFirst, "get(...)");
                String monthStart = (String) monthFirst;
                Object monthLast = monthList.get(monthList.size() - 1);
                Intrinsics.checkNotNullExpressionValue(monthLast, "get(...)");
                String monthEnd = (String) monthLast;
                ArrayList monthItems = new ArrayList();
                AppDispatchers monthDispatchers = MacroType.dispatchers;
                // The items with codes 9 and 11 are added first in every case, so they always lead
                // the item list whatever the macro settings are.
                monthItems.add(new HistoryItem(9, null));
                monthItems.add(new HistoryItem(11, null));
                ArrayList<MacroObject> monthMacros = MacroDao.getAllMacros(monthAppData);
                // With macro tracking on, one item per enabled macro is appended in the order
                // getAllMacros returns them, each carrying its type and colour, and disabled
                // macros are skipped. Otherwise at most one extra item, code 10, is added, and
                // only when isMacroEnabled is true.
                if (MacroObject.Companion.isMacroTrackingEnabled(monthAppData)) {
                    for (MacroObject macroObject : monthMacros) {
                        if (macroObject.isEnabled()) {
                            monthItems.add(new HistoryItem(macroObject.getMacroType(), macroObject.getColor()));
                        }
                    }
                } else {
                    FatSecretUtils monthConfig = ConfigHolder.defaults;
                    if (FatSecretUtils.isMacroEnabled(monthAppData)) {
                        monthItems.add(new HistoryItem(10, null));
                    }
                }
                HistoryPeriod[] monthPeriods = HistoryPeriod.values();
                // The fifth argument, 1 here, is what sets this job apart from the week (0) and
                // year (2) jobs besides the date list. The full macro list, disabled macros
                // included, is passed along too.
                ArrayList monthRows = HistoryBuilder.buildChartModels(monthAppData, monthStart, monthEnd, monthList, 1, monthItems, monthMacros);
                HistoryViewModel monthViewModel = ((ViewModelHolder) this.third).viewModel;
                // Rows are set before loading is cleared, so they are already in place by the time
                // loading reads false.
                monthViewModel.logRowsFlow.setValue(monthRows);
                monthViewModel.loading.setValue(Boolean.FALSE);
                return;
            // Week job, with the same steps as the month job on the week date list; an empty list
            // likewise throws at get(0).
            case 14:
                ArrayList weekList = (ArrayList) this.first;
                CaloryApplication weekAppData = (CaloryApplication) this.second;
                Intrinsics.checkNotNullParameter(weekList, "$weekDatelist");
                Intrinsics.checkNotNullParameter(weekAppData, "$appdata");
                Intrinsics.checkNotNullParameter((ViewModelHolder) this.third, "$historyWeekHelper");
                Object weekFirst = weekList.get(0);
                Intrinsics.checkNotNullExpressionValue(weekFirst, "get(...)");
                String weekStart = (String) weekFirst;
                Object weekLast = weekList.get(weekList.size() - 1);
                Intrinsics.checkNotNullExpressionValue(weekLast, "get(...)");
                String weekEnd = (String) weekLast;
                ArrayList weekItems = new ArrayList();
                AppDispatchers weekDispatchers = MacroType.dispatchers;
                weekItems.add(new HistoryItem(9, null));
                weekItems.add(new HistoryItem(11, null));
                ArrayList<MacroObject> weekMacros = MacroDao.getAllMacros(weekAppData);
                if (MacroObject.Companion.isMacroTrackingEnabled(weekAppData)) {
                    for (MacroObject weekMacro : weekMacros) {
                        if (weekMacro.isEnabled()) {
                            weekItems.add(new HistoryItem(weekMacro.getMacroType(), weekMacro.getColor()));
                        }
                    }
                } else {
                    FatSecretUtils weekConfig = ConfigHolder.defaults;
                    if (FatSecretUtils.isMacroEnabled(weekAppData)) {
                        weekItems.add(new HistoryItem(10, null));
                    }
                }
                HistoryPeriod[] weekPeriods = HistoryPeriod.values();
                // Period argument 0 marks the week range; the rest of the call matches the month
                // job.
                ArrayList weekRows = HistoryBuilder.buildChartModels(weekAppData, weekStart, weekEnd, weekList, 0, weekItems, weekMacros);
                HistoryViewModel weekViewModel = ((ViewModelHolder) this.third).viewModel;
                weekViewModel.logRowsFlow.setValue(weekRows);
                weekViewModel.loading.setValue(Boolean.FALSE);
                return;
            // Year job, with the same steps on the year date list.
            case 15:
                ArrayList yearList = (ArrayList) this.first;
                CaloryApplication yearAppData = (CaloryApplication) this.second;
                Intrinsics.checkNotNullParameter(yearList, "$yearDatelist");
                Intrinsics.checkNotNullParameter(yearAppData, "$appdata");
                Intrinsics.checkNotNullParameter((ViewModelHolder) this.third, "$historyYearCompletionListener");
                Object yearFirst = yearList.get(0);
                Intrinsics.checkNotNullExpressionValue(yearFirst, "get(...)");
                String yearStart = (String) yearFirst;
                Object yearLast = yearList.get(yearList.size() - 1);
                Intrinsics.checkNotNullExpressionValue(yearLast, "get(...)");
                String yearEnd = (String) yearLast;
                ArrayList yearItems = new ArrayList();
                AppDispatchers yearDispatchers = MacroType.dispatchers;
                yearItems.add(new HistoryItem(9, null));
                yearItems.add(new HistoryItem(11, null));
                ArrayList<MacroObject> yearMacros = MacroDao.getAllMacros(yearAppData);
                if (MacroObject.Companion.isMacroTrackingEnabled(yearAppData)) {
                    for (MacroObject yearMacro : yearMacros) {
                        if (yearMacro.isEnabled()) {
                            yearItems.add(new HistoryItem(yearMacro.getMacroType(), yearMacro.getColor()));
                        }
                    }
                } else {
                    FatSecretUtils yearConfig = ConfigHolder.defaults;
                    if (FatSecretUtils.isMacroEnabled(yearAppData)) {
                        yearItems.add(new HistoryItem(10, null));
                    }
                }
                HistoryPeriod[] yearPeriods = HistoryPeriod.values();
                // Period argument 2 marks the year range.
                ArrayList yearRows = HistoryBuilder.buildChartModels(yearAppData, yearStart, yearEnd, yearList, 2, yearItems, yearMacros);
                HistoryViewModel yearViewModel = ((ViewModelHolder) this.third).viewModel;
                yearViewModel.logRowsFlow.setValue(yearRows);
                // Clearing loading is the final step, so if buildChartModels throws, no rows are
                // published and the flag keeps its previous value.
                yearViewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }
}
