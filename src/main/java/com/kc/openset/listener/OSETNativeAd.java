/*
 * Describes one native ad to the host app. Read-only accessors expose its material: text, icon,
 * images, app info and interaction kind. isTemplate tells whether getExpressView supplies a
 * ready-made view; otherwise the host lays out its own views and links them with bindViews. Events
 * come back through the listener given to setNativeAdListener and the play listener passed to
 * bindMediaView.
 */
package com.kc.openset.listener;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Keep;

import com.kc.openset.bean.OSETAppInfo;
import com.kc.openset.bean.OSETImgInfo;
import com.kc.openset.constant.OSETInteractionType;
import com.kc.openset.constant.OSETNativeAdType;
import com.kc.openset.view.nativead.OSETNativeAdContainer;
import com.kc.openset.view.nativead.OSETNativeAdView;

import java.util.List;

@Keep
public interface OSETNativeAd {
    /**
     * 广告样式
     */
    OSETNativeAdType getNativeAdType();

    /* 标题 */
    String getTitle();

    /* 描述 */
    String getDescription();

    /* 广告来源 */
    String getSource();

    /* 展示广告标志图片URL */
    String getAdLogo();

    /* 应用信息 */
    OSETAppInfo getAppInfo();

    /* 交互方式 */
    OSETInteractionType getInteractionType();

    /* 行动按钮文字 */
    String getActionText();

    /* 广告icon图片地址 */
    String getIcon();

    /* 广告图片 */
    List<OSETImgInfo> getImgInfo();

    /* 是否为模板 */
    boolean isTemplate();

    /* 模板视图 */
    View getExpressView();

    /**
     * 关联自渲染素材视图
     *
     * @param activity activity
     * @param container 广告容器
     * @param clickViews 可点击的视图
     * @param creativeViews 关联的创意视图，比如image，text，video等，必须是view类型
     */
    void bindViews(Activity activity, OSETNativeAdContainer container,
                   List<View> clickViews, List<View> creativeViews);

    /**
     * Attaches video playback to the given native ad view; playback events arrive on the supplied
     * listener.
     */
    void bindMediaView(OSETNativeAdView nativeAdView,
                       OSETNativeVideoPlayListener nativeVideoPlayListener);

    /**
     * Registers the receiver for this ad's show and click events.
     */
    void setNativeAdListener(OSETNativeAdListener listener);
}
