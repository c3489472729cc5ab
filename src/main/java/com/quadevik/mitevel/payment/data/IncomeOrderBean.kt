/*
 * Defines one income order record, mapped from JSON fields and passable between Android components
 * as a Parcelable.
 */
package com.quadevik.mitevel.payment.data

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import kotlinx.parcelize.Parcelize

/**
 * Gson parses this class through ExtReflectiveTypeAdapterFactory instead of its default reflective
 * adapter.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
@Parcelize
data class IncomeOrderBean(
  @SerializedName("remark") val remark: String,
  @SerializedName("coins") val coins: Int,
  @SerializedName("order_id") val orderID: String,
  @SerializedName("created_time") val createdTime: Long
) : Parcelable {
  /**
   * Same shape as the data class default, except that the string fields are wrapped in single
   * quotes.
   */
  override fun toString(): String {
    return "IncomeOrderBean(remark='$remark', coins=$coins, orderID='$orderID', createdTime=$createdTime)"
  }
}
