/*
 * List of primitive longs backed by a growable array. Boxed Long access comes through the List
 * methods, and unboxed access through zza, zzd and zzg. Elements live in values[0..size); slots
 * past size are spare capacity. Each mutator calls ensureIsMutable first. EMPTY is a shared
 * instance built with false passed to the base constructor, and zzf copies the contents into an
 * array of a requested capacity.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzgzs;
import com.google.android.gms.internal.ads.zzgzu;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import net.sydalor.android.camera.CamMathUtils;
import net.sydalor.android.factory.FactoryDefinitions;

public final class LongArrayList extends AbstractLongList implements RandomAccess, zzgzs, LongListMarker {
    public static final LongArrayList EMPTY;
    /**
     * Shared by every zero-capacity copy made through zzf(0), as well as by EMPTY.
     */
    public static final long[] EMPTY_ARRAY = new long[0];
    public long[] values;
    public int size;

    @Override
    public final void add(int position, Object element) {
        long longValue = (Long) element;
        ensureIsMutable();
        // position may equal size, which appends at the end.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(CamMathUtils.concatInts(position, size, "Index:", ", Size:"));
        }
        int i2 = position + 1;
        long[] jArr = this.values;
        int length = jArr.length;
        // When there is spare room, the tail shifts right by one in place.
        if (size < length) {
            System.arraycopy(jArr, position, jArr, i2, size - position);
        } else {
            // When full, a larger array from growCapacity is filled with the head and the tail
            // around the gap in one pass.
            long[] jArr2 = new long[FactoryDefinitions.growCapacity(length, 3, 2, 1, 10)];
            System.arraycopy(values, 0, jArr2, 0, position);
            System.arraycopy(values, position, jArr2, i2, size - position);
            values = jArr2;
        }
        values[position] = longValue;
        size++;
        modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        Long l2 = (Long) obj;
        zzg(l2.longValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = zzgzu.a;
        collection.getClass();
        // Other collections are added element by element by the base class; a LongArrayList is
        // bulk-copied.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList longArrayList = (LongArrayList) collection;
        int i = longArrayList.size;
        // Adding an empty list returns false and leaves modCount unchanged.
        if (i == 0) {
            return false;
        }
        int i2 = size;
        // Guards the int sum: size Integer.MAX_VALUE - 1 plus 2 would wrap negative, so it throws
        // OutOfMemoryError instead.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        long[] jArr = values;
        // Grows to exactly the new size, with no spare capacity.
        if (i3 > jArr.length) {
            values = Arrays.copyOf(jArr, i3);
        }
        System.arraycopy(longArrayList.values, 0, values, size, longArrayList.size);
        size = i3;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongArrayList)) {
            // Lists of other types are compared element by element by the base class.
            return super.equals(obj);
        }
        LongArrayList longArrayList = (LongArrayList) obj;
        if (size != longArrayList.size) {
            return false;
        }
        long[] jArr = longArrayList.values;
        // Only the first size slots are compared, so differing capacity or stale spare slots do
        // not matter.
        for (int i = 0; i < size; i++) {
            if (values[i] != jArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Long.valueOf(values[i]);
    }

    @Override
    public final int hashCode() {
        int iHashCode = 1;
        for (int i = 0; i < size; i++) {
            long j = values[i];
            Charset charset = zzgzu.a;
            // Uses the List.hashCode formula with Long's hash per element, so it matches a
            // List<Long> of the same values; [1] gives 31 * 1 + 1 = 32.
            iHashCode = (iHashCode * 31) + ((int) (j ^ (j >>> 32)));
        }
        return iHashCode;
    }

    @Override
    public final int indexOf(Object obj) {
        // Non-Long arguments, including null and an Integer of the same value, are never found.
        if (!(obj instanceof Long)) {
            return -1;
        }
        long jLongValue = ((Long) obj).longValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            if (values[i] == jLongValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        long[] jArr = values;
        long j = jArr[i];
        int i2 = size;
        // Removing the last element needs no shift.
        if (i < i2 - 1) {
            System.arraycopy(jArr, i + 1, jArr, i, i2 - i - 1);
        }
        size--;
        modCount++;
        return Long.valueOf(j);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureIsMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        long[] jArr = values;
        // Moves the elements from i2 onward down to i and shrinks size by the range width; with
        // size 5, removeRange(1, 3) keeps the elements first at 0, 3 and 4.
        System.arraycopy(jArr, i2, jArr, i, size - i2);
        size -= i2 - i;
        modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unboxes the new value, stores it through zzd, and returns the old value boxed.
        return Long.valueOf(zzd(i, ((Long) obj).longValue()));
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final long zza(int i) {
        checkIndex(i);
        return values[i];
    }

    @Override
    public final long zzd(int i, long j) {
        ensureIsMutable();
        checkIndex(i);
        long[] jArr = values;
        long j2 = jArr[i];
        jArr[i] = j;
        return j2;
    }

    @Override
    public final zzgzs zzf(int i) {
        // The capacity must be at least size, so a list of size 4 throws IllegalArgumentException
        // for zzf(2).
        if (i < size) {
            throw new IllegalArgumentException();
        }
        long[] jArrCopyOf = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(values, i);
        return new LongArrayList(jArrCopyOf, size, true);
    }

    @Override
    public final void zzg(long j) {
        ensureIsMutable();
        int i = size;
        long[] jArr = values;
        // When the array is full, it grows before the value is appended at index size.
        if (i == jArr.length) {
            long[] jArr2 = new long[FactoryDefinitions.growCapacity(jArr.length, 3, 2, 1, 10)];
            System.arraycopy(jArr, 0, jArr2, 0, size);
            values = jArr2;
        }
        long[] jArr3 = values;
        int i2 = size;
        size = i2 + 1;
        jArr3[i2] = j;
    }

    static {
        LongArrayList longArrayList = new LongArrayList(EMPTY_ARRAY, 0, false);
        EMPTY = longArrayList;
    }

    /**
     * The array is used as given rather than copied, and size must not exceed its length.
     */
    public LongArrayList(long[] jArr, int i, boolean z) {
        super(z);
        this.values = jArr;
        this.size = i;
    }

    public final void checkIndex(int i) {
        // Valid indexes run from 0 to size - 1; capacity beyond size cannot be addressed.
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException(CamMathUtils.concatInts(i, size, "Index:", ", Size:"));
        }
    }
}
