/*
 * Holds a success flag and an optional failure, both final, so the static TRUE_RESULT and
 * FALSE_RESULT, which carry no Throwable, can be shared.
 */
package net.sydalor.android.ads;

public final class Result {
    public static Result FALSE_RESULT;
    public static Result TRUE_RESULT;
    public final Throwable failure;
    public final boolean success;

    // Shared instances exist only when causes are not generated per call.
    static {
        // The flag is read once, when the class initializes.
        if (BuildFlags.generateCancellationCauses) {
            FALSE_RESULT = null;
            TRUE_RESULT = null;
        } else {
            FALSE_RESULT = new Result(false, (Throwable) null);
            TRUE_RESULT = new Result(true, (Throwable) null);
        }
    }

    public Result(boolean success, Throwable failure) {
        this.success = success;
        this.failure = failure;
    }
}
