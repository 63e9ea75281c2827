/*
 * Handles third-party segment data: kind 0 asks processor.b for data for an identity map, and any
 * other kind publishes a received segment map.
 */
package net.sydalor.android.thirdparty2

import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl
import com.welredor.android.thirdparty.ThirdPartyDataProvider

class ThirdPartyDataHandler(val processor:ThirdPartyDataProcessorImpl, val mapperKind : Int) : Function1<Any,Any>{
    override fun invoke(p1: Any): Any {
        return when(mapperKind){
            0 -> processor.b.thirdPartyData(p1 as Map<String,String>)

            else -> {

              (p1 as Pair<Map<String,List<String>>,ThirdPartyDataProvider.Source>).let {

                  val (segments, source) = it
                  processor.e.onNext(segments)
                  // Segments from the API source are both published and tracked; segments from any
                  // other source are only published.
                  if (source === ThirdPartyDataProvider.Source.API) {
                      processor.c.track(segments)
                  }
                  Unit

              }
            }

      }

    }
}
