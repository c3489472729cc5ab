/*
 * Reducer that swaps only the count list in OfflineSettingState and keeps every other field.
 */
package com.quadevik.mitevel.news.offline.setting

internal class ChooseCountStateUpdate(
    private val items: List<CountItem>
) : (OfflineSettingState) -> OfflineSettingState {
    override fun invoke(state: OfflineSettingState): OfflineSettingState {
        return state.copy(countItems = this.items)
    }
}
