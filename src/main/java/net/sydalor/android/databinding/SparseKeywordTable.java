/*
 * Holds a one-entry SparseArray, built once at class load, that maps key 0 to "_all".
 */
package net.sydalor.android.databinding;

import android.util.SparseArray;

public abstract class SparseKeywordTable {
    public static final SparseArray ALL_KEYWORDS;
    static {
        SparseArray sparseArray = new SparseArray(1);
        ALL_KEYWORDS = sparseArray;
        sparseArray.put(0, "_all");
    }
}
