/*
 * Carries six integer values keyed by resolution names. Gson fills it from JSON through
 * ExtReflectiveTypeAdapterFactory, and it moves between Android components as a Parcelable.
 * writeToParcel writes the six ints in declaration order, and VideoRatesCreator reads them back in
 * that same order.
 */
package com.quadevik.mitevel.video.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VideoRates(@SerializedName("p144") val p144 : Int,
                      @SerializedName("p240") val p240 : Int,
                      @SerializedName("p360") val p360 : Int,
                      @SerializedName("p480") val p480 : Int,
                      @SerializedName("p540") val p540 : Int,
                      @SerializedName("p720") val p720 : Int
                      ) : Parcelable {
  override fun describeContents() = 0
  /**
   * Each int fills the next slot, so changing this order without changing createFromParcel would
   * silently swap values between resolutions.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(p144)
    out.writeInt(p240)
    out.writeInt(p360)
    out.writeInt(p480)
    out.writeInt(p540)
    out.writeInt(p720)

  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<VideoRates> = VideoRatesCreator()
  }

  class VideoRatesCreator : Parcelable.Creator<VideoRates> {
    override fun createFromParcel(parcel: Parcel) = VideoRates(
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt()
    )

    override fun newArray(size: Int): Array<VideoRates?> {
      return arrayOfNulls(size)
    }

  }

}
