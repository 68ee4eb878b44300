/*
 * Toggles quiz sound, saves the new value under "sound" in the settings and swaps the speaker icon
 * to match.
 */
package app.nav;

import android.view.View;

import autocad.tutorial.R;

import app.prefs.SettingsManager;

import com.prirarel.taufiqur.tutorialstemplate.activity.QuizActivity;

public class SpeakerClickListener implements View.OnClickListener {
	
	public final QuizActivity activity;
	
	@Override
	public void onClick(View v) {
		activity.soundEnabled = !activity.soundEnabled;
		SettingsManager sm = SettingsManager.getInstance(activity.activity);
		sm.editor.putBoolean("sound", activity.soundEnabled);
		// commit writes synchronously, so the setting is stored before the icon changes.
		sm.editor.commit();
		activity.speakerButton.setImageResource(activity.soundEnabled ? R.drawable.ic_speaker : R.drawable.ic_speaker_not);
	}
	
	public SpeakerClickListener(QuizActivity activity) {
		this.activity = activity;
	}
}
