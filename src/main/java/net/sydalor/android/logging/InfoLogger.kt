/*
 * Logs the value at info level inside a LastTimeCommand with the stored action, passing 0 for kind
 * 0 and 1 for any other kind.
 */
package net.sydalor.android.logging

import com.welredor.android.logging.Logger

/**
 * Logger.i {cmd}
 */
class InfoLogger(val logger: Logger, val action: Function1<Any,Any>, val loggerKind : Int) : Function1<Any,Unit> {
    override fun invoke(p1: Any){
     when(loggerKind){
         0 -> logger.i(null, LastTimeCommand(action,0,p1))
         else -> logger.i(null, LastTimeCommand(action,1,p1))

     }
    }
}
