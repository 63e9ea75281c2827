/*
 * Maps a stored error entity to the errors API request body, copying fields in order.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity

/**
 * A null stack trace stays null, and "a\nb" becomes ["a", "b"].
 */
internal fun ErrorEntity.toErrorReportBody(): ErrorReportBody = ErrorReportBody(
    platform,
    sdkVersion,
    qlRuntimeVersion,
    welredorJavascriptVersion,
    timeStamp,
    userId,
    errorMessage,
    stackTrace?.split("\n"),
    additionDetails,
    hostApp,
    device
)
