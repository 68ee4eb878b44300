/*
 * Click handler that asks the shared Navigator to start QuizPromptActivity from the score card
 * screen's activity field, passing true as the third argument.
 */
package app.nav;

import android.view.View;

import app.util.Navigator;

import com.prirarel.taufiqur.tutorialstemplate.activity.QuizPromptActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.ScoreCardActivity;

public class ScoreCardClickListener implements View.OnClickListener {
    public final ScoreCardActivity activity;
    public ScoreCardClickListener(ScoreCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Navigator.getInstance().startActivity(activity.activity, QuizPromptActivity.class, true);
    }
}
