package app.request2

import na.d_2

/**
 * Request body with one field, annotated with the key token.
 */
data class RegisterTokenRequest(@d_2("token") val token: String)
