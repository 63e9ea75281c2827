/*
 * Wraps a callback as a throwable handler that ignores its argument.
 */
package net.sydalor.android.rn

public class CancelCallbackAction(private val onCanceled: () -> Unit) : (Throwable?) -> Unit {
  override fun invoke(throwable: Throwable?) {
    onCanceled()
  }
}
