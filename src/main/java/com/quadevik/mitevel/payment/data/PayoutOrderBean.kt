/*
 * Holds one payout order record read from JSON under the snake_case keys in the serialized-name
 * annotations, with Gson directed to ExtReflectiveTypeAdapterFactory for it. The same record can
 * also be sent through a Parcel. writeToParcel writes the seventeen fields in constructor order,
 * and PayoutOrderCreator reads them back in exactly that order, so both lists must change
 * together.
 */
package com.quadevik.mitevel.payment.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

import com.google.gson.annotations.SerializedName as FieldName
import com.google.gson.annotations.JsonAdapter as UseAdapter

@UseAdapter(ExtReflectiveTypeAdapterFactory::class)
data class PayoutOrderBean(
    @FieldName("id")
    val ID: Long,
    @FieldName("order_id")
    val orderID: String,
    @FieldName("status")
    val status: Int,
    @FieldName("pay_order_id")
    val payOrderID: String,
    @FieldName("pay_account")
    val payAccount: String,
    @FieldName("payment_currency")
    val paymentCurrency: String,
    @FieldName("currency_symbol")
    val paymentCurrencySymbol: String,
    @FieldName("payment_desc")
    val paymentDesc: String,
    @FieldName("payment_money")
    val paymentMoney: String,
    @FieldName("product_id")
    val productID: Long,
    @FieldName("uid")
    val uid: Long,
    @FieldName("withdraw_coins")
    val withdrawCoins: Int,
    @FieldName("created_time")
    val createdTime: Long,
    @FieldName("updated_time")
    val updatedTime: Long,
    @FieldName("result_time")
    val resultTime: Long,
    @FieldName("confirm_time")
    val confirmTime: Long,
    @FieldName("pay_time")
    val payTime: Long
) : Parcelable{
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data carries no field names, only position and type. The sequence long, string, int,
     * six strings, two longs, int and five longs is the layout that createFromParcel consumes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(ID)
        out.writeString(orderID)
        out.writeInt(status)
        out.writeString(payOrderID)
        out.writeString(payAccount)
        out.writeString(paymentCurrency)
        out.writeString(paymentCurrencySymbol)
        out.writeString(paymentDesc)
        out.writeString(paymentMoney)
        out.writeLong(productID)
        out.writeLong(uid)
        out.writeInt(withdrawCoins)
        out.writeLong(createdTime)
        out.writeLong(updatedTime)
        out.writeLong(resultTime)
        out.writeLong(confirmTime)
        out.writeLong(payTime)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayoutOrderBean> = PayoutOrderCreator()
    }

    class PayoutOrderCreator : Parcelable.Creator<PayoutOrderBean> {
        /**
         * Each read must mirror writeToParcel. If a string were added after orderID on the write
         * side only, status would be read from string data and every later field would shift. The
         * !! on each readString throws a NullPointerException when that slot holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): PayoutOrderBean {
            return PayoutOrderBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }
        /**
         * Returns an array of the requested size with every entry null.
         */
        override fun newArray(size: Int): Array<PayoutOrderBean?> {
            return arrayOfNulls(size)
        }
    }
}
