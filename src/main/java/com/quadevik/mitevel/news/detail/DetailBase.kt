package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.base.BaseEffect

/**
 * DetailDefault and Sending are objects, so, every emission is one instance.
 */
sealed class DetailBase : BaseEffect() {
    object DetailDefault : DetailBase()
    object Sending : DetailBase()
}
