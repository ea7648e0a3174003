/*
 * HTTP request callback: body text on response, or the OkHttp Call and IOException on failure.
 */
package com.kc.openset.listener;

import androidx.annotation.Keep;

import java.io.IOException;

import okhttp3.Call;

@Keep
public interface OSETRequestCallback {
    /**
     * 请求成功，返回内容
     */
    void onResponse(String content);

    /**
     * 请求出错，返回错误内容
     */
    void onFailure(Call call, IOException e);
}
