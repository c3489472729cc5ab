/*
 * Describes one user message as JSON and as a Parcelable: each @SerializedName fixes the
 * snake_case key Gson reads and writes for a property, and @Parcelize generates the Parcel code so
 * an instance can travel in a Bundle or Intent.
 */
package com.quadevik.mitevel.user.export.data

import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class with the factory named here, not its default reflective adapter; the key
 * "images" fills the single String imageUrl, and status defaults to 0, the code MessageStatus
 * gives Ready.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
@Parcelize
data class MessageInfoV2(
    @SerializedName("message_id") val messageId: Long = 0L,
    @SerializedName("title") val title: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("images") val imageUrl: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("news_id") val newsId: String? = null,
    @SerializedName("comment_id") val commentId: Long? = null,
    @SerializedName("reply_comment_id") val replyCommentId: Long? = null,
    @SerializedName("reply_comment") val replyComment: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("uid") val fromUid: Long = 0L,
    @SerializedName("to_uid") val toUid: Long = 0L,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("created_time") val time: Long = 0L,
    @SerializedName("action") val action: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("is_like") val isLike: Boolean? = null
) : Parcelable
