/*
 * Exposes the platform SDK level as a nullable Int, read once when the holder object initialises.
 */
package compat.sdk

import compat.base.BaseCompat

class SdkCompat : BaseCompat() {

    /** Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive. */
    object SdkVersionHolder {
        @JvmField
        val sdkInt: Int? = runCatching {
            val versionClazz = Class.forName("android.os.Build\$VERSION")
            val versionField = versionClazz.getField("SDK_INT")
            // SDK_INT is a static field, so the receiver is null; any reflection failure becomes
            // null through runCatching.
            val versionValue = versionField.get (null)
            return@runCatching versionValue as? Int
        }.getOrNull ()?.let { if (it > 0) it else null }
    }

}
