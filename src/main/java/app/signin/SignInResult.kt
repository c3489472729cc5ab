/*
 * Holds a sign-in result code, an ad key and reward coins.
 */
package app.signin

data class SignInResult(val result: Int, val adKey: Int, val rewardCoins: Int)
