// Stand-in for the Facebook SDK's CallbackManager (com.facebook:facebook-core): routes activity
// results to the callback registered for their request code.
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = com.facebook.internal.CallbackManagerImpl()
    }
}
