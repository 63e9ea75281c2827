/*
 * NavigableSet view over the keys of a NavigableMap. Each navigation query calls the matching key
 * method of the map. Each range or descending view wraps the derived map in a new set with the
 * same owner, so all views stay backed by one map. pollFirst and pollLast take the first element
 * of an iterator and then remove it through that iterator.
 */
package net.sydalor.android.ads;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.SortedMap;
import java.util.SortedSet;

public final class MapBackedNavigableSet extends ForwardingNavigableSet implements NavigableSet {
    /**
     * Passed unchanged to every derived view.
     */
    public final Owner2 owner;

    public MapBackedNavigableSet(Owner2 owner, NavigableMap navigableMap) {
        super(owner, navigableMap);
        // A null owner throws NullPointerException, though only after the base constructor has
        // run.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final SortedMap sortedMap() {
        // Exposes the base class's backingMap; the navigation methods cast it to NavigableMap to
        // reach key queries.
        return (NavigableMap) this.backingMap;
    }

    @Override // java.util.NavigableSet
    public final Object ceiling(Object e) {
        // Returns the least key >= e, or null if there is none; floor, higher and lower follow the
        // matching NavigableMap rules.
        return ((NavigableMap) sortedMap()).ceilingKey(e);
    }

    @Override // java.util.NavigableSet
    public final Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override // java.util.NavigableSet
    public final NavigableSet descendingSet() {
        // The map's descending view reverses the order, so the new set iterates from the largest
        // key down.
        NavigableMap navigableMapDescendingMap = ((NavigableMap) sortedMap()).descendingMap();
        Owner2 owner2 = this.owner;
        return new MapBackedNavigableSet(owner2, navigableMapDescendingMap);
    }

    @Override // java.util.NavigableSet
    public final Object floor(Object e) {
        return ((NavigableMap) sortedMap()).floorKey(e);
    }

    @Override // java.util.NavigableSet
    public final SortedSet headSet(Object toElement) {
        // Excludes toElement, as SortedSet.headSet requires.
        return headSet(toElement, false);
    }

    @Override // java.util.NavigableSet
    public final NavigableSet headSet(Object toElement, boolean inclusive) {
        NavigableMap navigableMapHeadMap = ((NavigableMap) sortedMap()).headMap(toElement, inclusive);
        return new MapBackedNavigableSet(this.owner, navigableMapHeadMap);
    }

    @Override // java.util.NavigableSet
    public final Object higher(Object e) {
        return ((NavigableMap) sortedMap()).higherKey(e);
    }

    @Override // java.util.NavigableSet, java.util.SortedSet
    public final SortedSet subSet(Object fromElement, Object toElement) {
        // Lower bound included, upper excluded: with keys 1..5, subSet(2, 4) gives 2 and 3.
        return subSet(fromElement, true, toElement, false);
    }

    @Override // java.util.NavigableSet
    public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        NavigableMap navigableMapSubMap = ((NavigableMap) sortedMap()).subMap(fromElement, fromInclusive, toElement, toInclusive);
        return new MapBackedNavigableSet(this.owner, navigableMapSubMap);
    }

    @Override // java.util.NavigableSet, java.util.SortedSet
    public final SortedSet tailSet(Object fromElement) {
        // Includes fromElement, as SortedSet.tailSet requires.
        return tailSet(fromElement, true);
    }

    @Override // java.util.NavigableSet
    public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
        NavigableMap navigableMapTailMap = ((NavigableMap) sortedMap()).tailMap(fromElement, inclusive);
        return new MapBackedNavigableSet(this.owner, navigableMapTailMap);
    }

    @Override // java.util.NavigableSet
    public final Object lower(Object e) {
        return ((NavigableMap) sortedMap()).lowerKey(e);
    }

    @Override // java.util.NavigableSet
    public final Object pollFirst() {
        // The iterator is cast to TreeIterator. An empty set gives null; otherwise the smallest
        // key is removed and returned.
        TreeIterator it = (TreeIterator) iterator();
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        it.remove();
        return next;
    }

    @Override // java.util.NavigableSet
    public final Object pollLast() {
        // Iterates the descending set, so remove acts on the largest key.
        Iterator itDescendingIterator = descendingIterator();
        if (!itDescendingIterator.hasNext()) {
            return null;
        }
        Object next = itDescendingIterator.next();
        itDescendingIterator.remove();
        return next;
    }
}
