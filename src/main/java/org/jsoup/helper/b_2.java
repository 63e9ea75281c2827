/*
 * Holds one shared, empty, unmodifiable map as a static constant.
 */
package org.jsoup.helper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class b_2 {
    public static final Map a = Collections.unmodifiableMap(new HashMap<Object, Object>());
}
