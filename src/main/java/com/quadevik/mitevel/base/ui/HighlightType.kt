/*
 * Four field-highlighting modes, each tied to a fixed code from 0 to 3.
 */
package com.quadevik.mitevel.base.ui

enum class HighlightType(val code: Int) {
    // 全高亮
    ALL_FIELDS(0),

    // 仅当前可操作字段
    CURRENT_FIELD(1),

    // 仅已填写字段
    COMPLETED_FIELDS(2),

    // 不高亮
    NO_FIELDS(3);

    companion object
}
