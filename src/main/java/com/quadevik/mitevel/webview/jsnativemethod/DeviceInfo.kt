/*
 * Holds the device and app facts returned to a web page as JSON, with Gson writing each property
 * under its @SerializedName key. The constructor takes the values read at runtime, while os,
 * versionName and appChannel are fixed values written alongside them. hashCode and toString are
 * overridden so that both also cover those fixed fields.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("apiLevel")
    val apiLevel: Int,

    @SerializedName("screenWidth")
    val screenWidth: Int,

    @SerializedName("screenHeight")
    val screenHeight: Int,

    @SerializedName("versionCode")
    val versionCode: Int,

    @SerializedName("osVersion")
    val osVersion: String,
) {

    /**
     * Private and constant, so it is the same in every instance; Gson still writes it because it
     * serializes fields reflectively, private ones included.
     */
    @SerializedName("os")
    private val os = "android"

    @SerializedName("versionName")

    private val versionName =  "v2.5.5"

    @SerializedName("appChannel")
    private val appChannel =
        "gp"

    // Hashes every field in serialized order, including the fixed ones
    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field, so swapping
        // two fields changes the hash.
        var result = os.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + apiLevel
        result = 31 * result + screenWidth
        result = 31 * result + screenHeight
        result = 31 * result + versionCode
        result = 31 * result + versionName.hashCode()
        result = 31 * result + appChannel.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceInfoResult(os=$os, osVersion=$osVersion, apiLevel=$apiLevel, screenWidth=$screenWidth, screenHeight=$screenHeight, versionCode=$versionCode, versionName=$versionName, appChannel=$appChannel)"
    }
}
