/*
 * Opens the detail pager over the activity's titles list at the tapped position, so a tap on the
 * third row shows page 2.
 */
package app.nav;

import android.view.View;

import app.listener.ItemClickListener;
import app.util.Navigator;

import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsListActivity;

public class DetailsItemClickListener implements ItemClickListener {
	
	public final DetailsListActivity activity;
	
	@Override
	public void onItemClick(int position, View v) {
		Navigator.getInstance().startActivityWithList(activity.activity, DetailsActivity.class, position, activity.titles, false);
	}
	
	public DetailsItemClickListener(DetailsListActivity activity) {
		this.activity = activity;
	}
}
