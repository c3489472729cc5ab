/*
 * Defines one page of income orders, with the offset value returned alongside the order list.
 */
package com.quadevik.mitevel.payment.data

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import kotlinx.parcelize.Parcelize

/**
 * Each list entry is parsed as an IncomeOrderBean.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
@Parcelize
data class IncomesResult(
  @SerializedName("offset") val offset: Long,
  @SerializedName("lists") val lists: List<IncomeOrderBean>
) : Parcelable
