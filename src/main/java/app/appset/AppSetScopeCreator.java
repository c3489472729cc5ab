/*
 * Rebuilds a zzc from a parcel of numbered fields, keeping field 1 as a string and field 2 as an
 * int and skipping every other field.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppSetScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String id = null;
    // These defaults are what the result carries when a field is absent: a null id and a scope of
    // 0.
    int scope = 0;

    int headerId = SafeParcelReader.t(parcel);
    while (parcel.dataPosition() < headerId) {
      int objectId = parcel.readInt();
      switch (65535 & objectId) {
        case 1:
          id = SafeParcelReader.f(objectId, parcel);
          break;
        case 2:
          scope = SafeParcelReader.o(objectId, parcel);
          break;
        default:
          SafeParcelReader.s(objectId, parcel);
          break;
      }
    }
    SafeParcelReader.k(headerId, parcel);
    return new zzc(id, scope);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzc[size];
  }
}
