/*
 * Shows a yes/no dialog fragment and reports the user's choice to its host activity. newInstance
 * packs the title, message, button labels and a caller-chosen id into the arguments. onAttach
 * captures the activity as the listener. onCreateDialog reads the arguments back, fills a custom
 * layout and wires both buttons to onConfirm with that id, so one host can tell several dialogs
 * apart.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import autocad.tutorial.R;

public class ConfirmDialog extends DialogFragment {



    /**
     * Set in onAttach; the host activity must implement ConfirmListener.
     */
    public ConfirmListener listener;
    public Activity activity;

    public TextView titleView;
    public TextView dialogText;

    public String yesText;
    public String noText;
    public String title;
    public String message;
    /**
     * Passed back unchanged in onConfirm so the host knows which request was answered.
     */
    public String viewId;

    public interface ConfirmListener {
        void onConfirm(Boolean isConfirm,String id);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

        try {
            listener = (ConfirmListener) activity;
        } catch (ClassCastException e) {
            // A host that does not implement ConfirmListener fails here, at attach time, with the
            // activity's description as the message, rather than later at a button press.
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(activity);
       View view = inflater.inflate(R.layout.fragment_custom_dialog, null);

        // Arguments are kept when the system recreates the fragment, so reading them here restores
        // the text after rotation. With no arguments the fields stay null and the title and
        // message views show nothing.
        Bundle bundle = getArguments();

        if (bundle != null) {
            title = bundle.getString("title");
            message = bundle.getString("message");
            yesText = bundle.getString("yes");
            noText = bundle.getString("no");
            // The key is spelled "view_id_tex", which matches the one newInstance writes.
            viewId=getArguments().getString("view_id_tex");
        }

        titleView = view.findViewById(R.id.dialog_title);
        dialogText = view.findViewById(R.id.dialog_text);

        titleView.setText(title);
        dialogText.setText(message);

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view)
                .setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onConfirm(true,viewId);
                    }
                })
                .setNegativeButton(noText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (dialog != null)
                            listener.onConfirm(false,viewId);
                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Stores the values in the arguments bundle rather than in fields, so they are still present
     * when the fragment is rebuilt.
     */
    public static ConfirmDialog newInstance(String title, String message, String yesText, String noText, String viewId) {
        Bundle args = new Bundle();

        args.putString("title", title);
        args.putString("message", message);
        args.putString("yes", yesText);
        args.putString("no", noText);
        args.putString("view_id_tex", viewId);

        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setArguments(args);

        return confirmDialog;
    }
}
