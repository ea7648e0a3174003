/*
 * Callback through which a list adapter reports a tapped row's position.
 */
package com.kc.openset.news;

import androidx.annotation.Keep;

@Keep
public interface RecycleItemListener {
    /**
     * 列表条目点击回调
     */
    void onItemClick(int position);
}
