/*
 * Hosts the photo viewer screen. The URL list and start index are filled by ARouter injection
 * under the keys extra_urls and extra_index. initViews repacks both values under the same keys
 * into a Bundle. It then adds a PhotoViewerFragment into the binding's secondFragment container,
 * where the fragment reads that Bundle as its arguments.
 */
package com.quadevik.mitevel.news.preview

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import bindings.DualFragmentBinding3
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity

@Route(name = "图片浏览", path = "/news/photo/viewer")
class PhotoViewerActivity : BaseActivity() {

    override fun createBinding(): ViewBinding {
        val viewBinding = DualFragmentBinding3.inflate(layoutInflater)
        return viewBinding
    }

    @Autowired(name = "extra_urls")
    @JvmField
    var imageUrls: ArrayList<String>? = null

    @Autowired(name = "extra_index")
    @JvmField
    var startIndex: Int? = PhotoViewerFragment.DEFAULT_INDEX


    override fun initViews() {
        val argsBundle = Bundle()
        argsBundle.putStringArrayList("extra_urls", imageUrls)
        argsBundle.putInt("extra_index",
            startIndex ?: PhotoViewerFragment.DEFAULT_INDEX
        )

        val fragmentTag = PhotoViewerFragment::class.simpleName
        // After recreation the fragment manager restores the tagged fragment, so this check stops
        // a second copy from being stacked in the container.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null)
        supportFragmentManager.beginTransaction()
            .add((binding as DualFragmentBinding3).secondFragment.id,
                PhotoViewerFragment::class.java,
                argsBundle,
                fragmentTag)
            .commit()
    }
}
