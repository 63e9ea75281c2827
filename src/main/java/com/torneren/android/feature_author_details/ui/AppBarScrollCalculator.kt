package com.torneren.android.feature_author_details.ui

/**
 * Contains logic to determine the visibility of the author photograph and credential container.
 */
class AppBarScrollCalculator() {

    companion object {
        // Share of the toolbar height added to the vertical offset to get the photo distance.
        private const val PHOTO_DISTANCE_TOOLBAR_RATIO = 0.45
    }

    /**
     * Calculates if the photo on the app bar should be hidden based on the [verticalOffset] and [toolbarHeight].
     */
    fun shouldHidePhoto(verticalOffset: Int, toolbarHeight: Int): Boolean {
        // The photo hides once its distance goes negative; a distance of exactly zero still shows
        // it.
        return calculatePhotoDistance(verticalOffset, toolbarHeight) < 0
    }

    /**
     * Calculates if the credentials on the app bar should be hidden based on the [verticalOffset], [toolbarHeight] and
     * [authorImageDimension]
     */
    fun shouldHideCredentials(verticalOffset: Int, toolbarHeight: Int, authorImageDimension: Float): Boolean {
        // The credentials hide only when the photo distance plus the image dimension is below
        // zero.
        return calculateCredentialsDistance(verticalOffset, toolbarHeight,authorImageDimension) < 0
    }

    /**
     * Calculates the distance the photo is from the bottom of the app bar.
     */
    fun calculatePhotoDistance(verticalOffset: Int, toolbarHeight: Int): Int {
        // verticalOffset is zero when the bar is expanded and grows negative while collapsing;
        // with a 100 px toolbar, 45 + offset turns negative past -45, so an offset of -46 gives
        // -1.
        return (toolbarHeight * PHOTO_DISTANCE_TOOLBAR_RATIO + verticalOffset).toInt()
    }

    /**
     * Calculates the distance the credentials are from the bottom of the app bar.
     */
    fun calculateCredentialsDistance(
        verticalOffset: Int,
        toolbarHeight: Int,
        authorImageDimension: Float,
    ): Int {
        // The sum is truncated toward zero by toInt; with a 100 px toolbar, a 60 px image and an
        // offset of -106, -61 + 60 gives -1, so the credentials hide.
        return (calculatePhotoDistance(verticalOffset, toolbarHeight) + authorImageDimension).toInt()
    }
}
