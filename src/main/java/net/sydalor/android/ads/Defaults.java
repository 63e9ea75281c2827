/*
 * Defines NONE as 0 and looks up UTF-8 once when the class loads.
 */
package net.sydalor.android.ads;

import java.nio.charset.Charset;

public abstract class Defaults {
    public static final int NONE = 0;

    static {
        Charset.forName("UTF-8");
    }
}
