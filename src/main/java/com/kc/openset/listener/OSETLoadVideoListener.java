/*
 * Callback reporting a video load result per index; failures also carry an error message.
 */
package com.kc.openset.listener;

import androidx.annotation.Keep;

@Keep
public interface OSETLoadVideoListener {
    /**
     * 视频加载成功回调
     */
    void loadSuccess(int index);

    /**
     * 视频加载失败回调
     */
    void loadFailure(int index,String errorMsg);

}
