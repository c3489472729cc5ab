package db

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The view component of BaseContentFragment: the loader_view frame the fragment's content is
 * inflated into. root is that frame; view is the view it was made from.
 */
class LoaderViewComponent(private val rootLayout: FrameLayout, val view: View) : ViewBinding {
    override fun getRoot(): FrameLayout = rootLayout
}
