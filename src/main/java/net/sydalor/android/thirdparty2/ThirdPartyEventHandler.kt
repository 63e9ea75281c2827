/*
 * Kind 0 pushes a pair into processor.g, the stream SegmentEventMapper reads; other kinds report
 * the throwable as a persist failure.
 */
package net.sydalor.android.thirdparty2

import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl

class ThirdPartyEventHandler(val processor : ThirdPartyDataEventProcessorImpl, val itemKind : Int) : Function1<Any,Unit> {
    override fun invoke(p1: Any) {
        when(itemKind){
            0 -> processor.g.onNext(p1 as Pair<*, *>)
            else -> processor.e.report("Cannot persist third party data event", p1 as Throwable)
        }

    }

}
