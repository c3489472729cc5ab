/*
 * Adapter for a phone-code picker that shows country phone codes with flag images. It takes its
 * rows from the values array rather than from ArrayAdapter's own list. getView builds the compact
 * selected view with the code and flag. getDropDownView adds a region name to that. Both reuse
 * convertView when one is given and pass 5 to ImageLoader.loadRounded for the flag.
 */
package com.quadevik.mitevel.payment.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.CountryFlag
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.payment.R

class PhoneCodeAdapter(context: Context, i: Int) : ArrayAdapter<CountryFlag>(context, i) {

    val selectInflater: LayoutInflater = LayoutInflater.from(context)
    val dropDownInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Must be assigned before the adapter is attached, since getCount, getItem and both view
     * methods read it and reading an unassigned lateinit throws.
     */
    lateinit var values: Array<CountryFlag>

    override fun getDropDownView(
        i: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled row is reused as it is, and only a null convertView inflates a new dropdown
        // layout, so every field below is rewritten each time.
        var holder = convertView
        if (holder == null) {
            holder =
                dropDownInflater.inflate(R.layout.layout_phone_code_dropdown, null)
        }
        val label: TextView = holder.findViewById(R.id.label)
        val flag: AppCompatImageView = holder.findViewById(R.id.flag)
        val region: TextView = holder.findViewById(R.id.region)
        label.text = "+" + values[i].phoneCode
        // Maps the lowercased country code to a display name, e.g. "NG" becomes "Nigeria"; codes
        // outside this list leave the region blank.
        region.text = when (values[i].countryCode.lowercase()) {
            "za" -> "South Africa"
            "ng" -> "Nigeria"
            "ke" -> "Kenya"
            "et" -> "Ethiopia"
            "gh" -> "Ghana"
            "ug" -> "Uganda"
            "mw" -> "Malawi"
            "zm" -> "Zambia"
            "tz" -> "Tanzania"
            "rw" -> "Rwanda"
            "zw" -> "Zimbabwe"
            "mz" -> "Moçambique"
            "sn" -> "Sénégal"
            "ci" -> "Côte d'Ivoire"
            "cm" -> "Cameroun"
            else -> ""
        }
        ImageLoader.loadRounded(values[i].flagUrl, flag, 5)
        return holder
    }

    override fun getView(
        i: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var holder = convertView
        if (holder == null) {
            holder = selectInflater.inflate(R.layout.layout_phone_code_select, null)
        }
        val label: TextView = holder.findViewById(R.id.label)
        val flag: AppCompatImageView = holder.findViewById(R.id.flag)
        label.text = "+" + values[i].phoneCode
        ImageLoader.loadRounded(values[i].flagUrl, flag, 5)
        return holder
    }

    override fun getCount(): Int {
        // The count comes from values, so items added through ArrayAdapter's own add methods are
        // not counted.
        return values.size
    }

    override fun getItem(i: Int): CountryFlag? {
        return values[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }
}
