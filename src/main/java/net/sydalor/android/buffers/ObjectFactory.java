/*
 * Supplier that builds one new object per get() call, choosing among codec helpers, scratch arrays
 * and buffers, jsoup node lists, Guava immutable builders and local holders by an integer mode
 * fixed at construction. Nothing is cached, so each call returns a distinct instance of the chosen
 * kind.
 */
package net.sydalor.android.buffers;

import com.fasterxml.jackson.core.io.schubfach.DoubleToDecimal;
import com.fasterxml.jackson.core.io.schubfach.FloatToDecimal;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

import net.sydalor.android.collect.ListHolder;
import net.sydalor.android.collect.ResultHolder;
import net.sydalor.android.collect.SupplierPool;
import net.sydalor.android.collect.MapBuilder;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.NodeIterator;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;
import org.jsoup.select.Nodes;

// Creates a fresh instance of the object kind selected by mode.
public final class ObjectFactory implements Supplier {
    /**
     * Selects the case in get(); 0 through 26 each map to a specific kind, and every other value,
     * negative ones included, falls to the default.
     */
    public final int mode;

    public ObjectFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new Utf8Coder();
            case 1:
                return new DoubleToDecimal();
            case 2:
                return new FloatToDecimal();
            case 3:
                return new byte[8192];
            case 4:
                // The deque is wrapped in a SoftReference, so the garbage collector may clear it
                // under memory pressure and holders must check get() for null.
                return new SoftReference(new ArrayDeque());
            case 5:
                return new StringBuilder(1024);
            case 6:
                return new char[2];
            case 7:
                return new String[512];
            case 8:
                return new char[2048];
            case 9:
                return new Nodes();
            case 10:
                return new Elements();
            case 11:
                return new IdentityHashMap();
            case 12:
                // Iterator rooted at a new empty TextNode and restricted to Node.class.
                return new NodeIterator(new TextNode(""), Node.class);
            case 13:
                return ImmutableRangeMap.builder();
            case 14:
                return new MapBuilder();
            case 15:
                return ImmutableList.builder();
            case 16:
                return ImmutableSet.builder();
            case 17:
                return ImmutableRangeSet.builder();
            case 18:
                return LinkedHashMultiset.create();
            case 19:
                // Nested pool whose supplier is a new SizedSupplier built with 17.
                return new SupplierPool(new net.sydalor.android.function.SizedSupplier(17));
            case 20:
                return new ImmutableMap.Builder();
            case 21:
                return ImmutableListMultimap.builder();
            case 22:
                return ImmutableSetMultimap.builder();
            case 23:
                return new LinkedHashMap();
            case 24:
                return new ImmutableBiMap.Builder();
            case 25:
                // Starts with a null value and the shared immutable empty list, so adding to items
                // throws UnsupportedOperationException until the list is replaced.
                ResultHolder h = new ResultHolder();
                h.value = null;
                h.items = Collections.EMPTY_LIST;
                return h;
            case 26:
                return new ListHolder();
            default:
                // Reached for any mode outside 0-26, so a mistyped mode yields a table builder
                // instead of an error.
                return new ImmutableTable.Builder<>();
        }
    }

}
