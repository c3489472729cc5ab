// Stand-in for the page indicator of com.zhpan.indicator (viewpagerindicator), which no registry
// here serves: a row of dots, one per page of the ViewPager2 it is set up with, the current page's
// dot drawn in the checked colour. Style and slide mode are kept but every style draws round dots.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Sizes itself to pageCount dots of diameter sliderWidth, sliderGap apart, follows the adapter
 * only via onChanged, and fills the selected dot in checkedColor.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var normalColor = 0xFFE7E7E7.toInt()
    private var checkedColor = 0xFFF1575A.toInt()
    private var sliderWidth = 10f
    private var sliderGap = 10f
    private var indicatorStyle = 0
    private var slideMode = 0
    private var pageCount = 0
    private var currentPage = 0

    fun setSliderColor(normalColor: Int, checkedColor: Int): IndicatorView {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
        return this
    }

    fun setSliderWidth(sliderWidth: Float): IndicatorView {
        this.sliderWidth = sliderWidth
        return this
    }

    fun setSliderGap(sliderGap: Float): IndicatorView {
        this.sliderGap = sliderGap
        return this
    }

    fun setIndicatorStyle(indicatorStyle: Int): IndicatorView {
        this.indicatorStyle = indicatorStyle
        return this
    }

    fun setSlideMode(slideMode: Int): IndicatorView {
        this.slideMode = slideMode
        return this
    }

    /** Follows the pager's page count and current page. */
    fun setupWithViewPager(viewPager: ViewPager2) {
        pageCount = viewPager.adapter?.itemCount ?: 0
        currentPage = viewPager.currentItem
        viewPager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                pageCount = viewPager.adapter?.itemCount ?: 0
                requestLayout()
                invalidate()
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The library also moves the checked slider by onPageScrolled offsets; this stub
            // changes it only once a page is selected.
            override fun onPageSelected(position: Int) {
                currentPage = position
                invalidate()
            }
        })
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageCount == 0) 0f else pageCount * sliderWidth + (pageCount - 1) * sliderGap
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(sliderWidth.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = sliderWidth / 2
        for (i in 0 until pageCount) {
            paint.color = if (i == currentPage) checkedColor else normalColor
            val cx = paddingLeft + radius + i * (sliderWidth + sliderGap)
            canvas.drawCircle(cx, paddingTop + radius, radius, paint)
        }
    }
}
