/*
 * Holds a property reference to ImageStub's w, usable as a getter function.
 */
package net.sydalor.android.media2

import com.elnefen.magnumapi.network.model.content.support.ImageStub

private val ImageStubWidthRef = ImageStub::w
