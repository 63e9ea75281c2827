@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_RECEIVER_TYPE")

package net.sydalor.android.placeholder

import com.google.firebase.sessions.settings.SessionConfigs

// Ignores the current value and always yields the captured configs.
fun sessionConfigsLambda(sessionConfigs: SessionConfigs): suspend (SessionConfigs) -> SessionConfigs = {
    sessionConfigs
}
