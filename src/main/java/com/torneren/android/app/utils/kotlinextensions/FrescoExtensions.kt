/*
 * These are shorthands that pass a drawee view and a URI, resource id or image stub to the
 * matching ImageUtils.setImage overload, with resizing or transient-URL transformation off by
 * default.
 */
package com.torneren.android.app.utils.kotlinextensions

import android.net.Uri

import com.facebook.drawee.view.SimpleDraweeView
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.torneren.android.app.utils.ImageUtils

fun SimpleDraweeView.setImage(uri: Uri, shouldTryResize: Boolean = false) {
    ImageUtils.setImage(this, uri, shouldTryResize)
}

fun SimpleDraweeView.setImage(resourceId: Int, shouldTryResize: Boolean = false) {
    ImageUtils.setImage(this, resourceId, shouldTryResize)
}

fun SimpleDraweeView.setImage(imageStub: ImageStub, transformTransientUrl: Boolean = false) {
    ImageUtils.setImage(this, imageStub, transformTransientUrl)
}
