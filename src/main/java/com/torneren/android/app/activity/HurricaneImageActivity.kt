package com.torneren.android.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.torneren.android.app.databinding.ActivityHurricaneImageBinding
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.display.getDisplayDimensions

class HurricaneImageActivity : AppCompatActivity() {

    lateinit var binding: ActivityHurricaneImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHurricaneImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A launch without the media extra ends the activity at once, before any listeners or
        // image are set up.
        val data = intent.getSerializableExtra("hurricaneMedia") as MediaStub?
        if (data == null) {
            finish()
            return
        }

        binding.quitHurricane.setOnClickListener { finish() }

        val screenWidth = getDisplayDimensions().width
        // The crop is picked against the current display width, so the loaded image resolution
        // follows the device screen.
        val resolution =
            CropSelectionUtils.getBestCrop(
                data.crops?.values,
                screenWidth,
            )
        ImageUtils.setImage(binding.screenImage, resolution, true)

        binding.creditTv.setText(data.copyright)

        binding.captionTv.setText(data.headline)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Home finishes the activity, but the item is still passed to the superclass and its
        // result returned.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context, item: MediaStub): Intent =
            Intent(context, HurricaneImageActivity::class.java).apply {
                putExtra("hurricaneMedia", item)
            }
    }
}
