/*
 * Rebuilds the count list so that only rows whose count equals the picked count are chosen, then
 * stores it through ChooseCountStateUpdate.
 */
package com.quadevik.mitevel.news.offline.setting

internal class OfflineSettingViewModelOnChooseCountClosure(
    private val viewModel: OfflineSettingViewModel,
    private val item: CountItem
) : (OfflineSettingState) -> Unit {
    override fun invoke(state: OfflineSettingState) {
        val countItems = arrayListOf<CountItem>()
        // Matching is by count value: picking 60 chooses the 60 row and clears 20, 40 and 80. A
        // count absent from the list clears every row.
        state.countItems.forEach { model ->
            if (model.count == item.count) {
                countItems.add(
                    CountItem(
                        count = model.count,
                        isChoose = true
                    )
                )
            } else {
                countItems.add(
                    CountItem(
                        count = model.count,
                        isChoose = false
                    )
                )
            }
        }
        // The state passed in is only read; the new list reaches state through
        // viewModel.updateState.
        viewModel.updateState(ChooseCountStateUpdate(countItems))
    }
}
