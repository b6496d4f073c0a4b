/*
 * Builds and drives the WebView for the web screen. init creates it inside the activity's
 * container and keeps it hidden while the progress bar tracks loading, then reveals it near
 * completion. back walks page history before asking the view to finish, and onDestroy tears the
 * WebView down.
 */
package com.xx.yy.m.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.xx.yy.http.Api;
import com.xx.yy.mvp.BasePresenterImpl;

import javax.inject.Inject;

public class WebPresenter extends BasePresenterImpl<WebContract.View> implements WebContract.Presenter {

    private Api api;
    private static final String TAG = WebPresenter.class.getSimpleName();
    private WebView webView;

    @Inject
    public WebPresenter(Api api) {
        this.api = api;
    }


    @Override
    public void init(RelativeLayout acRl, String webUrl, ProgressBar webPro) {
        webPro.setMax(100);
        // The WebView is created here rather than in the layout, so init must run before back or
        // onDestroy, which both use this field.
        webView = new WebView(mView.getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        acRl.addView(webView);
        webView.setVisibility(View.INVISIBLE);
        //setting
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        // Wide viewport together with overview mode fits pages built for wider screens to the
        // view's width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        //setChromeClient
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                webPro.setProgress(newProgress);
                // A report of 99 or 100 hides the bar and shows the page; lower values only move
                // the bar, for example 40 leaves the page hidden.
                if (newProgress >= 99) {
                    webPro.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(webUrl);
    }

    @Override
    public void onDestroy() {
        webView.loadUrl(null);
        webView.clearCache(true);
        webView.destroy();
        webView = null;
    }

    @Override
    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            mView.toFinish();
        }
    }
}
