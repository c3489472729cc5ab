/*
 * Shows a reusable empty or error state made of an icon, a title, a subtitle and a button. The
 * constructor inflates the layout into this view and binds it. setEmptyState then makes the view
 * visible and shows only the parts it gets resources for, while the two setters adjust the title's
 * text style and the icon's size.
 */
package com.quadevik.mitevel.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R
import app.binding.LayoutCommonEmptyErrorBinding

class CommonEmptyErrorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val binding: LayoutCommonEmptyErrorBinding

    companion object {
        private const val DEFAULT_STYLE = 0

        fun setEmptyState(
            view: CommonEmptyErrorView,
            iconRes: Int? = null,
            titleRes: Int? = null,
            buttonTextRes: Int? = null,
            onClick: (() -> Unit)? = null
        ) {
            view.isVisible = true
            val binding = view.binding
            binding.apply {
                // Every part is hidden first, so a repeated call on the same view keeps nothing
                // from an earlier one; for example, passing only titleRes leaves just the title
                // showing. The subtitle stays hidden in every case.
                ivErrorEmpty.isVisible = false
                tvEmptyErrorTitle.isVisible = false
                tvEmptyErrorSubTitle.isVisible = false
                btnEmptyError.isVisible = false
                iconRes?.let {
                    ivErrorEmpty.isVisible = true
                    ivErrorEmpty.setImageResource(it)
                }
                titleRes?.let {
                    tvEmptyErrorTitle.isVisible = true
                    tvEmptyErrorTitle.text = view.context.getString(it)
                }
                buttonTextRes?.let {
                    btnEmptyError.isVisible = true
                    btnEmptyError.text = view.context.getString(it)
                    // A null onClick still leaves a visible button that does nothing when tapped.
                    btnEmptyError.setOnClickListener {
                        onClick?.invoke()
                    }
                }
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_empty_error, this)
        binding = LayoutCommonEmptyErrorBinding.bind(this)
    }

    fun setErrorTextStyle(margin: Float?, textSize: Float, color: Int) {
        binding.apply {
            // A null margin keeps the title's current margins; otherwise the dp value becomes its
            // top margin in px and the left, right and bottom margins become 0. The color argument
            // is a color resource id.
            margin?.let {
                (tvEmptyErrorTitle.layoutParams as LayoutParams).setMargins(
                    0,
                    StatusBarUtils.dpToPx(it),
                    0,
                    0
                )
            }
            tvEmptyErrorTitle.textSize = textSize
            tvEmptyErrorTitle.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    fun setImageSize(widthDp: Float, heightDp: Float) {
        binding.run {
            ivErrorEmpty.layoutParams.width = StatusBarUtils.dpToPx(widthDp)
            ivErrorEmpty.layoutParams.height = StatusBarUtils.dpToPx(heightDp)
        }
    }

}
