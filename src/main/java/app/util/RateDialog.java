/*
 * Asks the user to rate the app, with three buttons: rate, remind later and never.
 */
package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import autocad.tutorial.R;

public class RateDialog extends DialogFragment {
    public static final int defaultFlag = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rate calls AppRater.rate and then sets DISABLED in the APP_RATER preferences. Never sets
        // the same flag without rating. Remind later only dismisses the dialog and leaves the flag
        // as it was.
        AlertDialog rateDialog = (new AlertDialog.Builder(getActivity())).setTitle(R.string.rate_title).setMessage(R.string.rate_message).setPositiveButton(R.string.rate_positive, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                AppRater.rate(RateDialog.this.getActivity());
                // commit() writes synchronously, so the flag is stored before the dialog closes;
                // defaultFlag 0 is the value of Context.MODE_PRIVATE.
                RateDialog.this.getActivity().getSharedPreferences("APP_RATER", RateDialog.defaultFlag).edit().putBoolean("DISABLED", true).commit();
                RateDialog.this.dismiss();
            }
        }).setNeutralButton(R.string.rate_remind_later, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                RateDialog.this.dismiss();
            }
        }).setNegativeButton(R.string.rate_never, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                RateDialog.this.getActivity().getSharedPreferences("APP_RATER", RateDialog.defaultFlag).edit().putBoolean("DISABLED", true).commit();
                RateDialog.this.dismiss();
            }
        }).create();

        return rateDialog;
    }
}
