/*
 * Moves the quiz on: for an unanswered question it first asks whether to skip, and an answered
 * question is saved before the next one is shown.
 */
package app.nav;

import android.view.View;

import autocad.tutorial.R;

import androidx.fragment.app.FragmentManager;

import app.util.ConfirmDialog;

import com.prirarel.taufiqur.tutorialstemplate.activity.QuizActivity;

public class NextClickListener implements View.OnClickListener {
	
	public final QuizActivity activity;
	
	@Override
	public void onClick(View v) {
		if (!activity.answered) {
			FragmentManager fm = activity.getSupportFragmentManager();
			ConfirmDialog confirmDialog = ConfirmDialog.newInstance(activity.getString(R.string.skip_text), activity.getString(R.string.skip_prompt), activity.getString(R.string.yes), activity.getString(R.string.no),
					"skip");
			confirmDialog.show(fm, "dialog_fragment");
		} else {
			// saveResult runs before nextQuestion, while the current question's state is still in
			// place.
			activity.saveResult();
			activity.nextQuestion();
		}
	}
	
	public NextClickListener(QuizActivity activity) {
		this.activity = activity;
	}
}
