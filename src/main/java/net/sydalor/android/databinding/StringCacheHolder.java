/*
 * Holds one shared HashMap, empty at class load, that every user of cache reads and fills.
 */
package net.sydalor.android.databinding;

import java.util.HashMap;

public abstract class StringCacheHolder {
    public static final HashMap cache;
    static {
        HashMap hashMap = new HashMap(0);
        cache = hashMap;
    }
}
