package com.kc.openset.listener;

import androidx.base.cu0;

/**
 * isSuccess reports whether the tapped news item could be handled.
 */
@cu0
public interface OSETNewsClickListener {
    /**
     * 资讯条目点击回调
     */
    void onItemClick(boolean isSuccess);
}
