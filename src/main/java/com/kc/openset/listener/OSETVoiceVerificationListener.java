package com.kc.openset.listener;

import androidx.base.cu0;

@cu0
public interface OSETVoiceVerificationListener {

    /**
     * 错误回调
     * @param code 错误码
     * @param message 错误信息
     */
    void onError(String code,String message);
}
