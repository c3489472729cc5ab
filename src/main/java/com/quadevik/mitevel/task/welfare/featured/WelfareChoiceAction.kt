/*
 * The featured screen's single action: load the featured articles.
 */
package com.quadevik.mitevel.task.welfare.featured

sealed class WelfareChoiceAction {
    object GetChoiceArticles : WelfareChoiceAction()
}
