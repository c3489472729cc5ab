/*
 * Runs a submit's completion callback, then lowers the adapter's pending-commit count that
 * submitList raised.
 */
package com.fenmero.framework.frame.mvi.adapter

class CommitRunnable<T : Any>(
    private val committed: () -> Unit,
    private val owner: MultiTypeListAdapter<T>,
    private val startedAt: Long
) : Runnable {
    override fun run() {
        committed()
        owner.pendingCommits.decrementAndGet()
        val ended = System.currentTimeMillis()
    }
}
