/*
 * Callback for a tapped news item, told whether handling succeeded.
 */
package com.kc.openset.listener;

import androidx.annotation.Keep;

@Keep
public interface OSETNewsClickListener {
    /**
     * 资讯条目点击回调
     */
    void onItemClick(boolean isSuccess);
}
