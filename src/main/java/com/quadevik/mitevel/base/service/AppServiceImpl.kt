package com.quadevik.mitevel.base.service

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.utils.ContextUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.quadevik.mitevel.base.notification.NewsBarService
import com.quadevik.mitevel.main.MainActivity

/**
 * The app's side of the features' calls into the app (AppService): sharing and rating the app,
 * clearing its cache, redrawing the news bar and the home tab's scroll state.
 */
@Route(path = "/app/service")
class AppServiceImpl : AppService {
    override fun init(context: Context?) {
    }

    /** Offers the app's store link through the system share sheet. */
    override fun showShareDialog(activity: FragmentActivity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=${activity.packageName}"
            )
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /** Asks for a store rating through Play's in-app review; a failed request shows nothing. */
    override fun showCommentDialog(activity: FragmentActivity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnSuccessListener { reviewInfo ->
            manager.launchReviewFlow(activity, reviewInfo)
        }
    }

    /** Deletes everything under the app's cache directory; the directory itself stays. */
    override fun clearCache() {
        ContextUtils.getCacheDirectory().listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Redraws the news bar with the news item now stored for it. */
    override fun preload() {
        NewsBarService.NotificationHelper.refresh(false)
    }

    /**
     * Called as the news list leaves its top ([jump] false) and comes back to it ([jump] true):
     * away from the top the home tab turns into a refresh button.
     */
    override fun showLoginDialog(activity: FragmentActivity, jump: Boolean) {
        (activity as? MainActivity)?.mainViewModel?.updateState { copy(isScrollRefreshNews = !jump) }
    }

    /** Nothing in the app asks for it; there is no alert to show. */
    override fun showAlertDialog(activity: FragmentActivity) {
    }
}
