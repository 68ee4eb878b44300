/*
 * Copies the page the detail pager is showing to the clipboard as plain text and confirms with a
 * short toast.
 */
package app.nav;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import autocad.tutorial.R;

import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsActivity;

public class CopyClickListener implements View.OnClickListener {
	
	public final DetailsActivity activity;
	
	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// items is indexed by the pager's current page, and Html.fromHtml removes the markup so
		// only the text is copied.
		ClipData clip = ClipData.newPlainText("Text Label", Html.fromHtml(activity.items.get(activity.pager.getCurrentItem())));
		clipboard.setPrimaryClip(clip);
		Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show();
	}
	
	public CopyClickListener(DetailsActivity activity) {
		this.activity = activity;
	}
}
