/*
 * Plain mutable holder for an integer width, height and float scale.
 */
package net.sydalor.android.ads;

public final class ContextHelper {
   public int width;
   public int height;
   public float scale;
}
