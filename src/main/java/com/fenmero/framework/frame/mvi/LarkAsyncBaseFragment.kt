package com.fenmero.framework.frame.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import router.RouterHelper
import tech.okcredit.layout_inflator.OkLayoutInflater

/**
 * Fragment 基类，[onCreateView] 时先同步 inflate 占位布局，content 布局异步 inflate 完成后替换占位内容。
 */
abstract class LarkAsyncBaseFragment<VB : ViewBinding, VC : ViewBinding> : Fragment(), MavericksView {

    lateinit var viewComponent: VC
    private var contentBinding: VB? = null

    /** Open so a subclass can read it under its own binding type. */
    open val binding: VB?
        get() = contentBinding

    var pendingJob: DialogFragment? = null

    /**
     * content 布局首次加载完成后调用一次，参数为 Fragment 当前是否可见。
     */
    open fun onFirstVisibilityChanged(visible: Boolean) {}

    fun cancelJob() {
        pendingJob?.dismiss()
        pendingJob = null
    }

    /**
     * 触发时机：占位布局 inflate 且 [viewComponent] 创建完毕，content 布局还没加载
     */
    open fun onContentInflated() {}

    /**
     * 触发时机：所有 view 对象构造完毕，[binding] 初始化完毕但还没 [onViewReady]
     */
    open fun onBindingReady() {}

    /**
     * 触发时机：所有 view 对象构造完毕，[binding] 初始化完毕，view ready 了
     */
    open fun onViewReady() {}

    /** content 内容布局资源 ID */
    open fun getLayoutRes(): Int = 0

    /** 占位布局资源 ID */
    open fun getLoadingLayoutRes(): Int = 0

    /** 根据占位布局创建视图层组件 */
    abstract fun createViewComponent(contentView: View): VC

    /** 根据 content 布局创建 binding，默认为空 */
    open fun createBinding(view: View): VB? = null

    override fun invalidate() {}

    /** 是否做过 fragment 是否可见的初始化了 */
    var viewsInitialized = false

    private val okLayoutInflater: OkLayoutInflater by lazy { OkLayoutInflater(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        RouterHelper.getInstance()
        RouterHelper.inject(this)
        // The placeholder is inflated synchronously so a root view is returned at once. It must be
        // a ViewGroup, because the async callback casts it and puts the content inside it.
        val loadingView = inflater.inflate(getLoadingLayoutRes(), container, false)!!
        viewComponent = createViewComponent(loadingView)
        onContentInflated()
        // The content arrives later and replaces the placeholder's children inside the same root,
        // so the returned view stays. Until then binding is null.
        okLayoutInflater.inflate(getLayoutRes(), container) { contentView ->
            val rootView = loadingView as ViewGroup
            rootView.removeAllViewsInLayout()
            rootView.addView(contentView)
            contentBinding = createBinding(contentView)
            onBindingReady()
            onViewReady()
            // The flag is per instance and never reset here, so the callback fires only once, even
            // if the view is recreated.
            if (!viewsInitialized) {
                viewsInitialized = true
                onFirstVisibilityChanged(isVisible)
            }
        }
        return loadingView
    }
}
