package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.webview.WebController;

import java.util.ArrayList;

/**
 * a() reports pages.size() with no null check, so pages must be non-null for the pager to work.
 */
public class TutorialPagerAdapter extends b.z.a.a_2 {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<String> pages;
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
    public int a() {
        return pages.size();
    }

}
