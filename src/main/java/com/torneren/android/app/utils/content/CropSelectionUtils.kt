package com.torneren.android.app.utils.content

import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.elnefen.magnumapi.network.model.content.support.VideoFlavor

/** The selections below as its callers name them. */
object CropSelectionUtils {
  fun getBestCrop(image: Image?, screenWidthPx: Int): ImageStub? = image.getBestCrop(screenWidthPx)
  fun getBestCrop(crops: Collection<ImageStub>?, screenWidthPx: Int): ImageStub? = crops.getBestCrop(screenWidthPx)
  fun getBestVideoCropForWidth(flavors: Collection<VideoFlavor>, screenWidth: Int): VideoFlavor? = flavors.getBestVideoCropForWidth(screenWidth)
  fun getHighestQualityCrop(crops: Collection<ImageStub>?): ImageStub? = crops.getHighestQualityCrop()
}

fun Image?.getBestCrop(screenWidthPx: Int): ImageStub? {
  return this?.crops?.values?.getBestCropForTargetWidth(screenWidthPx) { it.w }
}

fun Collection<ImageStub>?.getBestCrop(screenWidthPx: Int): ImageStub? {
  return this?.getBestCropForTargetWidth(screenWidthPx) { it.w }
}

/**
 * From this collection, fetches the crop whose width is greater than or equal to [targetWidth] and closest to it.
 * If none found, returns the crop with the greatest width.
 */
fun <T> Collection<T>.getBestCropForTargetWidth(targetWidth: Int, getCropWidth: (T) -> Int): T? {
  // Picks the smallest crop at least as wide as the target, else the widest. Example: widths 320,
  // 640, 1280 with target 700 give 1280; target 2000 also gives 1280. Empty collection gives null.
  return filter { getCropWidth(it) >= targetWidth }.minByOrNull { getCropWidth(it) } ?: maxByOrNull { getCropWidth(it) }
}

/**
 * Returns the M3U8 flavor or, if there is none, the best crop for [screenWidth].
 */
fun Collection<VideoFlavor>.getBestVideoCropForWidth(screenWidth: Int): VideoFlavor? {
  // An M3U8 flavor wins regardless of width.
  return find { it.type == "m3u8" } ?: getBestCropForTargetWidth(screenWidth) { it.w }
}

/**
 * Returns the crop with the greatest area.
 */
fun Collection<ImageStub>?.getHighestQualityCrop(): ImageStub? {
  // Area is w times h; ties keep the first maximum found.
  return this?.maxByOrNull { it.w * it.h }
}
