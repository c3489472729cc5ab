/*
 * Holds one url_checks entry as Gson reads it by its SerializedName keys. The getters expose the
 * private fields, and the four print and report flags choose which parts of the exchange are
 * recorded.
 */
package initconfig

import com.google.gson.annotations.SerializedName

/** One url the init worker requests, and what of the exchange goes into its report. */
class UrlCheckItem(
    @SerializedName("name") private val name: String = "",
    @SerializedName("url") private val url: String = "",
    @SerializedName("print_headers") private val printHeaders: Boolean = false,
    @SerializedName("print_body") private val printBody: Boolean = false,
    @SerializedName("print_phase_latency") private val printPhaseLatency: Boolean = false,
    @SerializedName("report_stat") private val reportStat: Boolean = false
) {
    fun name(): String = name
    fun url(): String = url
    fun printHeaders(): Boolean = printHeaders
    fun printBody(): Boolean = printBody
    fun printPhaseLatency(): Boolean = printPhaseLatency
    fun reportStat(): Boolean = reportStat
}
