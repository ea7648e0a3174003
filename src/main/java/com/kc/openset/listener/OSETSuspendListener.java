package com.kc.openset.listener;

import androidx.base.cu0;

@cu0
public interface OSETSuspendListener {
    void loadSuccess();

    /**
     * The message comes first and the code second.
     */
    void onError(String Message, String code);

    void onClick();
}
