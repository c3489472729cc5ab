/*
 * Screen state with two values: nothing to show, or content to show.
 */
package com.quadevik.mitevel.base

sealed class UiState {
    object Empty : UiState()
    object Content : UiState()
}
