/*
 * Holds the CustomUrlActivity it serves as that screen's WebViewHost and keeps no other state.
 */
package app.nav;

import app.listener.WebViewHost;

import com.prirarel.taufiqur.tutorialstemplate.activity.CustomUrlActivity;

public class CustomUrlPresenter implements WebViewHost {
	
	public final CustomUrlActivity activity;
	
	public CustomUrlPresenter(CustomUrlActivity activity) {
		this.activity = activity;
	}
}
