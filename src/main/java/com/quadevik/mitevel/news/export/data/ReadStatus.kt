/*
 * Pairs each read state with an integer code: 1 for read, 0 for unread.
 */
package com.quadevik.mitevel.news.export.data

enum class ReadStatus(val status:Int){
    READ(1),
    UNREAD(0)
}
