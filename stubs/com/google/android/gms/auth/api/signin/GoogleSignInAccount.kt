// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in account and its ID token.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount(val idToken: String?, val email: String?)
