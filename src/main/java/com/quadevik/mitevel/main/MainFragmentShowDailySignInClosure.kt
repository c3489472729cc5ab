/*
 * Callback that forwards the closing of the daily sign-in to MainFragment.onDailySignInClose.
 */
package com.quadevik.mitevel.main

internal class MainFragmentShowDailySignInClosure(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.onDailySignInClose()
    }
}
