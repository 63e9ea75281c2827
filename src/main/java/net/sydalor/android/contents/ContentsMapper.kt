package net.sydalor.android.contents

import com.torneren.android.app.application.HeaderLoader
import kotlinx.coroutines.launch
import net.sydalor.android.appstartup.refreshHeader

/**
 * One-argument callbacks on [target], selected by [mode]. Mode 28 is the header loader's ticker
 * tick: the header is fetched again in the loader's scope.
 */
class ContentsMapper(val target: Any?, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            28 -> {
                val loader = target as HeaderLoader
                loader.launch { loader.refreshHeader() }
            }
            else -> throw IllegalArgumentException("ContentsMapper has no mode $mode")
        }
    }
}
