package video

import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.R

internal object CategoryConstants {
    val newsForYouTitle: String
    /**
     * Resolved once, on first use of this object, and not refreshed afterwards.
     */
    init {
        newsForYouTitle = ContextUtils.getAppContext().getString(R.string.news_for_you)
    }

    /** The page that shows every category's videos: the for-you page. */
    val ALL: String
        get() = newsForYouTitle
}
