/*
 * Holds one option of a choice list: id, nullable title, mutable checked flag.
 */
package com.quadevik.mitevel.base.ui.choicelist

data class ChoiceModel(
    val id: Int,
    val title: String?,
    var isCheck: Boolean
)
