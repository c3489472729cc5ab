package com.quadevik.mitevel.base

/**
 * Progress of a load published through a LiveData: Loading when it starts, Success when its block
 * has finished.
 */
sealed class LoadState {
    object Loading : LoadState()
    object Success : LoadState()
}
