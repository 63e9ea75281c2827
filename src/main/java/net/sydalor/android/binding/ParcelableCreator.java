/*
 * Rebuilds saved-state and data objects from a Parcel, for many unrelated types, with a single
 * Parcelable.Creator class. The kind given at construction picks the type, and createFromParcel
 * and newArray switch on the same kind, so one instance always yields one type. Kinds 0 to 28 each
 * have a case; any other value, such as 29 or -1, falls through to NamedSavedState. Parcel reads
 * are sequential, so each case must read values in exactly the order and types the matching writer
 * wrote them. Whatever a constructor given the parcel reads comes first.
 */
package net.sydalor.android.binding;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.databinding.ObservableParcelable;
import androidx.fragment.app.a0;
import androidx.fragment.app.b_2;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.StreamKey;
import androidx.preference.a_2;
import androidx.preference.c_2;
import androidx.preference.d_2;
import androidx.preference.k;
import androidx.preference.n;
import androidx.preference.o;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import net.sydalor.android.calendar.CalendarMonth;
import net.sydalor.android.fragments.BackStackState;
import net.sydalor.android.fragments.LaunchInfo;
import net.sydalor.android.fragments.ManagerState;
import net.sydalor.android.fragments.NamedSavedState;
import net.sydalor.android.geometry.Bounds;
import net.sydalor.android.layout.LayoutState;
import net.sydalor.android.savedstate.CheckedSavedState;
import net.sydalor.android.savedstate.IntSavedState;
import net.sydalor.android.selection.SelectionState;
import net.sydalor.android.slider.SliderState;
import net.sydalor.android.slider.ViewSavedState;

public final class ParcelableCreator implements Parcelable.Creator {

