/*
 * Opens the tapped list item, going to a list screen when the item has several options and
 * otherwise straight to the detail pager.
 */
package app.nav;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.listener.ItemClickListener;
import app.model.section.ContentItem;
import app.util.Navigator;

import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsListActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.ItemListActivity;

public class DetailClickListener implements ItemClickListener {
	
	public final ItemListActivity activity;
	
	@Override
	public void onItemClick(int position, View v) {
		ContentItem item = activity.itemList.get(position);
		// Two or more options open DetailsListActivity with the whole item as the "item" extra.
		// One option, or none, opens DetailsActivity at index 0 of the options list.
		if (item.options.size() > 1) {
			Activity context = activity.activity;
			Intent intent = new Intent(context, DetailsListActivity.class);
			intent.putExtra("item", item);
			context.startActivity(intent);
		} else {
			Navigator.getInstance().startActivityWithList(activity.activity, DetailsActivity.class, 0, item.options, false);
		}
	}
	
	public DetailClickListener(ItemListActivity activity) {
		this.activity = activity;
	}
}
