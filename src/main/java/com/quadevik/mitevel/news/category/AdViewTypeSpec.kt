/*
 * Pairs an ad item layout with the factory that builds its holder.
 */
package com.quadevik.mitevel.news.category

import android.view.View

class AdViewTypeSpec(public val layoutId: Int, public val buildViewHolder: (View) -> AdHolder)
