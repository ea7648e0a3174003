package com.kc.openset.news;

import androidx.base.cu0;

@cu0
public interface RecycleItemListener {
    /**
     * 列表条目点击回调
     */
    void onItemClick(int position);
}
