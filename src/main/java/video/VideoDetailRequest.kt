/*
 * Body for VideoApi.videoDetail, sending the video id as vid.
 */
package video

import com.google.gson.annotations.SerializedName

data class VideoDetailRequest(
    @SerializedName("vid")
    private val vid: String = ""
)
