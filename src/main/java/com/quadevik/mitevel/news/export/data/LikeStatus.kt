/*
 * Two like states, each paired with the integer held in status.
 */
package com.quadevik.mitevel.news.export.data

enum class LikeStatus(val status: Int) {
    UNLIKED(0),     // 取消点赞
    LIKED(1)        // 点赞
}
