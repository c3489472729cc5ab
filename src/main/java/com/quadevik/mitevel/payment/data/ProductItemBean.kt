/*
 * Describes one product item mapped from JSON keys by the serialized-name annotations, with Gson
 * directed to ExtReflectiveTypeAdapterFactory. Price, value and currency arrive as strings and are
 * kept as text. For Parcel transport, writeToParcel emits eight strings followed by one int, and
 * ProductItemCreator must read them back in the same sequence.
 */
package com.quadevik.mitevel.payment.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

import com.google.gson.annotations.SerializedName as FieldName
import com.google.gson.annotations.JsonAdapter as UseAdapter

@UseAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ProductItemBean(
    @FieldName("title")
    val title: String,
    @FieldName("icon_url")
    val iconURL: String,
    @FieldName("currency_symbol")
    val currencySymbol: String,
    @FieldName("currency")
    val currency: String,
    @FieldName("value")
    val value: String,
    @FieldName("price")
    val price: String,
    @FieldName("description")
    val desc: String,
    @FieldName("sku")
    val sku: String,
    @FieldName("sku_id")
    val skuID: Int
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only skuID is written as an int and every other field is a string. The order of the eight
     * writeString calls is therefore the only thing that tells title apart from price when the
     * data is read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(iconURL)
        out.writeString(currencySymbol)
        out.writeString(currency)
        out.writeString(value)
        out.writeString(price)
        out.writeString(desc)
        out.writeString(sku)
        out.writeInt(skuID)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductItemBean> = ProductItemCreator()
    }

    class ProductItemCreator : Parcelable.Creator<ProductItemBean> {
        /**
         * Swapping two readString calls here would not fail. It would silently put the price text
         * into value, for instance.
         */
        override fun createFromParcel(parcel: Parcel): ProductItemBean {
            return ProductItemBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
