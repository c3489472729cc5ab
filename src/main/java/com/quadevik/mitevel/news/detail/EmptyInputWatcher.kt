/*
 * Recolors the detail page's send button as the input changes, using one colour while the field
 * holds any text and another when it is null or empty.
 */
package com.quadevik.mitevel.news.detail

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.quadevik.mitevel.base.R

class EmptyInputWatcher(val fragment: RenderDetailFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Only the final text matters, so the other two callbacks stay empty. requireContext throws if
     * the fragment is detached when the text changes.
     */
    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) {
            fragment.binding.inputBar.sendButton.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.color_1B7BFF
                )
            )
        } else {
            fragment.binding.inputBar.sendButton.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.color_2A2A2A
                )
            )
        }
    }

}
