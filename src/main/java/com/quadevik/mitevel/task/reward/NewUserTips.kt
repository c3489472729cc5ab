/*
 * Gson model for one tip whose text defaults to empty, read through the annotated adapter factory.
 */
package com.quadevik.mitevel.task.reward

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NewUserTips(
    @SerializedName("text") val text: String = ""
)
