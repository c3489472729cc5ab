/*
 * Closed set of four singleton states that a when can match exhaustively.
 */
package com.quadevik.mitevel.task.reward

sealed class RewardState {
    object Idle : RewardState()
    object Loading : RewardState()
    object Success : RewardState()
    object Failure : RewardState()
}
