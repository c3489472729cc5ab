/*
 * Holds one news comment parsed from JSON, with its nested replies and author, and lets a list
 * differ compare and update comments. areContentsTheSame decides whether a row changed, and
 * getChangePayload then reports only the like flag and count that differ. The class writes itself
 * to a Parcel by hand, and CREATOR reads the fields back in the same order, recursing into each
 * reply and handing the author to CommentUser.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import diff.DiffItem

/**
 * Each field binds to the snake_case JSON key in its SerializedName annotation, so renaming a
 * Kotlin property leaves the JSON form unchanged.
 */
@JsonAdapter(value = ExtReflectiveTypeAdapterFactory::class)
data class NewsComment(
    @field:SerializedName(value = "comment_id") val commentId : Long = 0,
    @field:SerializedName(value = "content") val content : String = "",
    @field:SerializedName(value = "create_ts") val createTs : Long,
    @field:SerializedName(value = "is_like") var isLike : Boolean,
    @field:SerializedName(value = "like_num") var likeNum : Long,
    @field:SerializedName(value = "reply_comment") var replyComments : List<NewsComment>?,
    @field:SerializedName(value = "reply_comment_num") var replyCommentNum : Long,
    @field:SerializedName(value = "user") val user : CommentUser
) : DiffItem, Parcelable{

    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        return false
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // Anything that is not a NewsComment counts as changed.
        val newData = newItem as? NewsComment ?: return false
        if(commentId != newData.commentId) return false
        // A null reply list and an empty one differ here, because a null list's size is null
        // rather than 0, so going from no list to an empty list counts as changed.
        if(replyComments?.size != newData.replyComments?.size) return false
        replyComments?.forEachIndexed { index, newsComment ->
            val newReply = newData.replyComments?.get(index) ?: return false
            if(
                newsComment.commentId != newReply.commentId ||
                newsComment.isLike != newReply.isLike ||
                newsComment.likeNum != newReply.likeNum
            ) return false
        }
        if(!replyComments.isNullOrEmpty() &&
            (commentId != newData.commentId ||
                    isLike != newData.isLike ||
                    likeNum != newData.likeNum)
        ) return false
        return true
    }

    override fun getChangePayload(newItem: DiffItem): Any? {
        val newData = newItem as? NewsComment
        if (newData == null){
            return false
        }
        // Only changed fields go into the Bundle, always with the new item's values, so an empty
        // Bundle means neither the like flag nor the count changed.
        val bundle = Bundle()
        if(isLike != newData.isLike){
            bundle.putBoolean("isLike", newData.isLike)
        }
        if(likeNum != newData.likeNum){
            bundle.putLong("likeNum",newData.likeNum)
        }
        return bundle
    }

    override fun toString(): String {
        return "Comment(commentId=$commentId, content='$content', createTs=$createTs, isLike=$isLike, " +
                "likeNum=$likeNum, replyComments=$replyComments, replyCommentNum=$replyCommentNum, user=$user)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(commentId)
        parcel.writeString(content)
        parcel.writeLong(createTs)
        parcel.writeInt(if(isLike) 1 else 0)
        parcel.writeLong(likeNum)
        // Replies go out as a presence flag, then the count and each reply in turn; two replies
        // write 1, then 2, then two full comment records.
        if(replyComments == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(replyComments!!.size)
            replyComments?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(replyCommentNum)
        // createFromParcel reads in this same order, so adding or reordering a field means
        // changing both methods together.
        user.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<NewsComment> {
        override fun createFromParcel(parcel: Parcel): NewsComment {
            return NewsComment(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { count ->
                    ArrayList<NewsComment>(count).apply {
                        for (i in 0 until count){
                            add(
                                CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                },
                parcel.readLong(),
                parcelableCreator<CommentUser>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewsComment?> {
            return arrayOfNulls(size)
        }
    }
}
