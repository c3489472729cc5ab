/*
 * Deletes the stored report file of every listed entry once the Graph request reports success, and
 * leaves the files in place on an error or a false flag.
 */
package app.reports

import com.facebook.internal.instrument.InstrumentUtility

import com.facebook.GraphRequest
import com.facebook.GraphResponse

import org.json.JSONException

class ReportCleanupCallback(
    val validReports: ArrayList<ReportEntry>
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            // A null body makes the comparison false; a body without success throws JSONException,
            // which is swallowed.
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                for (report in validReports) {
                    InstrumentUtility.deleteFile(report.reportId)
                }
            }
        } catch (_: JSONException) {}
    }
}
