// Stand-in for relex LargeImage's LargeImageInfo (outside code, not served): the image a
// LargeDraweeView shows, built with only the builder members the app calls.
package me.relex.largeimage

class LargeImageInfo private constructor(val imageUrl: String) {

    class Builder {
        private var url: String = ""

        fun imageUrl(url: String): Builder = apply { this.url = url }

        fun build(): LargeImageInfo = LargeImageInfo(url)
    }
}
