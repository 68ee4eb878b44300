/*
 * Pages through a list of HTML strings, building a new WebView for each page the pager requests
 * and removing it from the container when the page is destroyed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.webview.WebController;

import java.util.ArrayList;

/**
 * getCount() reports pages.size() with no null check, so pages must be non-null for the pager to work.
 */
public class TutorialPagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<String> pages;
    /**
     * Holds only the most recently created page, since every instantiateItem call overwrites it.
     */
    public WebView webView;
    public LinearLayout contentLayout;
    public LinearLayout footerLayout;
    public WebController pageModel;

    public TutorialPagerAdapter(Context context, ArrayList<String> pages){

        this.context = context;
        this.pages = pages;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the WebView itself as the page key, so an identity comparison is
        // all the pager needs.
        return view == object;
    }

    /**
     * Each page is its HTML shown in a WebView of its own.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        webView = new WebView(context);
        // The page string is loaded as UTF-8 HTML with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, pages.get(position), "text/html", "utf-8", null);
        container.addView(webView);
        return webView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The WebView is only detached from the pager here; destroy() is not called on it.
        container.removeView((View) object);
    }

}
