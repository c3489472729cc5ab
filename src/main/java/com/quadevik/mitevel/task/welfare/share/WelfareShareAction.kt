/*
 * Two actions: load the share articles, or clear the stored share id.
 */
package com.quadevik.mitevel.task.welfare.share

sealed class WelfareShareAction {
    object LoadShareArticles : WelfareShareAction()
    object ResetShareState : WelfareShareAction()
}
