package com.kc.openset.listener;

import androidx.base.cu0;

/**
 * 初始化接口
 */
@cu0
public interface OSETInitListener {
    /**
     * Initialisation either fails with a message or succeeds with no data.
     */
    void onError(String msg);

    void onSuccess();
}
