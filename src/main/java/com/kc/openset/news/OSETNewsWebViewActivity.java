package com.kc.openset.news;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.kc.openset.util.LogUtil;

/**
 * 资讯详情页: shows the item's html_data when it has some, else loads its url.
 */
@Keep
public class OSETNewsWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String htmlData = getIntent().getStringExtra("html_data");
        // The ad ids are for the ad service, which is a stand-in here.
        LogUtil.logInfo("OSETNewsWebViewActivity", String.format("insertId=%s bannerId=%s maxTime=%s",
                getIntent().getStringExtra("insertId"), getIntent().getStringExtra("bannerId"),
                getIntent().getIntExtra("maxTime", 0)));
        WebView webView = new WebView(this);
        setContentView(webView);
        if (!TextUtils.isEmpty(htmlData)) {
            webView.loadDataWithBaseURL(url, htmlData, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }
}
