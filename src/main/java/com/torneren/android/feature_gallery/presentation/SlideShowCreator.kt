/*
 * Turns a gallery into slideshow entries. Each Image or Video becomes a slide numbered in order,
 * and other content types are dropped. Ads are placed between slides, and the chooser's
 * recommended gallery, when there is one, is appended at the end. A null gallery or null or empty
 * images gives an empty list without consulting the chooser.
 */
package com.torneren.android.feature_gallery.presentation

import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.Video

class SlideShowCreator(private val recommendationsChooser: IRecommendedGalleryChooser) : ISlideShowCreator{


    override fun createSlideShow(gallery: Gallery?, adInterval: Int): List<GalleryItem> {


        if (gallery == null)
            return emptyList()
        val itemsToDisplay = gallery?.images?.takeIf { it.isNotEmpty() } ?: return emptyList() //dont do anything
        val galleryItemList = ArrayList<Content>()

        itemsToDisplay.forEach { galImage ->
            when (galImage) {
                is Image -> galleryItemList.add(galImage)
                is Video -> {
                     galleryItemList.add(galImage)
                }
            }
        }
        val galleryList = ArrayList<GallerySlide>(galleryItemList.size)
        galleryItemList.forEachIndexed { i, item ->  galleryList.add(GallerySlide(i,item))}


        //now we add ad intervals
        val slideShowList = ArrayList<GalleryItem>()

        // Ads go only before slides at index 1 through size minus 2 whose index is a multiple of
        // adInterval, so none comes before the first or last slide. Example: 6 slides with
        // adInterval 2 get ads before slides 2 and 4; an adInterval of 0 or less adds no ads.
        galleryList.forEachIndexed { i, galItem ->

            if( i >= 1 && i <= galleryList.size - 2) {
                val intervalPos = if (adInterval > 0) i % adInterval else 0
                if (adInterval > 0 && intervalPos == 0)
                    slideShowList.add(GalleryAd(gallery.coid, gallery.meta))
            }
            slideShowList.add(galItem)
        }

        val recGal = recommendationsChooser.pickRecommendedGallery(gallery)
        if( recGal != null){
            slideShowList.add(GalleryRecommendation(recGal))
        }
        return slideShowList

    }
}
