package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import autocad.tutorial.R;

import app.nav.BaseActivity;
import app.nav.CustomUrlPresenter;

/**
 * Shows the web page whose address comes in the launching intent under "url".
 */
public class CustomUrlActivity extends BaseActivity {
    public CustomUrlPresenter presenter;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new CustomUrlPresenter(this);
        setContentView(R.layout.activity_custom_url);
        initToolbar(true);

        // This cast must come after setContentView, because findViewById searches only the layout
        // already set.
        webView = (WebView) findViewById(R.id.web_view);
        // links open in this view rather than in a browser
        webView.setWebViewClient(new WebViewClient());
        // The address is read from the "url" extra. The drawer's web item passes the custom_url
        // string resource here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
