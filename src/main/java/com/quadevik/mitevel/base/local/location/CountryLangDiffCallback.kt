/*
 * Decides how a list differ matches country-language rows: equal show text means the same row, and
 * equal isChoose and show mean unchanged content.
 */
package com.quadevik.mitevel.base.local.location

import androidx.recyclerview.widget.DiffUtil
import com.quadevik.mitevel.base.local.data.CountryLangEntity

class CountryLangDiffCallback : DiffUtil.ItemCallback<CountryLangEntity>() {

    override fun areItemsTheSame(oldItem: CountryLangEntity, newItem: CountryLangEntity): Boolean {
        return oldItem.show == newItem.show
    }

    override fun areContentsTheSame(
        oldItem: CountryLangEntity,
        newItem: CountryLangEntity
    ): Boolean {
        return oldItem.isChoose == newItem.isChoose && oldItem.show == newItem.show
    }

    override fun getChangePayload(
        oldItem: CountryLangEntity,
        newItem: CountryLangEntity
    ): Any? {
        // A change in isChoose alone gives the payload true, so a partial rebind can follow; any
        // other change gives null.
        return if (oldItem.isChoose != newItem.isChoose)
            true
        else
            null
    }
}
