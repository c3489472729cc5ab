/*
 * Title right-button click handler: it ignores the view and routes to "/main/activity" with
 * tab_name set to "benefits".
 */
package com.quadevik.mitevel.news.main

import android.view.View
import kotlin.jvm.internal.Lambda

internal object NewsListFragmentUpdateTitleRightBtnClosure1x1 : Lambda<Unit>(1), Function1<View?, Unit> {
    override fun invoke(view: View?) {
        router.RouterHelper.getInstance().build("/main/activity").withString("tab_name", "benefits").navigation()
    }
}
