/*
 * Integer codes for a video's like state: 0 unliked, 1 liked.
 */
package com.quadevik.mitevel.video.export.data

enum class LikeStatus(val status: Int) {
    UNLIKED(0),
    LIKED(1)
}
