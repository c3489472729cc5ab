/*
 * Display modes, each paired with an integer type: List 1, Tile 2.
 */
package com.quadevik.mitevel.video.export.data

enum class VideoLayout(val type: Int) {
    List(1),
    Tile(2)
}
