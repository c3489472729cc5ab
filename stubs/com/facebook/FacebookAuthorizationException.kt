// Stand-in for the Facebook SDK's FacebookAuthorizationException (com.facebook:facebook-core):
// a sign-in failure that comes from the authorisation itself.
package com.facebook

class FacebookAuthorizationException(message: String? = null) : FacebookException(message)
