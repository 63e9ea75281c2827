/*
 * Picks which recommended gallery to show after a source gallery, rotating through the
 * recommendations by recording handed-out coids in the GalleryStore. pickUnviewedGallery returns
 * the first entry not yet recorded; once every entry is recorded, it resets the set to hold only
 * the first entry and returns that one.
 */
package com.torneren.android.feature_gallery.presentation

import com.elnefen.magnumapi.network.model.content.Gallery
import com.torneren.android.feature_gallery.domain.GalleryStore

class RecommendedGalleryChooser(private val galleryStore: GalleryStore) : IRecommendedGalleryChooser {


    /**
     * Example: with recommendations A and B both recorded, the loop finds nothing, the set becomes
     * {A} and A is returned; the next call then returns B.
     */
    fun pickUnviewedGallery(list: List<Gallery>?): Gallery? {

        if (list.isNullOrEmpty()) {
            return null
        }
        val viewedCoids = galleryStore.viewedGalleries.toMutableSet()
        list.forEach {gal ->
            if( !viewedCoids.contains(gal.coid.toString()) )
            {
                viewedCoids.add(gal.coid.toString())
                galleryStore.viewedGalleries = viewedCoids
                return(gal)
            }
        }
        val firstGal = HashSet<String>()
        firstGal.add(list[0].coid.toString())
        galleryStore.viewedGalleries = firstGal
        return(list[0])
    }

    //this logic uses 'unviewedgallery'.
    //We pass through once to try and get an 'unseen before' gallery.
    //Then again to ensure we don't just return the same gallery.
    override fun pickRecommendedGallery(sourceGallery: Gallery) : Gallery? {

        val list = sourceGallery.recommended?.asList()
        var ret = pickUnviewedGallery(list)
        if( ret != null )
            if( ret.coid == sourceGallery.coid )
                ret = pickUnviewedGallery(list)
        if( ret != null )
            if(ret.coid == sourceGallery.coid )
                return null
        return(ret)
    }

}
