package net.sydalor.android.logging

import com.welredor.android.logging.Logger
import net.sydalor.android.logitem.LogItemMessage
import net.sydalor.android.logheader.LogHeaderMessage

class EventLogger(val logger: Logger, val header: String, val loggerKind : Int) : Function1<Any,Unit>{

    override fun invoke(p1: Any) {
        // Kinds 0 and 1 both log the throwable under the header. Kind 2 logs the list at error
        // level; kind 3 and above log it at verbose level.
        when(loggerKind){

            0 -> logger.e(p1 as Throwable) { header }
            1 -> logger.e(p1 as Throwable) { header }

            2 -> {
                // Each header line is followed by one line per list item.
                logger.e(null, LogHeaderMessage(header, 8))
                (p1 as List<*>).forEach {
                    logger.e(null, LogItemMessage(it, 7))
                }
            }
            3 -> {
                logger.v(null, LogHeaderMessage(header, 9))
                (p1 as List<*>).forEach {
                    logger.v(null, LogItemMessage(it, 8))
                }
            }
            else -> {
                logger.v(null, LogHeaderMessage(header, 10))
                (p1 as List<*>).forEach {
                    logger.v(null, LogItemMessage(it, 9))
                }
            }

        }

    }

}
