/*
 * Maps each video play mode to an integer code from 1 to 3.
 */
package com.quadevik.mitevel.video.repository

enum class VideoPlayType(var type: Int) {
    //click
    ClickPlay(1),
    // scroll
    ScrollPlay(2),
    // tile
    TilePlay(3),

};
