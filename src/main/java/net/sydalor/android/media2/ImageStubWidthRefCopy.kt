/*
 * Holds a second property reference to ImageStub's w, usable as a getter.
 */
package net.sydalor.android.media2

import com.elnefen.magnumapi.network.model.content.support.ImageStub

private val ImageStubWidthRefCopy = ImageStub::w
