// Stand-in for the Facebook SDK's AccessToken (com.facebook:facebook-core). The Facebook sign-in
// host cannot run here; the stand-in LoginManager hands out a made-up token and keeps it as the
// current one until logOut.
package com.facebook

class AccessToken(val token: String, val permissions: Set<String>) {
    companion object {
        @Volatile
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }
    }
}
