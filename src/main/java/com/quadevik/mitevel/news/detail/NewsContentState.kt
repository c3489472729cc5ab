/*
 * Two content states, loading and complete, each carrying an integer code.
 */
package com.quadevik.mitevel.news.detail

enum class NewsContentState(val state:Int){
    LOADING(0),
    COMPLETE(1),
}
