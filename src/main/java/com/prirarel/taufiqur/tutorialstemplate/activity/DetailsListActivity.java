/*
 * Reads a ContentItem from the launching intent and lists its options as rows, using a
 * DetailsAdapter whose clicks go to a DetailsItemClickListener. The toolbar shows the item's text
 * with its HTML markup stripped. The banner ad is loaded only after the container has been laid
 * out.
 */
package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autocad.tutorial.R;

import app.adapter.DetailsAdapter;
import app.model.section.ContentItem;
import app.nav.AdLoadRunnable;
import app.nav.BaseActivity;
import app.nav.DetailsItemClickListener;

import java.util.ArrayList;

/**
 * Lists the pages of one ContentItem, passed in the launching intent under the "item" key.
 */
public class DetailsListActivity extends BaseActivity {
    public Activity activity;

    public ContentItem item;
    public ArrayList<String> titles;

    public RecyclerView recyclerView;
    public DetailsAdapter adapter;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        // The intent must carry the item; without it, reading options on the next line fails.
        item = getIntent().getParcelableExtra("item");
        titles = item.options;

        setContentView(R.layout.activity_details_list);

        recyclerView = (RecyclerView) findViewById(R.id.rvContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        initToolbar(true);
        // Html.fromHtml followed by toString keeps only the visible text, so tags never reach the
        // title.
        setToolbarTitle(Html.fromHtml(item.text).toString());
        enableUpButton();

        adapter = new DetailsAdapter(getApplicationContext(), activity, titles);
        // The click listener is attached before the adapter is handed to the list, so rows bound
        // from the start already have it.
        adapter.clickListener = new DetailsItemClickListener(this);
        recyclerView.setAdapter(adapter);

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Posted so that the container is laid out and has its width.
        adContainer.post(new AdLoadRunnable(this));
    }
}
