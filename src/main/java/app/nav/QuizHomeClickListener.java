/*
 * Returns from the quiz prompt to the main screen through the shared Navigator, passing the same
 * true flag that the start button passes.
 */
package app.nav;

import android.view.View;

import app.util.Navigator;

import com.prirarel.taufiqur.tutorialstemplate.activity.MainActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.QuizPromptActivity;

public class QuizHomeClickListener implements View.OnClickListener {
	
	public final QuizPromptActivity activity;
	
	@Override
	public void onClick(View v) {
		Navigator.getInstance().startActivity(activity.activity, MainActivity.class, true);
	}
	
	public QuizHomeClickListener(QuizPromptActivity activity) {
		this.activity = activity;
	}
}
