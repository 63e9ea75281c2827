/*
 * Function reference whose invoke casts the bound receiver to ClosingsActivity and the argument to
 * ClosingsViewModel.Event, calls handleEvent, then returns Unit. Any other types throw
 * ClassCastException.
 */
package net.sydalor.android.zt

import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import com.torneren.android.feature_closings.ui.ClosingsActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference that forwards events to the bound [ClosingsActivity]. */
class ClosingsEventReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (receiver as ClosingsActivity).handleEvent(p1 as ClosingsViewModel.Event)
        return Unit
    }
}
