package net.sydalor.android.thirdparty

import arrow.core.Option
import arrow.core.none
import arrow.core.some

import io.reactivex.functions.Function

import java.io.EOFException

/**
 * Index 0 translates an [EOFException] to an empty [Option] and rethrows any other error;
 * any other index wraps the error in an [Option].
 */
class EofOptionMapper(val index: Int) : Function<Throwable, Option<Throwable>> {
    override fun apply(it: Throwable): Option<Throwable> {
        return when (index) {
            0 -> {
                // Rethrowing inside apply makes onErrorReturn pass the original error downstream
                // instead of a value.
                if (it !is EOFException) {
                    throw it
                }
                none()
            }
            else -> it.some()
        }
    }
}
