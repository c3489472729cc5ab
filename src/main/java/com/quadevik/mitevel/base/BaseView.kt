/*
 * The loading-dialog contract that dispatch drives: ShowLoadingEvent opens the dialog and
 * FinishEvent calls cancelJob.
 */
package com.quadevik.mitevel.base

interface BaseView {
    fun showLoadingDialog()
    fun cancelJob()
}
