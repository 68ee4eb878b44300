/*
 * Starts the quiz screen from the prompt through the shared Navigator, passing the same true flag
 * that the home button passes.
 */
package app.nav;

import android.view.View;

import app.util.Navigator;

import com.prirarel.taufiqur.tutorialstemplate.activity.QuizActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.QuizPromptActivity;

public class QuizStartClickListener implements View.OnClickListener {
	
	public final QuizPromptActivity activity;
	
	@Override
	public void onClick(View v) {
		Navigator.getInstance().startActivity(activity.activity, QuizActivity.class, true);
	}
	
	public QuizStartClickListener(QuizPromptActivity activity) {
		this.activity = activity;
	}
}
