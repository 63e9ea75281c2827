package net.sydalor.android.placeholder

import com.google.firebase.sessions.settings.SessionConfigs

// Ignores the current value and always yields the captured configs.
fun sessionConfigsLambda(sessionConfigs: SessionConfigs): suspend (SessionConfigs) -> SessionConfigs = {
    sessionConfigs
}
