/*
 * Carries a string tag and reports the same fixed type code for every instance.
 */
package net.sydalor.android.ads;

public final class TypedBox implements TypeSource {
  public final String tag;

  public TypedBox(String tag) {
    this.tag = tag;
  }

  @Override
  public int getType() {
    return 1852994675;
  }
}
