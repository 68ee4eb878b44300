/*
 * Shares the score as plain text through the system chooser: the score is formatted into
 * sharing_text and followed by a store link built from this app's package name.
 */
package app.nav;

import android.content.Intent;
import android.view.View;

import autocad.tutorial.R;

import com.prirarel.taufiqur.tutorialstemplate.activity.ScoreCardActivity;

public class ScoreShareClickListener implements View.OnClickListener {
	
	public final ScoreCardActivity activity;
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.sharing_text, activity.score) + " https://play.google.com/store/apps/details?id=" + activity.activity.getPackageName());
		intent.setType("text/plain");
		activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(R.string.send_to)));
	}
	
	public ScoreShareClickListener(ScoreCardActivity activity) {
		this.activity = activity;
	}
}
