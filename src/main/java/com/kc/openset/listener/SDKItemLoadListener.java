package com.kc.openset.listener;

import androidx.base.cu0;

@cu0
public interface SDKItemLoadListener {
    /**
     * onLoad carries a code; onerror carries no detail.
     */
    void onLoad(String code);

    void onerror();
}
