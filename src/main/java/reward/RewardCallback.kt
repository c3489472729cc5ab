package reward

/** Told when the user confirms or dismisses a reward dialog. */
fun interface RewardCallback {
    fun onResult()
}
