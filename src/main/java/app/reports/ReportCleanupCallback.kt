package app.reports

import androidx.work.impl.model.l_2

import com.facebook.GraphRequest
import com.facebook.GraphResponse

import org.json.JSONException

class ReportCleanupCallback(
    val validReports: ArrayList<ReportEntry>
) : GraphRequest.b_2 {

    override fun b(response: GraphResponse) {
        try {
            // Reports are handled only when there is no error and the body says success; a missing
            // or non-boolean "success" throws JSONException, which is swallowed, so nothing is
            // handled.
            if (response.c == null && response.d?.getBoolean("success") == true) {
                for (report in validReports) {
                    l_2.l(report.reportId)
                }
            }
        } catch (_: JSONException) {}
    }
}
