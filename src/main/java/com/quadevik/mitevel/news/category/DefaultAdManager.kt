/*
 * Supplies the ad rows for a recycler list through RecyclerCallbacks. The holder comes from
 * findViewHolder, which nests the spec's layout in a shared outline. A swipe on a holder whose
 * adRequested is false then starts an ad fetch on the IO scope. Construction also launches
 * background work through CoroutineLauncher.
 */
package com.quadevik.mitevel.news.category

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.recycler.RecyclerCallbacks
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.base.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultAdManager(public val adSpec: AdViewTypeSpec) : RecyclerCallbacks {
    private val initialPosition = 2
    private val step = 1
    private val adsPerPage = 2
    private val adInterval = 4
    val tag = "DefaultAdManager"

    /** How many ads a preload asks for: one page's worth. */
    val preloadCount: Int get() = adsPerPage

    init {
        // Runs once per manager instance, on Dispatchers.IO.
        CoroutineLauncher.launchInProcess(Dispatchers.IO, DefaultAdManagerClosure2(this), DefaultAdManagerClosure3(this))
    }

    /**
     * Answers with initialPosition, which is 2.
     */
    override fun getCount() = initialPosition

    /**
     * Answers with adInterval, which is 4.
     */
    override fun getMovementFlags() = adInterval

    override fun onItemSelected(holder: RecyclerView.ViewHolder) {
        holder.bindingAdapterPosition
    }

    override fun onItemCleared(holder: RecyclerView.ViewHolder) {
    }

    override fun onItemDropped(holder: RecyclerView.ViewHolder) {
    }

    override fun onItemSwiped(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder not built by findViewHolder's spec throws ClassCastException here.
        holder as AdHolder
        if (!holder.adRequested) {
            holder.bindingAdapterPosition
            // The ad slot repeats every adsPerPage positions; position 5 gives 5 % 2 = 1.
            val adIndex = position % adsPerPage
            ThreadUtil.getIoScope().launch(Dispatchers.IO) {
                DefaultAdManagerFetchNativeAdClosure(holder, adIndex, this@DefaultAdManager, position)(this)
            }
        }
        holder.bindingAdapterPosition
    }

    override fun onItemRecycled(holder: RecyclerView.ViewHolder) {
    }

    override fun findViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root =
            inflater.inflate(R.layout.item_admob_native_ad_outline, parent, false)
        root.findViewById<ViewGroup>(R.id.ad_container)
            .addView(inflater.inflate(adSpec.layoutId, parent, false) as LinearLayout)
        return adSpec.buildViewHolder(root)
    }
}
