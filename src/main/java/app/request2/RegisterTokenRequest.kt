/*
 * Request body holding one token, which Gson serializes under the key "token".
 */
package app.request2

import com.google.gson.annotations.SerializedName

data class RegisterTokenRequest(@SerializedName("token") val token: String)
