package com.kc.openset.listener;

import androidx.annotation.Keep;

@Keep
public interface OSETVoiceVerificationListener {

    /**
     * 错误回调
     * @param code 错误码
     * @param message 错误信息
     */
    void onError(String code,String message);
}
