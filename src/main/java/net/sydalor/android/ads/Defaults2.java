package net.sydalor.android.ads;

public abstract class Defaults2 {
   /**
    * Built with 21 before Registry is touched in the static block.
    */
   public static final ConstructorDefaultFactory factory = new ConstructorDefaultFactory(21);

   static {
      // Forces Registry to initialize together with this class.
      Registry registry = Registry.DEFAULT;
   }
}
