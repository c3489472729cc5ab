/*
 * Click handler that ignores the clicked view and passes its bound article to the delegate's
 * onItemClick.
 */
package com.quadevik.mitevel.task.welfare.featured

import android.view.View
import newstask.ChoiceArticle

internal class WelfareChoiceBindClick2(private val delegate: WelfareChoiceDelegate,
                                      private val item: ChoiceArticle) : Function1<View, Unit> {
  override fun invoke(view: View) {
    delegate.onItemClick(item)
  }
}
