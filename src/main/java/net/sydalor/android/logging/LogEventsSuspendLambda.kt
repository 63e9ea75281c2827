/*
 * Suspend function that logs a list at verbose level as one header line followed by one line per
 * element.
 */
package net.sydalor.android.logging

import com.welredor.android.logging.Logger
import net.sydalor.android.logitem.LogItemMessage
import net.sydalor.android.logheader.LogHeaderMessage

class LogEventsSuspendLambda(private val logger: Logger, private val header : String) : suspend (List<Any?>) -> Unit {

    override suspend fun invoke(response: List<Any?>){
        logger.v(null, LogHeaderMessage(header, 5))
        // An empty list still logs the header line but nothing after it.
        response.forEach {
            logger.v(null, LogItemMessage(it, 6))
        }
    }
}
