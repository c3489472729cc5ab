/*
 * Supplies the view model key as the fully qualified Java name of the key class.
 */
package com.quadevik.mitevel.news.detail.comment

import kotlin.reflect.KClass

class ViewModelKeyLambda(
    private val keyClass: KClass<*>
) :
    () -> String {
    override fun invoke(): String =
        keyClass.java.name
}
