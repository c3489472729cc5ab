/*
 * Receives the CountItem a user selects, as forwarded by CategoryClickListener.
 */
package offline.setting

import com.quadevik.mitevel.news.offline.setting.CountItem

interface SettingListener {
    fun onSettingSelected(item: CountItem)
}
