package com.kc.openset.listener;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

/**
 * The four playback callbacks share the same episode index, fullscreen flag and drama id
 * arguments.
 */
@Keep
public interface OSETVideoContentFragmentListener {

    void loadSuccess(Fragment fragment);

    /**
     * @param msg  错误消息
     * @param code 错误码
     */
    void onError(String msg, String code);

    /**
     * 开始播放最总集数。
     *
     * @param videoPosition 视频集数
     * @param isFull        是否全屏
     * @param drama_id      剧id
     */
    void startVideo(int videoPosition, boolean isFull, String drama_id);

    /**
     * 暂停播放最总集数。
     *
     * @param videoPosition 视频集数
     * @param isFull        是否全屏
     * @param drama_id      剧id
     */

    void pauseVideo(int videoPosition, boolean isFull, String drama_id);

    /**
     * 结束播放最总集数。
     *
     * @param videoPosition 视频集数
     * @param isFull        是否全屏
     * @param drama_id      剧id
     */
    void endVideo(int videoPosition, boolean isFull, String drama_id);

    /**
     * 恢复播放最总集数。
     *
     * @param videoPosition 视频集数
     * @param isFull        是否全屏
     * @param drama_id      剧id
     */
    void resumeVideo(int videoPosition, boolean isFull, String drama_id);


}
