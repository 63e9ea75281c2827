package net.sydalor.android.ads;

/**
 * Holds DEFAULT, which is always 0.
 */
public abstract class DefaultValues {

  public static final int DEFAULT;

  static {
    DEFAULT = 0;
    // Loads InstanceHolder together with this class.
    InstanceHolder initialized = InstanceHolder.instance;
  }
}
