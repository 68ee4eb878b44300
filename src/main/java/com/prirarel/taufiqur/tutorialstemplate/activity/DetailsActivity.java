/*
 * Pages through HTML pages with a ViewPager and keeps each page's state in public fields that the
 * click and page-change listeners can reach, since each listener is built with this activity.
 * onCreate loads the favourites once and creates the speech helper before it wires the buttons, so
 * those fields are set before any click. It sets the pager's adapter and opening page before it
 * calls the page-change listener by hand for that page. checkFavorite and updateFavIcon turn the
 * current page and the loaded favourites into the icon. toggleReading drives the speech helper and
 * the read button's label.
 */
package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import autocad.tutorial.R;

import app.adapter.TutorialPagerAdapter;
import app.db.FavoriteDatabase;
import app.model.favorite.FavoriteItem;
import app.nav.BaseActivity;
import app.nav.CopyClickListener;
import app.nav.DetailsPageChangeListener;
import app.nav.FavoriteClickListener2;
import app.nav.ShareClickListener;
import app.util.TextToSpeechHelper;

import java.util.ArrayList;

/**
 * Pages through the HTML pages passed under "item", starting at "index", with buttons to favourite,
 * share, copy and read the current page aloud.
 */
public class DetailsActivity extends BaseActivity {
    public Activity activity;

    /**
     * The pages as HTML strings, in the order the caller sent them; pager positions index into
     * this list.
     */
    public ArrayList<String> items;
    public ViewPager pager;
    public ImageButton favoriteButton;
    public Button readButton;

    public FavoriteDatabase favoriteStore;
    public ArrayList<FavoriteItem> favorites;
    public TextToSpeechHelper speechHelper;

    /**
     * Both flags start false; reading is flipped on each tap of the read button.
     */
    public boolean favorited = false, reading = false;
    // the current page as plain text, for reading aloud
    public String text;

    /**
     * Sets favorited when the current page is among the favourites, and shows it on the icon.
     */
    public void checkFavorite() {
        // A page counts as a favourite when its HTML equals a saved item's postDetails exactly.
        // The loop only ever sets the flag, so when nothing matches it keeps whatever value it had
        // before the call.
        for (FavoriteItem favorite : favorites) {
            if (favorite.postDetails.equals(items.get(pager.getCurrentItem()))) {
                favorited = true;
            }
        }
        updateFavIcon();
    }

    public void updateFavIcon() {
        favoriteButton.setImageResource(favorited ? R.drawable.ic_favorite : R.drawable.ic_favorite_not);
    }

    /**
     * Reads the current page aloud, or stops reading.
     */
    public void toggleReading(boolean read) {
        // The flag is stored first so that the next tap on the read button passes its opposite.
        reading = read;
        if (read) {
            speechHelper.speak(text);
        } else {
            // Stopping calls shutdown, and onDestroy calls it again. The label switches back in
            // either case.
            speechHelper.shutdown();
        }
        readButton.setText(read ? R.string.stop_reading : R.string.read_aloud);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        items = getIntent().getStringArrayListExtra("item");
        // When no index is given, the first page is opened.
        int index = getIntent().getIntExtra("index", 0);

        favoriteStore = new FavoriteDatabase(this);
        // The favourites are read once, here; checkFavorite compares against this snapshot.
        favorites = favoriteStore.getAllFavorites();
        speechHelper = new TextToSpeechHelper(this);

        setContentView(R.layout.activity_details);
        initToolbar(true);

        favoriteButton = (ImageButton) findViewById(R.id.btn_favorite);
        readButton = (Button) findViewById(R.id.btn_read);
        // These listeners receive the activity itself, whose public fields hold the pager, the
        // pages and the favourite state.
        favoriteButton.setOnClickListener(new FavoriteClickListener2(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btn_copy).setOnClickListener(new CopyClickListener(this));
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleReading(!reading);
            }
        });

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new TutorialPagerAdapter(this, items));
        // Passing false jumps straight to the page without the scroll animation.
        pager.setCurrentItem(index, false);
        DetailsPageChangeListener pageChangeListener = new DetailsPageChangeListener(this);
        pager.addOnPageChangeListener(pageChangeListener);
        // the opening page is selected without a page change
        pageChangeListener.onPageSelected(index);
    }

    @Override
    public void onDestroy() {
        // The speech helper is shut down before the superclass tears the activity down.
        speechHelper.shutdown();
        super.onDestroy();
    }
}
