/*
 * Lists the items of one content section, which arrives as the Parcelable "item" extra of the
 * launching intent. onCreate takes the section's title for the toolbar and binds its items list to
 * a DetailAdapter in a vertical RecyclerView, with a DetailClickListener handling taps.
 */
package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autocad.tutorial.R;

import app.nav.BaseActivity;
import app.nav.DetailClickListener;
import app.adapter.DetailAdapter;
import app.model.section.ContentItem;
import app.model.section.ContentSection;

import java.util.ArrayList;

public class ItemListActivity extends BaseActivity {
    public Activity activity;
    public Context context;

    public RecyclerView recyclerView;
    public DetailAdapter adapter = null;

    public ContentSection section;

    public ArrayList<ContentItem> itemList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context = getApplicationContext();

        Intent intent = getIntent();
        if (intent != null) {
            section = intent.getParcelableExtra("item");
            // itemList is the section's own items list, handed to the adapter as is rather than
            // copied.
            itemList = section.items;
        }

        setContentView(R.layout.activity_details_list);

        recyclerView = (RecyclerView) findViewById(R.id.rvContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        initLoader();
        initToolbar(true);
        setToolbarTitle(section.title);
        enableUpButton();
        // The loader is shown and hidden around the adapter setup with no loading in between,
        // because the data is already in memory from the extra.
        showLoader();

        adapter = new DetailAdapter(context, activity, itemList);
        recyclerView.setAdapter(adapter);
        hideLoader();

        adapter.clickListener = new DetailClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem _menuItem) {
        // The Up arrow finishes this activity and returns to the screen that launched it; every
        // other item falls through to the base class.
        if (_menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else return super.onOptionsItemSelected(_menuItem);
    }
}
