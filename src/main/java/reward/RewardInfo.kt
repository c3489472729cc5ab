package reward

/** A reward to offer the user: the coins it is worth. */
data class RewardInfo(val coins: Int)
