// Stand-in for the awesome-app-rating library's rating dialog (the library is not served): the
// overview dialog from the options in its arguments ("DialogOptions"), with its confirm and later
// buttons. a0 sets the arguments and i0 shows it, as the rating prompt calls them.
package ratingdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class RateDialogFragment extends DialogFragment {
    public void a0(Bundle arguments) {
        setArguments(arguments);
    }

    public void i0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogOptions options = (DialogOptions) requireArguments().getSerializable("DialogOptions");
        return new AlertDialog.Builder(requireContext())
                .setTitle(options.titleTextId)
                .setPositiveButton(options.confirmButton.textId, null)
                .setNegativeButton(options.rateLaterButton.textId, null)
                .create();
    }
}
