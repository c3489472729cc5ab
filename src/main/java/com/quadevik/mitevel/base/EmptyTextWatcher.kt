/*
 * Lets a subclass implement only onTextChanged; the other two callbacks are fixed no-ops.
 */
package com.quadevik.mitevel.base

import android.text.Editable
import android.text.TextWatcher

abstract class EmptyTextWatcher : TextWatcher {
    final override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    final override fun afterTextChanged(s: Editable) = Unit
}
