/*
 * Bridges the delete dialog to the fragment's view model: confirming sends DeleteConfirmed, while
 * cancelling sends no event at all.
 */
package com.quadevik.mitevel.news.offline.list

import com.quadevik.mitevel.news.offline.delete.OfflineDeleteDialog

class OfflineDeleteListener(val fragment: OfflineFragment) : OfflineDeleteDialog.DeleteDialogListener {
    override fun onConfirm() {
        fragment.viewModel.handleAction(OfflineEvent.DeleteConfirmed)
    }

    override fun onCancel() {
    }
}
