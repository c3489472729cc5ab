/*
 * Lists the news item layouts, each paired with a fixed integer type code.
 */
package com.quadevik.mitevel.news.export.data

enum class NewsLayout(val type : Int) {
    ONLY_TITLE_LAYOUT(1),
    RIGHT_SMALL_IMAGE_TITLE_LAYOUT(2),
    LEFT_SMALL_IMAGE_TITLE_LAYOUT(3),
    BIG_IMAGE_TITLE_LAYOUT(4),
    HEADLINE_IMAGE_TITLE_LAYOUT(5),
    TOP_STORIES_IMAGE_TITLE_LAYOUT(6)
}
