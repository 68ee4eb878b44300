package autocad.tutorial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.TutorialDbHelper;
import app.prefs.SettingsManager;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: starts screens as the device does and works their lists and dialogs.
 */
public final class Screens {

    /** The app's singletons hold the context of the test that made them. */
    public static void reset() {
        // Must run before a test starts its first screen, or the singletons keep the previous
        // test's context.
        TutorialDbHelper.instance = null;
        SettingsManager.instance = null;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // visible() attaches the window so views are laid out and clickable. idle() then runs the
        // work the start posted.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Starts the screen that the activity asked for last. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The activity must have started a screen; otherwise next is null and this throws.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static View row(RecyclerView list, int position) {
        idle();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so pending
        // layout runs first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    public static void answer(int which) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog may be the AppCompat or the platform AlertDialog, and neither type extends
        // the other.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Runs what the button posted, such as a screen it starts.
        idle();
    }

    /** Whether the dialog shown last is still showing. */
    public static boolean dialogShowing() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }
}
