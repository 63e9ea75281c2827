/*
 * Maps the Android configuration orientation onto a serializable two-value enum whose JSON names
 * are lowercase.
 */
package com.velsarix.android.enums

import android.content.res.Configuration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DeviceOrientation {
    @SerialName("portrait")
    PORTRAIT,
    @SerialName("landscape")
    LANDSCAPE;

    internal companion object {

        fun from(config: Configuration): DeviceOrientation {
            return when (config.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> PORTRAIT
                Configuration.ORIENTATION_LANDSCAPE -> LANDSCAPE
                else -> {
                    // Any other orientation, such as ORIENTATION_UNDEFINED, throws an Error
                    // instead of returning a default; Error is not an Exception, so catch (e:
                    // Exception) will not stop it.
                    throw Error("Invalid orientation detected")
                }
            }
        }

    }
}
