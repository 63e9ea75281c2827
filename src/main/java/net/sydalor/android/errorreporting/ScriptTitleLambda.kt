package net.sydalor.android.errorreporting

import com.welredor.android.internal.errorreporting.ErrorReporterImpl
import com.welredor.android.internal.errorreporting.licenseCommentRegex
import io.reactivex.functions.Function
import kotlinx.coroutines.rx2.awaitFirstOrElse
import net.sydalor.android.functions.MultiLambda

/**
 * Returns the script title from the reporter's script source, falling back to fixed values on
 * error or when nothing is emitted.
 */
internal suspend fun scriptTitleLambda(reporter: ErrorReporterImpl): String {
    val catchException = reporter.scriptProvider.getScript().onErrorReturn(
        Function { MultiLambda(9)(it) as String }
        ).awaitFirstOrElse {
            ConstantProvider(3)() as String
        }
    // Last group of the pattern match, or the whole script if it does not match, cut to 100 characters
    return (((licenseCommentRegex.matchEntire(catchException))?.groupValues?.last())?: catchException).take(100)
}
