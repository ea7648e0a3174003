/*
 * Load callback: onLoad carries a code string, while onerror carries nothing.
 */
package com.kc.openset.listener;

import androidx.annotation.Keep;

@Keep
public interface SDKItemLoadListener {
    void onLoad(String code);

    void onerror();
}
