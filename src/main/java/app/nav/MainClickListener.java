/*
 * Opens the item list for the tapped section, passing that section as the "item" extra and
 * starting the new screen from the activity's stored context.
 */
package app.nav;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.listener.ItemClickListener;
import app.model.section.ContentSection;

import com.prirarel.taufiqur.tutorialstemplate.activity.ItemListActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.MainActivity;

public class MainClickListener implements ItemClickListener {
	
	public final MainActivity activity;
	
	@Override
	public void onItemClick(int position, View v) {
		ContentSection section = activity.sectionList.get(position);
		Activity context = activity.activity;
		Intent intent = new Intent(context, ItemListActivity.class);
		intent.putExtra("item", section);
		context.startActivity(intent);
	}
	
	public MainClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
