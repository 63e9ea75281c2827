/*
 * Saves a boolean flag and an int value on top of the superclass view state.
 */
package net.sydalor.android.savedview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * Saved view state holding a flag and an integer value.
 */
public final class SavedViewState extends AbsSavedState {
  public boolean flag;

  public int value;

  public SavedViewState(Parcel in) {
    super(in, null);
    // The flag is stored as an int, 1 or 0. It must be read before value to mirror the order used
    // in writeToParcel.
    this.flag = in.readInt() != 0;
    this.value = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(flag ? 1 : 0);
    out.writeInt(value);
  }

  public SavedViewState(Parcelable superState) {
    super(superState);
  }

  public static final Creator<SavedViewState> CREATOR =
      new net.sydalor.android.parcelable.SavedViewStateCreator(8);
}
