/*
 * Holds the user shown with a comment, read from JSON under the named keys and parcelable so it
 * can travel in a bundle.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

import kotlinx.parcelize.Parcelize

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
@Parcelize
data class CommentUser(
    @SerializedName("avatar") val avatar: String,
    @SerializedName("name") val name: String,
    @SerializedName("uid") val uid: Long,
) : Parcelable
