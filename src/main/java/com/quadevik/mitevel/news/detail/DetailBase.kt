package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.base.BaseEffect

/**
 * DetailDefault is the only subtype; as an object, every emission is one instance.
 */
sealed class DetailBase : BaseEffect() {
    object DetailDefault : DetailBase()
}
