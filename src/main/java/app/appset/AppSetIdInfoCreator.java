/*
 * Rebuilds a zza from a parcel of numbered fields. The loop walks field headers up to the end
 * position it was given, keeps fields 1 and 2 as strings and skips any other field.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppSetIdInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String id = null;
    String scope = null;

    int headerId = SafeParcelReader.t(parcel);
    while (parcel.dataPosition() < headerId) {
      int objectId = parcel.readInt();
      // The low 16 bits of each header pick the field, so 0x00020002 & 65535 gives 2. A repeated
      // field overwrites the earlier value, and an absent one stays null.
      switch (65535 & objectId) {
        case 1:
          id = SafeParcelReader.f(objectId, parcel);
          break;
        case 2:
          scope = SafeParcelReader.f(objectId, parcel);
          break;
        default:
          SafeParcelReader.s(objectId, parcel);
          break;
      }
    }
    SafeParcelReader.k(headerId, parcel);
    return new com.google.android.gms.appset.zza(id, scope);
  }

  @Override
  public final Object[] newArray(int size) {
    return new com.google.android.gms.appset.zza[size];
  }
}
