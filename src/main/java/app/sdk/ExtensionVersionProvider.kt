package app.sdk

import android.os.ext.SdkExtensions

object ExtensionVersionProvider {

    fun getVersion(): Int {
        // 1000000 is the AdServices extension id
        return SdkExtensions.getExtensionVersion(1000000)
    }

}
