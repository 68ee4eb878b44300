/*
 * Handles taps in the favourites list: the delete button asks for confirmation, and the row itself
 * opens the detail pager at that favourite.
 */
package app.nav;

import android.view.View;

import autocad.tutorial.R;

import androidx.fragment.app.FragmentManager;

import app.listener.ItemClickListener;
import app.util.ConfirmDialog;
import app.util.Navigator;

import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.FavoriteListActivity;

public class FavoriteClickListener implements ItemClickListener {
	
	public final FavoriteListActivity activity;
	
	@Override
	public void onItemClick(int position, View v) {
		// The position is stored for any tapped view, so it already holds the row when the
		// "delete_each_fav" dialog is shown.
		activity.selectedPosition = position;
		// A tap on a view with any other id only updates selectedPosition.
		switch (v.getId()) {
			case R.id.btn_delete:
				FragmentManager fm = activity.getSupportFragmentManager();
				ConfirmDialog confirmDialog = ConfirmDialog.newInstance(activity.getString(R.string.site_menu_fav), activity.getString(R.string.delete_fav_item), activity.getString(R.string.yes),
						activity.getString(R.string.no), "delete_each_fav");
				confirmDialog.show(fm, "dialog_fragment");
				break;
			case R.id.lyt_container:
				Navigator.getInstance().startActivityWithList(activity.activity, DetailsActivity.class, position, activity.detailsList, false);
				break;
		}
	}
	
	public FavoriteClickListener(FavoriteListActivity activity) {
		this.activity = activity;
	}
}
