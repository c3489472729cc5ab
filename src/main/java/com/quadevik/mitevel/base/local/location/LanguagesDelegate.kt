/*
 * Binds country-language entries into rows of a multitype list. onCreateViewHolder inflates the
 * row layout and checks every child view before wrapping them in a binding. onBindViewHolder then
 * sets the check mark, background, spinner, label and flag from the entity. Because holders are
 * reused, each bind also resets listeners, colours and visibility so nothing carries over from an
 * earlier row. A tap on the row goes through ItemClickListener to callback, while a tap on a retry
 * row's label runs onItemClick. The flag is an image whose URL comes from the remote config list,
 * matched by country code, or else text made of Unicode regional indicator letters.
 */
package com.quadevik.mitevel.base.local.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import adconfig.RemoteConfigImpl
import app.binding.ProgressStateBinding
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.ViewClickHelper
import com.fenmero.framework.frame.utils.extensions.ViewVisibilityExtensions
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import java.util.Locale

/**
 * callback receives row taps through ItemClickListener code 0. highlighted switches the check icon
 * and the background of a chosen row. onItemClick is run by a tap on the retry label, and a null
 * value makes that tap do nothing.
 */
class LanguagesDelegate(
    val callback: CountryLangView,
    private val highlighted: Boolean,
    val onItemClick: (() -> Unit)?
) :
    ItemViewDelegate<CountryLangEntity, BindingViewHolder<ProgressStateBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ProgressStateBinding>,
        item: CountryLangEntity
    ) {
        val binding = holder.binding
        binding.apply {
            // The row's views under the names of item_languages.
            val chooseTv = iconView
            val loadingProgressBar = progressBar
            val nationFlagIv = secondIconView
            val nationFlagTv = messageView
            val nationTv = detailView
            if (highlighted) {
                chooseTv.setImageResource(R.mipmap.country_select)
            } else {
                chooseTv.setImageResource(R.mipmap.ic_choose)
            }
            // Replaces the listener left by the item this recycled holder showed before; the new
            // listener holds this item, so a tap reports it through
            // callback.onCountryLangSelected.
            rootLayout.setOnClickListener(null)
            val layoutListener = ItemClickListener(0, this@LanguagesDelegate, item)
            rootLayout.setOnClickListener(layoutListener)
            // Only chosen rows show the check icon and turn grey, and only when highlighted.
            // Unchosen rows hide the icon and set white explicitly so a recycled grey row is
            // cleared.
            if (item.isChoose) {
                ViewVisibilityExtensions.show(chooseTv)
                if (highlighted) {
                    rootLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            rootLayout.context,
                            R.color.color_F5F5F5
                        )
                    )
                } else {
                    rootLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            rootLayout.context,
                            R.color.white
                        )
                    )
                }
            } else {
                ViewVisibilityExtensions.hide(chooseTv)
                rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        rootLayout.context,
                        R.color.white
                    )
                )
            }
            // The spinner shows exactly when the entry has no show text yet.
            loadingProgressBar.visibility = if (item.show.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A lang of "retry" turns the label into a red error line whose throttled tap runs
            // onItemClick. Other rows drop that listener and go back to black, so a recycled label
            // keeps neither.
            if (item.lang == "retry") {
                nationTv.setTextColor(ContextCompat.getColor(nationTv.context, R.color.color_c80102))
                nationTv.text = ContextUtils.getResString(R.string.get_location_info_error)
                with(ViewClickHelper) {
                    nationTv.setThrottledClickListener(retryClickListener(this@LanguagesDelegate)::onClick)
                }
            } else {
                nationTv.text = item.show
                nationTv.setOnClickListener(null)
                nationTv.setTextColor(ContextCompat.getColor(nationTv.context, R.color.black))
            }

            // The whole remote list is scanned with a case-insensitive match, so when several
            // entries match, the last one's flagUrl wins; with no match, url stays empty.
            var url: String? = ""
            for (country in RemoteConfigImpl.localConfig2) {
                if (country.countryCode.lowercase(Locale.ROOT) == item.country.lowercase(Locale.ROOT)) {
                    url = country.flagUrl
                }
            }

            url?.let {
                Glide.with(nationFlagIv).load(it).into(nationFlagIv)
            }

            // A null or empty url shows a text flag instead of the image. For example, "us"
            // becomes "US", and the code points are 85 - 65 + 127462 = 127482 and 83 - 65 + 127462
            // = 127480.
            if (url.isNullOrEmpty() == true) {
                ViewVisibilityExtensions.hide(nationFlagIv)
                ViewVisibilityExtensions.show(nationFlagTv)
                // Each letter of the country code becomes its regional indicator symbol
                nationFlagTv.text = item.country.uppercase(Locale.US)
                    .map { char -> Character.codePointAt(char.toString(), 0) - 65 + 127462 }
                    .map { Character.toChars(it) }
                    .joinToString("") { String(it) }
            } else {
                ViewVisibilityExtensions.show(nationFlagIv)
                ViewVisibilityExtensions.hide(nationFlagTv)
            }
        }

    }

    /**
     * Inflates item_languages without attaching it to parent, then wraps the root and six children
     * in ProgressStateBinding.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ProgressStateBinding>
    {
        val view = LayoutInflater.from(context).inflate(R.layout.item_languages, parent, false)
        // Look up each child view in turn; the id of the first missing one is reported
        var missingId = R.id.choose_tv
        val chooseTv: AppCompatImageView? = ViewBindings.findChildViewById(view, missingId)
        if (chooseTv != null) {
            missingId = R.id.loading_progress_bar
            val loadingProgressBar: ProgressBar? = ViewBindings.findChildViewById(view, missingId)
            if (loadingProgressBar != null) {
                missingId = R.id.nation_flag_fl
                val nationFlagFl: FrameLayout? = ViewBindings.findChildViewById(view, missingId)
                if (nationFlagFl != null) {
                    missingId = R.id.nation_flag_iv
                    val nationFlagIv: AppCompatImageView? = ViewBindings.findChildViewById(view, missingId)
                    if (nationFlagIv != null) {
                        missingId = R.id.nation_flag_tv
                        val nationFlagTv: AppCompatTextView? = ViewBindings.findChildViewById(view, missingId)
                        if (nationFlagTv != null) {
                            missingId = R.id.nation_tv
                            val nationTv: TextView? = ViewBindings.findChildViewById(view, missingId)
                            if (nationTv != null) {
                                // The root must be a ConstraintLayout, or this cast throws.
                                return BindingViewHolder(
                                    ProgressStateBinding(
                                        view as ConstraintLayout,
                                        chooseTv,
                                        loadingProgressBar,
                                        nationFlagFl,
                                        nationFlagIv,
                                        nationFlagTv,
                                        nationTv
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, so a partly built holder is never returned;
        // getResourceName turns the id into its full resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Builds a new listener on each bind that reads owner.onItemClick only at tap time.
     */
    private fun retryClickListener(owner: LanguagesDelegate): View.OnClickListener =
        View.OnClickListener {
            owner.onItemClick?.invoke()
        }
}
