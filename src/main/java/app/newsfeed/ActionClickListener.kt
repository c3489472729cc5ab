package app.newsfeed

import android.view.View
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.offline.list.OfflineMoreData
import com.quadevik.mitevel.setting.report.ReportActivity
import kotlin.jvm.internal.Ref
import routers.OfflineMoreBinder

// ===== View.OnClickListener 子类 =====
// kind selects how target and payload are interpreted
class ActionClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // kind 0 expects NewsItemViewBinder and News, 1 expects OfflineMoreBinder and
        // OfflineMoreData, and any other value expects ReportActivity and Ref.ObjectRef; a
        // mismatch throws ClassCastException on click.
        when (kind) {
            0 -> {
                val binder = target as NewsItemViewBinder
                val news = payload as News
                binder.callback.onNewsClick(news.newsId)
            }

            1 -> {
                val binder = target as OfflineMoreBinder
                val item = payload as OfflineMoreData
                binder.callback.onMoreClicked(item.category)
            }

            else -> {
                val activity = target as ReportActivity
                // The String argument is not checked at runtime. Passing the holder lets a later
                // selection reach submitReport.
                @Suppress("UNCHECKED_CAST")
                val selectedOptionRef = payload as Ref.ObjectRef<String>
                ReportActivity.submitReport(activity, selectedOptionRef)
            }
        }
    }
}
