// Stand-in for the Facebook SDK's FacebookException (com.facebook:facebook-core), part of the
// Facebook sign-in host that cannot run here.
package com.facebook

open class FacebookException(message: String? = null) : RuntimeException(message)
