/*
 * Returns a class's fully qualified JVM name as a zero-argument function.
 */
package com.quadevik.mitevel.video.download

import kotlin.reflect.KClass

class DownloadListViewModelName(val viewModelClass: KClass<*>) : () -> String {
    override fun invoke() : String = viewModelClass.java.name
}
