/*
 * Adapts a view click to the delegate's optional item callback and does nothing when that callback
 * is null.
 */
package com.quadevik.mitevel.base.local.location

import android.view.View

class OnBindClickHandler(private val delegate: LanguagesDelegate) : (View) -> Unit {

    override fun invoke(view: View) {
        delegate.onItemClick?.invoke()
    }

}
