/*
 * Shows one image from a URL in a zoomable large-image view, with a quit button that finishes the
 * activity. The companion puts the URL under the same extra key that onCreate reads.
 */
package com.torneren.android.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.ActivityZoomImageBinding
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import me.relex.largeimage.LargeImageInfo
import timber.log.Timber

class ZoomImageActivity : HTVActivity() {

    override val mobileAdhesionAdContainerId: Int?
        get() = null

    lateinit var binding: ActivityZoomImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityZoomImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.modalQuit.setOnClickListener { finish() }
        val imageUrl = intent.getStringExtra("image_url")

        // Timber.tag applies only to the next log call, which is the debug line below.
        Timber.tag(LOG_TAG)
        Timber.d("imageUrl: $imageUrl")

        val largeImageInfo = LargeImageInfo.Builder()
            .apply { this.imageUrl(imageUrl ?: "") }
            .build()

        binding.imageView.load(largeImageInfo)
    }

    companion object {

        fun createIntent(context: Context, imageUrl: String) = Intent(context, ZoomImageActivity::class.java).apply {
            putExtra("image_url", imageUrl)
        }

    }
}
