package configrequest

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/** The names of the config lists a start-up config request asks for. */
data class ConfigRequest(@SerializedName("keys") val keys: JsonArray)
