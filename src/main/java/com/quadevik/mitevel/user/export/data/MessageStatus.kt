/*
 * Names the integer status codes a message can carry: 0, 1, 2.
 */
package com.quadevik.mitevel.user.export.data

/** 未读0已读1删除2 **/
enum class MessageStatus(val status: Int) {
    Ready(0), Read(1), Delete(2)
}
