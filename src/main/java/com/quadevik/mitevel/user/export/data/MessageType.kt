/*
 * Names message type codes; values other than 1, 7, 8 have no constant.
 */
package com.quadevik.mitevel.user.export.data

/** 通知1回复7点赞8 **/
enum class MessageType(val type: Int) {
    NOTIFICATION(1), REPLY(7), LIKE(8)
}
