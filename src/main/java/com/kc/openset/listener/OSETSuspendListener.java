/*
 * Callback for load success, errors with a message and code, and clicks.
 */
package com.kc.openset.listener;

import androidx.annotation.Keep;

@Keep
public interface OSETSuspendListener {
    void loadSuccess();

    void onError(String Message, String code);

    void onClick();
}
