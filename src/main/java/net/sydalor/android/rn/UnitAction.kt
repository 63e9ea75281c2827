/*
 * A no-argument action that does nothing, with one shared instance.
 */
package net.sydalor.android.rn

public class UnitAction : () -> Unit {
  override fun invoke() {}
  companion object {
    val instance = UnitAction()
  }
}
