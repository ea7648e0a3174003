/*
 * Unlock-result callback taking an integer state; it extends Serializable, so it can be stored as
 * an Intent extra.
 */
package com.kc.openset.listener;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public interface OSETUnlockEpisodesListener extends Serializable {


    /*
     * 解锁结果回调
     * @param state 解锁状态
     */
    void onUnlockSuccess(int state);
}
