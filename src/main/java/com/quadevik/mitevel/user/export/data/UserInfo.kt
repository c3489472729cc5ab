/*
 * Holds a user's profile as JSON and as a Parcelable, with Gson keys fixed by @SerializedName and
 * Parcel code generated by @Parcelize.
 */
package com.quadevik.mitevel.user.export.data

import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson uses the named factory here; uid, nickName and sex are non-null with 0 or empty defaults,
 * while avatar, birthday, the three counts and inviteCode default to null.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
@Parcelize
data class UserInfo(
    @SerializedName("uid") val uid: Long = 0L,
    @SerializedName("nickname") val nickName: String = "",
    @SerializedName("sex") val sex: Int = 0,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("fans_count") val fansCount: Long? = null,
    @SerializedName("follow_count") val followCount: Long? = null,
    @SerializedName("friend_count") val friendCount: Long? = null,
    @SerializedName("invite_code") val inviteCode: String? = null
) : Parcelable
