/*
 * Holds a thumbnail's width, height and url. Gson fills it from JSON through
 * ExtReflectiveTypeAdapterFactory, and it moves between Android components as a Parcelable.
 * writeToParcel writes width, height and url in that order, and VideoThumbnailCreator reads them
 * back in the same order.
 */
package com.quadevik.mitevel.video.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VideoThumbnail(@SerializedName("width") val width : Int,
                     @SerializedName("height") val height : Int,
                     @SerializedName("url") val url : String
                     ) : Parcelable {
  override fun describeContents() = 0
  override fun toString(): String {
    return "VideoThumbnail(width=$width, height=$height, url='$url')"
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(width)
    out.writeInt(height)

    out.writeString(url)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<VideoThumbnail> = VideoThumbnailCreator()
  }

  class VideoThumbnailCreator : Parcelable.Creator<VideoThumbnail> {
    /**
     * readString() can return null, so !! throws if no string sits at this position; writeToParcel
     * always writes the non-null url.
     */
    override fun createFromParcel(parcel: Parcel)
        = VideoThumbnail(parcel.readInt(), parcel.readInt(), parcel.readString()!!)

    override fun newArray(size: Int): Array<VideoThumbnail?> {
      return arrayOfNulls(size)
    }

  }

}
