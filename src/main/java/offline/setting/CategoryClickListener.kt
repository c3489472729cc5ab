/*
 * Forwards a click to the owner delegate's callback as a setting selection, passing the item
 * captured at construction.
 */
package offline.setting

import android.view.View
import com.quadevik.mitevel.news.offline.setting.CountItem

class CategoryClickListener(
    val owner: OfflineSettingItemDelegate,
    val item: CountItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.callback.onSettingSelected(item)
    }
}
