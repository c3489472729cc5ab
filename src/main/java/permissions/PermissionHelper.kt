/*
 * Collects permission names with request, then callback checks them. If all are granted it reports
 * at once; otherwise it registers a one-time launcher, asks only for the missing ones and merges
 * the answer with those already granted.
 */
package permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import callback.ResultCallback

/**
 * Asks for runtime permissions: [request] names them, [callback] asks for those not yet granted
 * and reports the granted ones, with whether all of them were.
 */
class PermissionHelper(private val activity: ComponentActivity) {
    /**
     * Kept across calls, so names from every request call are asked for together.
     */
    private val permissions = ArrayList<String>()

    fun request(vararg names: String): PermissionHelper = apply { permissions.addAll(names) }

    fun callback(callback: ResultCallback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onResult(ArrayList(permissions), true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered without a lifecycle owner, so the result callback unregisters it; the key is
        // built from the joined names.
        launcher = activity.activityResultRegistry.register(
            "permissions_" + permissions.joinToString(","),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // Already-granted names count as granted: A granted and B denied gives [A] with false.
            val granted = ArrayList(permissions.filter { it !in missing || result[it] == true })
            if (granted.isEmpty()) {
                callback.onFailure(ArrayList(permissions))
            } else {
                callback.onResult(granted, granted.size == permissions.size)
            }
        }
        launcher.launch(missing.toTypedArray())
    }
}
