/*
 * Adds lazily built, softly held count caches to a two-way map. valueSet and keySet each build a
 * Multiset from one direction's stored values on first use and keep it behind a SoftReference, so
 * the garbage collector may drop it under memory pressure and the next call rebuilds it. The
 * mutating overrides run the base operation first and then patch a cache only while it is still
 * alive, so a cleared cache is not updated but rebuilt later from the maps.
 */
package net.sydalor.android.cache;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SoftCachedBiMap extends BaseBiMap {
    public transient SoftReference keyCounts;
    public transient SoftReference valueCounts;

    /**
     * Null-safe read: returns null both for a field not yet set and for a referent the collector
     * has cleared.
     */
    public static Object dereference(SoftReference softRef) {
        return softRef == null ? null : softRef.get();
    }

    @Override
    public final Set valueSet() {
        Multiset values = (Multiset) dereference(valueCounts);
        if (values == null) {
            values = HashMultiset.create(keyToValue.values());
            valueCounts = new SoftReference(values);
        }
        // The returned set is a read-only view over the cached multiset, so it reflects later adds
        // and removes while that multiset stays reachable.
        Set set = values.elementSet();
        return Collections.unmodifiableSet(set);
    }

    @Override
    public final Set keySet() {
        Multiset keys = (Multiset) dereference(keyCounts);
        if (keys == null) {
            keys = HashMultiset.create(valueToKey.values());
            keyCounts = new SoftReference(keys);
        }
        Set set = keys.elementSet();
        return Collections.unmodifiableSet(set);
    }

    @Override
    public final Object removeKey(Object key) {
        Object entry = super.removeKey(key);
        Multiset values = (Multiset) dereference(valueCounts);
        if (values != null) {
            // Multiset.remove drops one occurrence and returns false if there was none, so this
            // throws IllegalStateException when the live cache did not hold the removed entry.
            Preconditions.checkState(values.remove(entry));
        }
        return entry;
    }

    @Override
    public final Object removeEntry(Object key, boolean reverse) {
        Object entry = super.removeEntry(key, reverse);
        Multiset values = (Multiset) dereference(keyCounts);
        if (values != null) {
            Preconditions.checkState(values.remove(entry));
        }
        return entry;
    }

    @Override
    public final void insert(Object key, Object value) {
        super.insert(key, value);
        Multiset values = (Multiset) dereference(valueCounts);
        if (values != null) {
            Preconditions.checkState(values.add(value));
        }
    }

    @Override
    public final void insertReplacing(Object key, Object value, boolean reverse) {
        super.insertReplacing(key, value, reverse);
        Multiset counts = (Multiset) dereference(keyCounts);
        if (counts != null) {
            Preconditions.checkState(counts.add(value));
        }
    }

    @Override
    public final Set valuesOf(final Object key) {
        return new ValuesView(this, keyToValue, key, key, 0);
    }

    public SoftCachedBiMap(Map map, Map reversed, int i) {
        super(map, reversed, i);
    }
}
