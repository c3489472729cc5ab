/*
 * Supplies native ad rows to a RecyclerView through AdManager. onCreateViewHolder wraps the
 * configured ad layout in an outline layout. onBindViewHolder loads an ad on the IO dispatcher and
 * binds it on Main, using each holder's loading and adLoaded flags to avoid duplicate loads. A
 * background preload starts as soon as the manager is constructed.
 */
package com.quadevik.mitevel.video.category.delegate

import ads.AdManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.ads.admob.NativeAdManager
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.base.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultAdManager(private val adConfig: NativeAdConfig) : AdManager {

    override fun getItemViewType(): Int = viewType

    override fun getItemSpanSize(): Int = spanSize

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        holder.bindingAdapterPosition
    }

    override fun onPageVisible(holder: RecyclerView.ViewHolder) {
    }

    override fun onPageInvisible(holder: RecyclerView.ViewHolder) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder, so adConfig.buildViewHolder
        // must return an AdViewHolder subclass.
        val hlr = holder as AdViewHolder
        // skip if an ad is already being loaded for this holder
        if (!hlr.adLoaded && !hlr.loading) {
            hlr.bindingAdapterPosition
            // With adInterval 2, position 5 gives _idx 1, so the load below is called with (2, 1).
            val _idx = position % adInterval
            // Set before launching, so a rebind during the load skips this block instead of
            // starting a second request.
            hlr.loading = true
            ThreadUtil.getIoScope().launch(Dispatchers.IO) {
                try {
                    val loadedAds = NativeAdManager.loadNativeAdsFromIndex(_idx + 1, _idx)
                    // Binding touches views, so it switches to the main thread.
                    withContext(Dispatchers.Main) {
                        if (!loadedAds.isNullOrEmpty()) {
                            loadedAds.forEach { nad ->
                                hlr.bindAd(hlr, nad)
                                // If no ads come back, this stays false and the next bind tries
                                // again.
                                hlr.adLoaded = true
                            }
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(tag, "load ad error:${e.message}")
                } finally {
                    // Runs on success and on failure, so a failed load does not block later
                    // retries for this holder.
                    hlr.loading = false
                }
            }
        }
        holder.bindingAdapterPosition
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    /**
     * The configured layout is nested inside the outline's ad_container.
     */
    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.item_admob_native_ad_outline,
            parent,
            false
        )
        val adContainer: ViewGroup = view.findViewById(R.id.ad_container)
        val adRootView = inflater.inflate(adConfig.layoutRes, parent, false)
        // The root of adConfig.layoutRes must be a ConstraintLayout, or this cast throws.
        adContainer.addView(adRootView as ConstraintLayout)
        // The holder gets the outer outline view, so its view lookups search both layouts.
        return adConfig.buildViewHolder(view)
    }

    val viewType = 2
    val spanSize = 4
    private val adsPerLoad = 1
    val adInterval = 2
    private val tag = "DefaultAdManager"

    /**
     * Preloads adsPerLoad (1) ad when the manager is created. Failures are only printed.
     */
    init {
        // preload native ads in the background
        CoroutineLauncher.launch(
            Dispatchers.IO,
            onFailure = {
                it.printStackTrace()
            },
            block = {
                NativeAdManager.loadNativeAds(adsPerLoad)
            }
        )
    }
}
