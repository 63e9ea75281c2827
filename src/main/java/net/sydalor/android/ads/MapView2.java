/*
 * Serves as either the entry-set view (mode 0) or the key-set view of a CompactHashMap, holding no
 * data of its own so changes pass straight through to the map. Each lookup, iteration and removal
 * first asks delegateOrNull(). When that returns a map, the work goes to that map's own entrySet
 * or keySet; otherwise it runs against the compact arrays through indexOf, requireValues,
 * MapHashing.removeEntry and moveLastEntry. clear and size behave the same in both modes.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzfvm;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Mode 0 is the map's entry set; any other mode is its key set.
public final class MapView2 extends AbstractSet {
    public final int mode;
    public final CompactHashMap map;

    public MapView2(CompactHashMap compactHashMap, int i) {
        this.mode = i;
        this.map = compactHashMap;
    }

    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    public final boolean contains(Object obj) {
        boolean found;
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map delegate = compactHashMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                int index = compactHashMap.indexOf(entry.getKey());
                // An entry counts as contained only when its key is present and the value stored
                // at that index matches its value under zzfvm.zza; index -1 means the key is
                // absent.
                if (index == -1 || !zzfvm.zza(compactHashMap.requireValues()[index], entry.getValue())) {
                    found = false;
                } else {
                    found = true;
                }
                return found;
            default:
                return this.map.containsKey(obj);
        }
    }

    public final Iterator iterator() {
        int i = this.mode;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                Map entryDelegate = compactHashMap.delegateOrNull();
                if (entryDelegate != null) {
                    return entryDelegate.entrySet().iterator();
                }
                // The argument picks what the iterator yields: 1 here for entries, 0 below for
                // keys.
                return new MapIterator(compactHashMap, 1);
            default:
                Map keyDelegate = compactHashMap.delegateOrNull();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().iterator();
                }
                return new MapIterator(compactHashMap, 0);
        }
    }

    public final boolean remove(Object obj) {
        boolean removed;
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map entryDelegate = compactHashMap.delegateOrNull();
                if (entryDelegate != null) {
                    return entryDelegate.entrySet().remove(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // When needsAllocArrays() reports true, the removal stops with false before the
                // table or arrays are read.
                if (compactHashMap.needsAllocArrays()) {
                    return false;
                }
                int mask = compactHashMap.hashTableMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object table = compactHashMap.table;
                Objects.requireNonNull(table);
                // Key and value go to removeEntry together so the pair is matched as a whole; a
                // result of -1 is treated as no match and returns false with no further change
                // here.
                int index = MapHashing.removeEntry(key, value, mask, table, compactHashMap.requireEntries(), compactHashMap.requireKeys(), compactHashMap.requireValues());
                if (index == -1) {
                    return false;
                }
                // The freed slot is refilled by moveLastEntry before the count drops, and metadata
                // rises by 32 on every successful removal.
                compactHashMap.moveLastEntry(index, mask);
                compactHashMap.entryCount--;
                compactHashMap.metadata += 32;
                return true;
            default:
                CompactHashMap keyMap = this.map;
                Map keyDelegate = keyMap.delegateOrNull();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().remove(obj);
                }
                // Testing against the NOT_FOUND sentinel instead of null lets the removal of a key
                // mapped to null still report true.
                if (keyMap.removeHelper(obj) != CompactHashMap.NOT_FOUND) {
                    removed = true;
                } else {
                    removed = false;
                }
                return removed;
        }
    }

    public final int size() {
        switch (this.mode) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
