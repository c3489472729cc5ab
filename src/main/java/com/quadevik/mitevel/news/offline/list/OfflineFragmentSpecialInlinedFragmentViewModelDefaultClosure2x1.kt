/*
 * Yields the inlined ViewModel class's Java name, the same key the DefaultClosure uses for lookup.
 */
package com.quadevik.mitevel.news.offline.list

import kotlin.reflect.KClass

class OfflineFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(  private val viewModelClassInlined : KClass<out com.quadevik.mitevel.news.offline.list.OfflineViewModel>
    ) : () -> String { override fun invoke() : String = viewModelClassInlined.java.name}
