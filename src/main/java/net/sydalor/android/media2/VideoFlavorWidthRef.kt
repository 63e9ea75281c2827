/*
 * Holds a property reference to VideoFlavor's w, usable as a getter function.
 */
package net.sydalor.android.media2

import com.elnefen.magnumapi.network.model.content.support.VideoFlavor

private val VideoFlavorWidthRef = VideoFlavor::w
