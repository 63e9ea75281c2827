/*
 * Implements a sorted map whose smallest keys live in a 16-slot array of SortedMapEntry kept in
 * key order. Larger keys go to an overflow map that starts as an empty map and becomes a TreeMap
 * when first needed. A put pushes the array's largest entry into overflow when a slot is needed,
 * and removeAt pulls the smallest overflow entry back, so array keys stay below overflow keys.
 * Each mutator calls checkMutable first, and lookups cast the key to Comparable, so a
 * non-Comparable key throws ClassCastException.
 */
package net.sydalor.android.ads;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import net.sydalor.android.collections.EntrySetView;

// Keeps up to 16 entries in a sorted array; further entries go to the overflow map.
public final class SmallSortedMap extends AbstractMap {
    public static final int DEFAULT_FLAGS;
    public Object[] entries;
    public int entryCount;
    public boolean immutable;
    public volatile EntrySetView entrySetCache;
    public Map overflow;
    /**
     * A reversed view of the same TreeMap, replaced together with overflow in ensureOverflowMap.
     */
    public Map descendingOverflow;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SmallSortedMap() {
        Map map = Collections.emptyMap();
        this.overflow = map;
        this.descendingOverflow = this.overflow;
    }

    // Binary search over the array part; a negative result encodes -(insertionPoint + 1).
    public final int indexOf(Comparable comparable) {
        int size = this.entryCount - 1;
        int i = 0;
        if (size >= 0) {
            // The last array key is checked first, so a key above every stored key needs one
            // comparison: with keys 2, 5, 9, searching 12 returns -4, which is insertion point 3.
            int compareTo = comparable.compareTo(((SortedMapEntry) this.entries[size]).key);
            if (compareTo > 0) {
                return -(size + 2);
            }
            if (compareTo == 0) {
                return size;
            }
        }
        while (i <= size) {
            int i2 = (i + size) / 2;
            int compareTo2 = comparable.compareTo(((SortedMapEntry) this.entries[i2]).key);
            if (compareTo2 < 0) {
                size = i2 - 1;
            } else if (compareTo2 <= 0) {
                return i2;
            } else {
                i = i2 + 1;
            }
        }
        // Searching 3 in keys 2, 5, 9 narrows to index 1 and returns -2.
        return -(i + 1);
    }

    public final SortedMap ensureOverflowMap() {
        checkMutable();
        // The swap to a TreeMap happens only while overflow is empty, so no stored entries are
        // lost; a TreeMap already in place is returned as is.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    public final Object putEntry(Comparable comparable, Object obj) {
        checkMutable();
        int indexOf = indexOf(comparable);
        if (indexOf >= 0) {
            // An existing key keeps its slot and only its value changes; the old value is
            // returned.
            return ((SortedMapEntry) this.entries[indexOf]).setValue(obj);
        }
        checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        int i = -(indexOf + 1);
        // An insertion point of 16 or more means the key is above every array key, so it goes to
        // overflow.
        if (i >= 16) {
            return ensureOverflowMap().put(comparable, obj);
        }
        // With a full array the largest entry moves to overflow first; inserting at 3 then shifts
        // slots 3 to 14 up by one into 4 to 15.
        if (this.entryCount == 16) {
            SortedMapEntry last = (SortedMapEntry) this.entries[15];
            this.entryCount = 15;
            ensureOverflowMap().put(last.key, last.value);
        }
        // Copying 15 - i elements keeps writes within index 15 even when the tail holds unused
        // slots.
        System.arraycopy(this.entries, i, this.entries, i + 1, 15 - i);
        this.entries[i] = new SortedMapEntry(this, comparable, obj);
        this.entryCount++;
        return null;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final SortedMapEntry getEntry(int i) {
        // Bounds are checked against entryCount rather than the array length, so unused slots
        // cannot be read.
        if (i >= this.entryCount) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return (SortedMapEntry) this.entries[i];
    }

    public final void clear() {
        checkMutable();
        if (this.entryCount != 0) {
            this.entries = null;
            this.entryCount = 0;
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        return indexOf(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySetView(this, 4);
        }
        return this.entrySetCache;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
        int size = size();
        if (size != smallSortedMap.size()) {
            return false;
        }
        // When both array parts hold the same number of entries, they are compared slot by slot
        // and then by overflow; otherwise the whole entry sets are compared.
        int size2 = this.entryCount;
        if (size2 != smallSortedMap.entryCount) {
            return entrySet().equals(smallSortedMap.entrySet());
        }
        for (int i = 0; i < size2; i++) {
            if (!(getEntry(i).equals(smallSortedMap.getEntry(i)))) {
                return false;
            }
        }
        if (size2 != size) {
            return this.overflow.equals(smallSortedMap.overflow);
        }
        return true;
    }

    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int indexOf = indexOf(comparable);
        if (indexOf >= 0) {
            return ((SortedMapEntry) this.entries[indexOf]).value;
        }
        return this.overflow.get(comparable);
    }

    public final int hashCode() {
        int size = this.entryCount;
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            i += ((SortedMapEntry) this.entries[i2]).hashCode();
        }
        if (this.overflow.size() > 0) {
            return i + this.overflow.hashCode();
        }
        return i;
    }

    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int indexOf = indexOf(comparable);
        if (indexOf >= 0) {
            return removeAt(indexOf);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    public final int size() {
        return this.entryCount + this.overflow.size();
    }

    public final Set overflowEntrySet() {
        return this.overflow.isEmpty() ? Collections.emptySet() : this.overflow.entrySet();
    }

    // Removes the array entry at i and refills the freed slot with the smallest overflow entry.
    public final Object removeAt(int i) {
        checkMutable();
        Object value = ((SortedMapEntry) this.entries[i]).value;
        System.arraycopy(this.entries, i + 1, this.entries, i, this.entryCount - i - 1);
        this.entryCount--;
        if (!this.overflow.isEmpty()) {
            // Overflow is non-empty here, so ensureOverflowMap returns the existing TreeMap, whose
            // first entry has the smallest key. Removing slot 4 from 16 entries shifts slots 5 to
            // 15 down by one, and then that smallest entry fills slot 15.
            Iterator it = ensureOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entries[this.entryCount] = new SortedMapEntry(this, (Comparable) entry.getKey(), entry.getValue());
            this.entryCount++;
            it.remove();
        }
        return value;
    }
}
