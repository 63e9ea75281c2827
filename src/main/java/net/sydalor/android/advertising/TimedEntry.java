package net.sydalor.android.advertising;

import java.util.Date;

/**
 * Pairs a string with a date.
 */
public final class TimedEntry {
   public Date timestamp;
   public String id;
}
