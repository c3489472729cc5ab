/*
 * Gives the video module a startup-load flag and a stored play-type code, both kept in one MMKV
 * store named by id.
 */
package com.quadevik.mitevel.video.repository

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvBool as mmkvBoolean
import com.fenmero.framework.frame.storage.mmkv.mmkvInt
import com.fenmero.framework.frame.storage.mmkv.mmkvLong

/**
 * Values persist in the "mitevel.app" store, so separate instances read the same data.
 */
class VideoPreferences : MMKVOwner {
    override val id: String = "mitevel.app"

    private var latestRefreshCategoryTimestamp: Long by mmkvLong(default = 0L)

    var isStartupVideoLoaded: Boolean by mmkvBoolean(default = false);
    private var videoPlayType: Int by mmkvInt(default = 1);

    /**
     * Returns the stored code, which is 1 until something writes it; 1 is ClickPlay's code.
     */
    fun getVideoPlayType2(): Int {
        return videoPlayType;
    }
}
