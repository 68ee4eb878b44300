/*
 * Toggles the current detail page as a favourite and keeps the favorite table and the activity's
 * in-memory favorites list in step. It then refreshes the icon.
 */
package app.nav;

import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import autocad.tutorial.R;

import app.model.favorite.FavoriteItem;

import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsActivity;

public class FavoriteClickListener2 implements View.OnClickListener {
	
	public final DetailsActivity activity;
	
	@Override
	public void onClick(View v) {
		// The flag is flipped and its new value tested, so true means the page has just been
		// added.
		if (activity.favorited = !activity.favorited) {
			ContentValues values = new ContentValues();
			values.put("post_details", activity.items.get(activity.pager.getCurrentItem()));
			// The page's HTML is stored as the row's post_details, and the copy added to the list
			// gets id 0.
			activity.favoriteStore.database.insert("favorite", null, values);
			activity.favorites.add(new FavoriteItem(0, activity.items.get(activity.pager.getCurrentItem())));
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show();
		} else {
			// Every row with this text is deleted, while the loop below removes only the first
			// matching entry from the list.
			activity.favoriteStore.database.delete("favorite", "post_details=?", new String[]{activity.items.get(activity.pager.getCurrentItem())});
			for (int i = 0; i < activity.favorites.size(); i++) {
				if (activity.favorites.get(i).postDetails.equals(activity.items.get(activity.pager.getCurrentItem()))) {
					activity.favorites.remove(i);
					break;
				}
			}
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.removed_from_fav), Toast.LENGTH_SHORT).show();
		}
		// Runs on both paths so the icon shows the new favorited value.
		activity.updateFavIcon();
	}
	
	public FavoriteClickListener2(DetailsActivity activity) {
		this.activity = activity;
	}
}
