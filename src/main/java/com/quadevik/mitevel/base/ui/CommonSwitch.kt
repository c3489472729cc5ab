package com.quadevik.mitevel.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.fenmero.framework.frame.utils.extensions.ViewVisibilityExtensions
import databinding.LayoutCommonSwitchBinding

/**
 * One switch row of a settings list: the switch labelled with the row's android:text, and a
 * divider below it that is shown by default.
 */
class CommonSwitch @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    var binding: LayoutCommonSwitchBinding

    init {
        orientation = VERTICAL
        // As in CommonRow, the row is inflated with attachToRoot false and added by hand, so the
        // binding binds the inflated child.
        binding = LayoutCommonSwitchBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.text)).apply {
            binding.switchButton.text = getText(0)
            recycle()
        }
    }

    fun setDividerVisibility(visible: Boolean) {
        ViewVisibilityExtensions.setVisible(binding.viewDivider, visible)
    }

    /** The listener hears the user's changes; set it after the stored state is shown. */
    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.switchButton.setOnCheckedChangeListener(listener)
    }
}