    /**
     * Fixed per instance. The same value must drive both switches so the arrays from newArray
     * match the objects from createFromParcel.
     */
    public final int kind;
    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (kind) {
            case 0: {
                // The nested parcelable is read with this class's class loader.
                return new ObservableParcelable(source.readParcelable(ParcelableCreator.class.getClassLoader()));
            }
            case 1: {
                return new ResultReceiver(source);
            }
            case 2: {
                return new ParcelImpl(source);
            }
            case 3: {
                // The constructor consumes its part of the parcel first. Then come two floats, a
                // list of Float, the step float and a boolean array.
                SliderState sliderState = new SliderState(source);
                sliderState.valueFrom = source.readFloat();
                sliderState.valueTo = source.readFloat();
                ArrayList arrayList = new ArrayList();
                sliderState.values = arrayList;
                source.readList(arrayList, Float.class.getClassLoader());
                sliderState.stepSize = source.readFloat();
                // Only element 0 of the boolean array is used, so a written array of length 1 such
                // as {true} sets focused to true.
                sliderState.focused = source.createBooleanArray()[0];
                return sliderState;
            }
            case 4: {
                return new ViewSavedState(source);
            }
            case 5: {
                return new DrmInitData(source);
            }
            case 6: {
                return new StreamKey(source);
            }
            case 7: {
                LayoutState layoutState = new LayoutState();
                layoutState.first = source.readInt();
                layoutState.second = source.readInt();
                // Only exactly 1 counts as enabled; 0 or 2 both give false.
                layoutState.enabled = source.readInt() == 1;
                int length = source.readInt();
                // A count of 0 or less leaves values unassigned. Parcel.readIntArray reads its own
                // length prefix and throws if it differs from the array size, so the count read
                // here must equal that prefix.
                if (length > 0) {
                    int[] values = new int[length];
                    layoutState.values = values;
                    source.readIntArray(values);
                }
                return layoutState;
            }
            case 8: {
                // Built with the no-argument constructor, so the parcel holds only the int read
                // next.
                IntSavedState intState = new IntSavedState();
                intState.value = source.readInt();
                return intState;
            }
            case 9: {
                CheckedSavedState checkedState = new CheckedSavedState(source);
                // Any nonzero byte means checked, e.g. 1 or -1.
                checkedState.checked = source.readByte() != 0;
                return checkedState;
            }
            case 10: {
                SelectionState selectionState = new SelectionState(source);
                // readValue can return null, so selected may be null. A non-Integer value throws
                // ClassCastException.
                selectionState.selected = (Integer) source.readValue(SelectionState.class.getClassLoader());
                return selectionState;
            }
            case 11: {
                // Java evaluates arguments left to right, so the four ints are passed in the order
                // they were written.
                return new Bounds(source.readInt(), source.readInt(), source.readInt(), source.readInt());
            }
            case 12: {
                return new DateValidatorPointBackward(source.readLong());
            }
            case 13: {
                return new DateValidatorPointForward(source.readLong());
            }
            case 14: {
                // The two ints go to the factory in read order.
                return CalendarMonth.create(source.readInt(), source.readInt());
            }
            case 15: {
                RangeDateSelector rangeDateSelector = new RangeDateSelector();
                // Both values are nullable Longs read with readValue, first d and then e.
                rangeDateSelector.d = (Long) source.readValue(Long.class.getClassLoader());
                rangeDateSelector.e = (Long) source.readValue(Long.class.getClassLoader());
                return rangeDateSelector;
            }
            case 16: {
                SingleDateSelector singleDateSelector = new SingleDateSelector();
                singleDateSelector.c = (Long) source.readValue(Long.class.getClassLoader());
                return singleDateSelector;
            }
            case 17: {
                // The parcel is passed to the constructor first, so the string read next follows
                // whatever that constructor consumes.
                a_2 stringState = new a_2(source);
                stringState.b = source.readString();
                return stringState;
            }
            case 18: {
                c_2 valueState = new c_2(source);
                valueState.b = source.readString();
                return valueState;
            }
            case 19: {
                d_2 setState = new d_2(source);
                int count = source.readInt();
                setState.b = new HashSet();
                String[] values = new String[count];
                // readStringArray also checks its own length prefix against the array size. Adding
                // into a HashSet collapses duplicates, so written values {"x", "x"} give a set of
                // one element.
                source.readStringArray(values);
                Collections.addAll(setState.b, values);
                return setState;
            }
            case 20: {
                k intState = new k(source);
                intState.b = source.readInt();
                return intState;
            }
            case 21: {
                n rangeState = new n(source);
                rangeState.b = source.readInt();
                rangeState.c = source.readInt();
                rangeState.d = source.readInt();
                return rangeState;
            }
            case 22: {
                o checkedState = new o(source);
                // Only an int of exactly 1 becomes true.
                checkedState.b = source.readInt() == 1;
                return checkedState;
            }
            case 23: {
                IBinder readStrongBinder = source.readStrongBinder();
                // The binder is read from the parcel and handed to the constructor unchanged.
                return new zzd(readStrongBinder);
            }
            case 24: {
                return new b_2(source);
            }
            case 25: {
                return new BackStackState(source);
            }
            case 26: {
                LaunchInfo launchInfo = new LaunchInfo();
                launchInfo.key = source.readString();
                launchInfo.requestCode = source.readInt();
                return launchInfo;
            }
            case 27: {
                ManagerState managerState = new ManagerState();
                // These defaults are overwritten by the reads below. createStringArrayList returns
                // null for a list written as null, so stateKeys can end up null.
                managerState.primaryId = null;
                managerState.stateKeys = new ArrayList();
                managerState.states = new ArrayList();
                managerState.activeIds = source.createStringArrayList();
                managerState.addedIds = source.createStringArrayList();
                // Nested records are rebuilt through their own CREATOR objects, so their layout
                // must match those creators as well.
                managerState.records = source.createTypedArray(b_2.CREATOR);
                // index comes after the three collections, so any change to this order must also
                // be made in the writer.
                managerState.index = source.readInt();
                managerState.primaryId = source.readString();
                managerState.stateKeys = source.createStringArrayList();
                managerState.states = source.createTypedArrayList(BackStackState.CREATOR);
                managerState.launchInfos = source.createTypedArrayList(LaunchInfo.CREATOR);
                return managerState;
            }
            case 28: {
                return new a0(source);
            }
            default: {
                NamedSavedState namedState = new NamedSavedState(source);
                namedState.name = source.readString();
                return namedState;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: {
                return new ObservableParcelable[size];
            }
            case 1: {
                return new ResultReceiver[size];
            }
            case 2: {
                return new ParcelImpl[size];
            }
            case 3: {
                return new SliderState[size];
            }
            case 4: {
                return new ViewSavedState[size];
            }
            case 5: {
                return new DrmInitData[size];
            }
            case 6: {
                return new StreamKey[size];
            }
            case 7: {
                return new LayoutState[size];
            }
            case 8: {
                return new IntSavedState[size];
            }
            case 9: {
                return new CheckedSavedState[size];
            }
            case 10: {
                return new SelectionState[size];
            }
            case 11: {
                return new Bounds[size];
            }
            case 12: {
                return new DateValidatorPointBackward[size];
            }
            case 13: {
                return new DateValidatorPointForward[size];
            }
            case 14: {
                return new CalendarMonth[size];
            }
            case 15: {
                return new RangeDateSelector[size];
            }
            case 16: {
                return new SingleDateSelector[size];
            }
            case 17: {
                return new a_2[size];
            }
            case 18: {
                return new c_2[size];
            }
            case 19: {
                return new d_2[size];
            }
            case 20: {
                return new k[size];
            }
            case 21: {
                return new n[size];
            }
            case 22: {
                return new o[size];
            }
            case 23: {
                return new zzd[size];
            }
            case 24: {
                return new b_2[size];
            }
            case 25: {
                return new BackStackState[size];
            }
            case 26: {
                return new LaunchInfo[size];
            }
            case 27: {
                return new ManagerState[size];
            }
            case 28: {
                return new a0[size];
            }
            default: {
                return new NamedSavedState[size];
            }
        }
    }
}
