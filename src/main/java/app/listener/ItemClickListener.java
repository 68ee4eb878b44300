/*
 * Callback for an item tap, given the item's position and the view that was tapped.
 */
package app.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int pos, View view);
}
