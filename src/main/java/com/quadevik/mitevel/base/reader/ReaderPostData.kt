package com.quadevik.mitevel.base.reader

/**
 * What a [ReaderPostRenderer] shows: the article's HTML body.
 */
class ReaderPostData {
    var content: String = ""
}
