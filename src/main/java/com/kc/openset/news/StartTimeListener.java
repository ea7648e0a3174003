/*
 * Callbacks a channel list makes to its host: scrolling began, scrolling stopped, and open this
 * news item.
 */
package com.kc.openset.news;

import androidx.annotation.Keep;

import com.kc.openset.bean.NewsInfo;

@Keep
public interface StartTimeListener {
    /**
     * 列表开始滑动
     */
    void start();

    /**
     * 列表停止滑动
     */
    void onStopScroll();

    /**
     * 打开资讯详情
     */
    void startActivityDetials(NewsInfo newsInfo);
}
