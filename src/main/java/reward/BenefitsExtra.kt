package reward

/**
 * The outcome of a sign-in on the Benefits page: state 1 signed in, 0 failed; the rewarded-ad key
 * and the coins earned come with a success.
 */
data class BenefitsExtra(
    val state: Int,
    val adKey: Int,
    val earnCoins: Int
)
