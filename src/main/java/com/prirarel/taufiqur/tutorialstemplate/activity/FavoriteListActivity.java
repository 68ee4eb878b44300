/*
 * Shows the saved favorites as a vertical list and lets the user delete one or all of them after a
 * confirmation dialog. loadFavorites refills favoriteList from FavoriteDatabase and copies each
 * item's postDetails into detailsList, which is the list the adapter displays. It also shows or
 * hides the delete-all menu item depending on whether the list is empty. onConfirm runs the SQL
 * delete that matches the dialog tag and then reloads. Loading happens from onCreateOptionsMenu
 * and again from onResume once the adapter exists.
 */
package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autocad.tutorial.R;

import androidx.fragment.app.FragmentManager;

import app.nav.BaseActivity;
import app.nav.FavoriteClickListener;
import app.adapter.FavoriteAdapter;
import app.db.FavoriteDatabase;
import app.model.favorite.FavoriteItem;
import app.util.ConfirmDialog;

import java.util.ArrayList;

public class FavoriteListActivity extends BaseActivity {
    public Activity activity;
    public Context context;

    public ArrayList<FavoriteItem> favoriteList;
    /**
     * Holds each favorite's postDetails, parallel by index to favoriteList; this is the list
     * handed to the adapter, and single deletes take their key from it.
     */
    public ArrayList<String> detailsList;

    public RecyclerView recyclerView;
    public FavoriteAdapter adapter = null;
    public FavoriteDatabase favoriteDatabase;

    public MenuItem deleteAllItem;

    // position of the favorite removed on "delete_each_fav"
    public int selectedPosition;


    /**
     * Both lists are cleared and refilled in place rather than replaced, so the same detailsList
     * instance passed to the adapter in onCreate is the one that gets filled.
     */
    public void loadFavorites() {
        showLoader();

        // The database is opened lazily on the first load, so onConfirm depends on loadFavorites
        // having run at least once before any delete.
        if (favoriteDatabase == null) {
            favoriteDatabase = new FavoriteDatabase(context);
        }
        favoriteList.clear();
        detailsList.clear();
        favoriteList.addAll(favoriteDatabase.getAllFavorites());
        for (int i = 0; i<favoriteList.size(); i++)
            detailsList.add(favoriteList.get(i).postDetails);

        // notify the adapter that its data changed
        adapter.notifyDataSetChanged();
        hideLoader();

        // deleteAllItem stays null until onCreateOptionsMenu inflates the menu, hence the null
        // checks; deleting the last favorite leaves the list empty and hides the delete-all
        // action.
        if (favoriteList.size() == 0) {
            showEmptyView();
            if (deleteAllItem != null) deleteAllItem.setVisible(false);
        } else {
            if (deleteAllItem != null) deleteAllItem.setVisible(true);
        }
    }

    @Override
    public void onConfirm(Boolean result, String tag) {
        if (result) {
            // A null where-clause and null args remove every row of the favorite table.
            if (tag.equals("delete_all_fav")) {
                favoriteDatabase.database.delete("favorite", null, null);
            } else if (tag.equals("delete_each_fav")) {
                FavoriteDatabase _database = favoriteDatabase;
                // Rows are matched on post_details using the string at selectedPosition, so every
                // favorite with identical text is removed together; selectedPosition must be a
                // valid index into detailsList when the dialog confirms.
                String _title = detailsList.get(selectedPosition);
                String[] args = new String[]{_title};
                _database.database.delete("favorite", "post_details=?", args);
            } else {
                return;
            }
            loadFavorites();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context = getApplicationContext();

        favoriteList = new ArrayList<>();
        detailsList = new ArrayList<>();

        setContentView(R.layout.activity_favorite_list);

        recyclerView = (RecyclerView) findViewById(R.id.rvFavorite);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter receives detailsList while it is still empty; loadFavorites fills it later.
        adapter = new FavoriteAdapter(context, activity, detailsList);

        recyclerView.setAdapter(adapter);

        initToolbar(true);
        setToolbarTitle(getString(R.string.site_menu_fav));
        enableUpButton();
        initLoader();

        adapter.clickListener = new FavoriteClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu _menu) {
        getMenuInflater().inflate(R.menu.menu_delete_all, _menu);
        deleteAllItem = _menu.findItem(R.id.menus_delete_all);
        // The first load happens here so that deleteAllItem already exists when its visibility is
        // set.
        loadFavorites();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem _menuItem) {
        switch (_menuItem.getItemId()) {

            // The tag delete_all_fav passed below is the one onConfirm matches to clear the table.
            case R.id.menus_delete_all:
                FragmentManager _manager = getSupportFragmentManager();
                ConfirmDialog.newInstance(
                        getString(R.string.site_menu_fav)
                        , getString(R.string.delete_all_fav_item)
                        , getString(R.string.yes)
                        , getString(R.string.no)
                        , "delete_all_fav"
                ).show(_manager, "dialog_fragment");
                break;

            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(_menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every return to the screen so it reflects the database's current
        // contents.
        if (adapter != null) loadFavorites();
    }
}
