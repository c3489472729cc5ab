/*
 * Names the Long codes 1 to 9; messageType's default 0 matches none.
 */
package com.quadevik.mitevel.base.push.data

enum class PushMessageType(val type: Long) {
    DEFAULT(1L),
    TYPE2(2L),
    TYPE3(3L),
    TYPE4(4L),
    TYPE5(5L),
    TYPE6(6L),
    TYPE7(7L),
    TYPE8(8L),
    TYPE9(9L);

    companion object
}
