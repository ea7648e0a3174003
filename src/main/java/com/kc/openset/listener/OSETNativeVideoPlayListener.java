/*
 * Playback lifecycle callbacks for a native ad video; only the error callback carries a code and
 * message.
 */
package com.kc.openset.listener;

import androidx.annotation.Keep;

@Keep
public interface OSETNativeVideoPlayListener {


    void onVideoReady();

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(int code, String msg);

    void onVideoResume();

}
