/*
 * Represents a page of payout orders plus an offset, read from JSON through the annotated adapter
 * factory and passed through Android Parcels. writeToParcel writes the offset, the order count,
 * then each order, and ParcelCreator reads them back in that same order.
 */
package com.quadevik.mitevel.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class WithdrawOrdersResult(
    @JsonName("offset")
    val offset: Long,
    @JsonName("lists")
    val lists: List<PayoutOrderBean>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(offset)
        // Writing the count first lets the reader presize its list and know how many orders
        // follow; for example, three orders give offset, 3, then three order records.
        out.writeInt(lists.size)
        lists.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<WithdrawOrdersResult> {
        override fun createFromParcel(parcel: Parcel): WithdrawOrdersResult {
            val offset: Long = parcel.readLong()
            val length: Int = parcel.readInt()
            val lists = ArrayList<PayoutOrderBean>(length)
            for (i in 0 until length) {
                // Each order must consume exactly what its own writeToParcel wrote, or every later
                // read misaligns.
                val order = PayoutOrderBean.CREATOR.createFromParcel(parcel)
                lists.add(order)
            }
            return WithdrawOrdersResult(offset, lists)
        }

        override fun newArray(size: Int): Array<WithdrawOrdersResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawOrdersResult> = ParcelCreator()
    }
}
