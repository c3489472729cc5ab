/*
 * Provides a top bar with a back button, a title and a right-side icon, set up from CommonTopBar
 * XML attributes in init and adjustable later through setters. A back click runs backCallback if
 * one is set; otherwise it navigates up in the Navigation graph. Setters that take an Int expect
 * resource ids, and the disable methods hide a button while keeping its space.
 */
package com.quadevik.mitevel.base.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import com.quadevik.mitevel.base.R
import app.binding.LayoutCommonTopBarBinding

class CommonTopBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    companion object {
        private const val DEFAULT_STYLE = 0
    }

    /**
     * Assign this to take over the back click; leaving it null keeps the navigateUp behaviour.
     */
    var backCallback: (() -> Unit)? = null

    var binding: LayoutCommonTopBarBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_top_bar, this)
        binding = LayoutCommonTopBarBinding.bind(this)

        binding.back.setOnClickListener {
            if (backCallback != null) {
                backCallback?.invoke()
            } else {
                // findNavController throws IllegalStateException when this view is not inside a
                // NavController's host.
                findNavController().navigateUp()
            }
        }

        //自定义属性处理
        context.obtainStyledAttributes(attributeSet, R.styleable.CommonTopBar).apply {
            getString(R.styleable.CommonTopBar_top_bar_title)?.let {
                setTitle(it)
            }

            // Attribute defaults are icon_ic_back for back, 0 for the right icon, a white title
            // and a transparent background.
            setBackDrawable(
                getResourceId(
                    R.styleable.CommonTopBar_back_drawable,
                    R.mipmap.icon_ic_back
                )
            )

            // A right_drawable of 0 makes setRightDrawable return early, so the right icon keeps
            // the layout's own visibility.
            setRightDrawable(
                getResourceId(
                    R.styleable.CommonTopBar_right_drawable,
                    0
                )
            )
            setTitleTextColor(
                getResourceId(
                    R.styleable.CommonTopBar_title_color,
                    R.color.white
                )
            )
            binding.root.setBackgroundResource(
                getResourceId(
                    R.styleable.CommonTopBar_bar_background,
                    R.color.transparent
                )
            )
            recycle()
        }
    }

    fun setTitle(titleStr: String) {
        binding.title.text = titleStr
    }

    fun setTitle(int: Int) {
        binding.title.setText(int)
    }

    fun setBackDrawable(int: Int) {
        binding.back.setImageResource(int)
    }

    /**
     * Called with no argument, this shows icon_more; passing 0 leaves the right view untouched.
     */
    fun setRightDrawable(drawableId: Int = R.mipmap.icon_more) {
        if (drawableId == 0) return
        binding.right.isVisible = true
        binding.right.setImageResource(drawableId)
    }

    fun setToTransparentMode() {
        // Tints the back icon and colours the title with the transparent color, so both disappear
        // while keeping their layout space.
        binding.back.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))
        binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.transparent))
    }

    fun setTitleTextBold() {
        binding.title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    fun setTitleAlpha(alpha: Float) {
        binding.title.alpha = alpha
    }

    fun setTitleTextColor(int: Int) {
        binding.title.setTextColor(ContextCompat.getColor(context, int))
    }

    fun getRightView(): View = binding.right

    fun getRightTextView() = binding.tvRight

    fun setRightDisable() {
        // isInvisible hides the button but keeps its layout space.
        binding.right.isInvisible = true
        binding.right.isClickable = false
    }

    fun setBackDisable() {
        binding.back.isInvisible = true
        binding.back.isClickable = false
    }
}
