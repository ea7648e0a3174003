package com.kc.openset.bean;

import androidx.annotation.Keep;

/**
 * One news item of a channel, as the news feed gives it.
 */
@Keep
public class NewsInfo {
    private final String title;
    private final String url;
    private final String htmlData;

    public NewsInfo(String title, String url, String htmlData) {
        this.title = title;
        this.url = url;
        this.htmlData = htmlData;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getHtmlData() {
        return htmlData;
    }
}
