/*
 * Acts as a Parcelable creator for two types chosen by a code fixed at construction. Both methods
 * switch on that code, so created arrays match the created objects.
 */
package net.sydalor.android.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzr;
import com.google.android.gms.internal.ads.zzs;

/**
 * Creates zzs objects for type 0 and zzr objects for any other type.
 */
public final class ParcelCreator implements Parcelable.Creator<Object> {
  public final int type;

  public ParcelCreator(int type) {
    this.type = type;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (this.type) {
      case 0:
        return new zzs(parcel);
      // Any nonzero type, not only 1, selects zzr.
      default:
        return new zzr(parcel);
    }
  }

  @Override
  public final Object[] newArray(int size) {
    switch (this.type) {
      case 0:
        return new zzs[size];
      default:
        return new zzr[size];
    }
  }
}
