package com.quadevik.mitevel.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import router.RouterHelper

/**
 * The app's screens: routed @Autowired fields are injected, the binding from [createBinding]
 * becomes the content, then [initViews] and [observeViewEvents] run.
 */
abstract class BaseActivity : AppCompatActivity(), MavericksView {
    lateinit var binding: ViewBinding

    abstract fun createBinding(): ViewBinding

    open fun initViews() {}

    open fun observeViewEvents() {}

    /** Called when the user's country or language changes. */
    open fun updateCountryLanguage() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterHelper.inject(this)
        binding = createBinding()
        setContentView(binding.root)
        initViews()
        observeViewEvents()
    }

    override fun invalidate() {}
}
