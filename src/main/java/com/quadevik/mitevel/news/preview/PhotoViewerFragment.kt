/*
 * Shows the swipeable photo pager. It reads the URLs and start index from the arguments built by
 * PhotoViewerActivity and attaches a PhotoViewerAdapter. A page callback keeps the title counter
 * in step with the selected page. The back view finishes the host activity rather than only
 * removing this fragment.
 */
package com.quadevik.mitevel.news.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import bindings.FragmentPhotoViewerBinding
import com.quadevik.mitevel.base.BaseFragment

class PhotoViewerFragment : BaseFragment<ViewBinding>(){

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentPhotoViewerBinding.inflate(inflater, container, false)
    }

    override fun onViewsReady() {

        val viewBinding = (binding as FragmentPhotoViewerBinding)

        viewBinding.back.setOnClickListener {
            requireActivity().finish()
        }

        val urls = arguments?.getStringArrayList("extra_urls") ?: emptyList<String>()
        // getInt already gives 0 when the key is missing, so the elvis only applies when there are
        // no arguments at all.
        val index = arguments?.getInt("extra_index") ?: DEFAULT_INDEX
        with(viewBinding) {
            vpImages.adapter = PhotoViewerAdapter(urls)
            vpImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Position is zero-based, so position 2 of 5 URLs shows "3/5".
                    title.text = "${position + 1}/${urls.size}"
                }
            })
            vpImages.setCurrentItem(index)
            // The title is also set directly, so it is correct even when setCurrentItem does not
            // change the page, as with index 0.
            title.text = "${index + 1}/${urls.size}"
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
