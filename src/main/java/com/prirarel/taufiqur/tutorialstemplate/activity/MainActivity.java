/*
 * Home screen that builds a two-column grid of content sections parsed from the bundled asset
 * json/content/contents.json, sets up the navigation drawer and loads an adaptive banner ad.
 * onCreate first updates launch counters in the APP_RATER preferences and may show a RateDialog.
 * It then builds the layout, drawer and adapter, parses the JSON into sectionList and notifies the
 * adapter. The banner is loaded in a posted runnable so that the container is measured before
 * getAdSize reads its width. Pressing back opens a dialog offering to exit, rate the app in the
 * store or send feedback by email.
 */
package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autocad.tutorial.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.shared.text.util.UrlUtil;
import app.nav.BaseActivity;
import app.nav.DrawerToggle;
import app.nav.MainClickListener;
import app.adapter.ContentAdapter;
import app.model.section.ContentItem;
import app.model.section.ContentSection;
import app.util.RateDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    public Activity activity;
    public Context context;

    public FrameLayout adContainer;
    public ArrayList<ContentSection> sectionList;

    public RecyclerView recyclerView;
    public ContentAdapter adapter = null;

    public static final int DEFAULT_VALUE = 0;


    @Override
    public void onBackPressed() {
        // Back never exits directly: only Exit and Rate call finish, while Send feedback leaves
        // the activity open behind the email chooser.
        AlertDialog.Builder _builder = new AlertDialog.Builder(this);
        _builder.setTitle("RATE APP!");
        _builder.setMessage("If you like our app, please take a moment to rate it in play store. Thanks for your valuable support!");
        _builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface _dialogInterface, int _i) {
                finish();
            }
        });
        _builder.setPositiveButton("RATE APP", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface _dialogInterface, int _i) {
                // The market: scheme opens the store app; if no activity can handle it,
                // ActivityNotFoundException falls back to the same package's page over http in a
                // browser.
                android.net.Uri uri = android.net.Uri.parse(UrlUtil.newBuilder("market://details?id=").append(getPackageName()).toString());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtil.newBuilder("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
                }
                _dialogInterface.dismiss();
                finish();
            }
        });
        _builder.setNegativeButton("SEND FEEDBACK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface _dialogInterface, int _i) {
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the
                // subject is prefilled.
                android.content.Intent _intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO,
                        android.net.Uri.fromParts("mailto", "support@feedback.example", null));
                _intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "AutoCAD Feedback");
                startActivity(android.content.Intent.createChooser(_intent, "Send email..."));
            }
        });
        _builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager _dialogManager = getSupportFragmentManager();

        //---------------- RATE APP PROMPT ----------------//
        SharedPreferences preferences = getSharedPreferences("APP_RATER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        long now = System.currentTimeMillis();
        // On the very first run LAST_PROMPT reads 0, so it is stamped with the current time; the
        // waiting period therefore counts from the first launch, not from the epoch.
        long lastPrompt = preferences.getLong("LAST_PROMPT", 0L);
        if (lastPrompt == 0L) {
            editor.putLong("LAST_PROMPT", now);
            lastPrompt = now;
        }
        boolean showPrompt = false;
        // While DISABLED is true, launches are not counted and the prompt is never shown.
        if (!preferences.getBoolean("DISABLED", false)) {
            // The stored count is incremented before the test. For example, a stored 10 becomes
            // 11, which passes launches > 10 if 259200000 ms have also passed since lastPrompt.
            int launches = preferences.getInt("LAUNCHES", 0) + 1;
            // prompt after more than 10 launches and three days since the last prompt
            showPrompt = launches > 10 && now > lastPrompt + 259200000L;
            editor.putInt("LAUNCHES", launches);
        }
        // Showing the prompt resets LAUNCHES to 0 and LAST_PROMPT to now, so the next prompt needs
        // eleven more launches and another three days. commit writes synchronously on both paths.
        if (showPrompt) {
            editor.putInt("LAUNCHES", 0).putLong("LAST_PROMPT", System.currentTimeMillis()).commit();
            new RateDialog().show(_dialogManager, null);
        } else {
            editor.commit();
        }
        //---------------------------------------------------//

        activity = this;
        context = getApplicationContext();

        sectionList = new ArrayList<>();
        setContentView(R.layout.activity_main);

        recyclerView = (RecyclerView) findViewById(R.id.rvContent);
        // Grid with two columns, vertical scrolling and no reversed layout.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false ));

        adapter = new ContentAdapter(context, activity, sectionList);
        recyclerView.setAdapter(adapter);
        initToolbar(false);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation icon, and syncState matches the
        // icon to the drawer's current open or closed state.
        DrawerToggle mDrawerToggle = new DrawerToggle(this, this, drawerLayout,
                toolbar,
                R.string.openDrawer,
                R.string.closeDrawer
        );
        drawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.navigationView);
        // A null tint list keeps the drawer menu icons in their own colours; this activity
        // receives item selections.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        initLoader();
        showLoader();

        //---------------- READING JSON DATA ---------------//
        StringBuffer sb = new StringBuffer();
        String jsonString;
        JSONArray jsonArray;
        JSONObject jsonObj;
        BufferedReader bReader = null;
        try {
            // The asset is read line by line and concatenated without line breaks, which is
            // harmless for JSON because newlines there are only whitespace between tokens.
            bReader = new BufferedReader(new InputStreamReader(getAssets().open("json/content/contents.json")));
            String line;
            while ((line = bReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        jsonString = sb.toString();

        // Expects an object with an items array of sections, each with a title and a content array
        // whose entries hold tag_line and a details array. A JSONException stops parsing but keeps
        // the sections already added to sectionList.
        try {
            jsonObj = new JSONObject(jsonString);
            jsonArray = jsonObj.getJSONArray("items");
            for (int a = 0; a < jsonArray.length(); a++) {
                jsonObj = jsonArray.getJSONObject(a);
                String _title = jsonObj.getString("title");
                JSONArray coreArray = jsonObj.getJSONArray("content");

                ArrayList<ContentItem> _itemList = new ArrayList<>();
                for (int b = 0; b< coreArray.length(); b++) {
                    jsonObj = coreArray.getJSONObject(b);
                    String _tagLine = jsonObj.getString("tag_line");
                    JSONArray bodyItems = jsonObj.getJSONArray("details");

                    ArrayList<String> _detailsList = new ArrayList<>();
                    for (int c = 0; c< bodyItems.length(); c++)
                        _detailsList.add(bodyItems.get(c).toString());
                    _itemList.add(new ContentItem(_tagLine, _detailsList));
                }
                sectionList.add(new ContentSection(_title, _itemList));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //---------------------------------------------------//

        hideLoader();
        // notify the adapter that its data changed
        adapter.notifyDataSetChanged();

        // MainClickListener is constructed with this activity and attached after the data is in
        // place.
        adapter.clickListener = new MainClickListener(this);


        //---------------- AD MOB ----------------//
        adContainer = (FrameLayout)findViewById(R.id.ad_view_container);
        // Posting defers loadBanner until after layout, when adContainer has a measured width for
        // getAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        //------------------------------------------//

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    //---------------- AD MOB ----------------//
    private AdSize getAdSize(){
        // The adaptive banner needs its width in dp: the container width in pixels divided by
        // density, or the full screen width if the container still reports 0. For example, 1080 px
        // at density 2.625 gives (int) 411.4 = 411 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The ads SDK chooses the banner height for that dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Replaces whatever is in the container with a new AdView; the unit id and size are set before
     * loadAd is called.
     */
    private void loadBanner(){
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    //------------------------------------------//
}
