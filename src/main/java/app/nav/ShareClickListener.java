/*
 * Shares the current detail page as plain text through the system chooser. The text is the page
 * without its HTML, then share_text, then a store link built from the package name.
 */
package app.nav;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import autocad.tutorial.R;

import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsActivity;

public class ShareClickListener implements View.OnClickListener {
	
	public final DetailsActivity activity;
	
	@Override
	public void onClick(View v) {
		String packName = activity.activity.getPackageName();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		// Concatenating the Spanned result turns it into a String, so any styling is dropped.
		intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(activity.items.get(activity.pager.getCurrentItem())) + activity.activity.getResources().getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=" + packName);
		intent.setType("text/plain");
		activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(R.string.send_to)));
	}
	
	public ShareClickListener(DetailsActivity activity) {
		this.activity = activity;
	}
}
