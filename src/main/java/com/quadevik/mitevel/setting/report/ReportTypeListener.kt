/*
 * Stores the report category matching the checked radio id into the reference the activity later
 * submits.
 */
package com.quadevik.mitevel.setting.report

import android.widget.RadioGroup
import com.quadevik.mitevel.setting.R
import kotlin.jvm.internal.Ref

/**举报类型*/
class ReportTypeListener(
    private val content: Ref.ObjectRef<String>,
    private val activity: ReportActivity
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id, such as -1 when the group is cleared, falls back to the same default
        // category the activity starts with.
        content.element = when (checkedId) {
            R.id.illegal -> activity.getString(R.string.report_illegal)
            R.id.cheat -> activity.getString(R.string.report_cheat)
            R.id.tort -> activity.getString(R.string.report_tort)
            R.id.harass -> activity.getString(R.string.report_harass)
            else -> activity.getString(R.string.report_illegal)
        }

    }
}
