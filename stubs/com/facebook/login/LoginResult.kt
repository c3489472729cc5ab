// Stand-in for the Facebook SDK's LoginResult (com.facebook:facebook-login): the token a Facebook
// sign-in returns.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
