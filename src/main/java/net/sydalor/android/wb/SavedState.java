/*
 * View state that carries one refreshing flag on top of the superclass state. writeToParcel writes
 * the super state first and then a single byte, and the Parcel constructor reads them back in that
 * same order.
 */
package net.sydalor.android.wb;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import net.sydalor.android.sn.ParcelableCreator;

public final class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(7);
    public final boolean wasRefreshing;

    public SavedState(final Parcelable superState, final boolean wasRefreshing) {
        super(superState);
        this.wasRefreshing = wasRefreshing;
    }

    public SavedState(final Parcel parcel) {
        super(parcel);
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        wasRefreshing = (parcel.readByte() != 0);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int parcelableFlags) {
        super.writeToParcel(parcel, parcelableFlags);
        parcel.writeByte(wasRefreshing ? (byte) 1 : (byte) 0);
    }
}
