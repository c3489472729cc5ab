/*
 * Integer codes for a video's source: 1 plain video, 2 YouTube.
 */
package com.quadevik.mitevel.video.export.data

enum class SourceType(val type: Int) {
    VIDEO(1),
    YOUTUBE(2)
}
