package cc

import com.google.gson.annotations.SerializedName
import initconfig.NetworkCheck

/**
 * Remote start-up settings (key app_init_config) for the init worker: its network check.
 */
class AppConfigInit(
    @SerializedName("network_check")
    private val networkCheck: NetworkCheck? = null
) {
    /** An absent section reads as a check with everything off. */
    fun networkCheck(): NetworkCheck = networkCheck ?: NetworkCheck()
}
