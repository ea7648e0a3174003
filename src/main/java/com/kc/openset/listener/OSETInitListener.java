/*
 * Callback with two outcomes: an error carrying a message, or plain success.
 */
package com.kc.openset.listener;

import androidx.annotation.Keep;

/**
 * 初始化接口
 */
@Keep
public interface OSETInitListener {
    void onError(String msg);

    void onSuccess();
}
