/*
 * Shows one author's profile: name, title, HTML biography, photo and links to the author's
 * Twitter, Facebook and email. The author read from the launch intent is handed to
 * AuthorDetailViewModel. Its view states decide which of the loading, error and content views is
 * visible, and its events open the chosen link. Collapsing the app bar hides the photo and
 * credentials through AppBarLayoutOffsetChangedListener. Both error views retry by fetching the
 * same author again.
 */
package com.torneren.android.feature_author_details.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.email
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_author_details.R
import com.torneren.android.feature_author_details.databinding.ActivityDetailAuthorBinding
import com.torneren.android.feature_author_details.domain.AuthorDetails
import com.torneren.android.feature_author_details.presentation.AuthorDetailViewModel
import com.torneren.android.feature_author_details.presentation.AuthorDetailViewModel.Event
import com.torneren.android.feature_author_details.presentation.AuthorDetailViewModel.ViewState

import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthorDetailActivity : HTVActivity() {

    override val mobileAdhesionAdContainerId: Int = R.id.ad_frag_container
    override val pgType: String = "author"

    /**
     * This is null when the intent holds no AuthorDetails extra. It is still passed to
     * fetchAuthorContent, and every retry reuses this same value.
     */
    private var author: AuthorDetails? = null
    private val viewModel by viewModel<AuthorDetailViewModel>()

    private lateinit var binding: ActivityDetailAuthorBinding

    companion object {
        private const val BUNDLE_KEY_AUTHOR = "author"

        /**
         * onCreate reads this extra back with getSerializableExtra under the same key, so both
         * sides must agree on BUNDLE_KEY_AUTHOR.
         */
        fun createIntent(context: Context, author: AuthorDetails) =
            Intent(context, AuthorDetailActivity::class.java).apply {
                putExtra(BUNDLE_KEY_AUTHOR, author)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailAuthorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)

        dataType = "author"

        // Retrieve the author information for the author view
        author = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the typed overload is used. Older releases use the deprecated
            // untyped call with a safe cast, which yields null for an extra of another type.
            intent.getSerializableExtra(BUNDLE_KEY_AUTHOR, AuthorDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(BUNDLE_KEY_AUTHOR) as? AuthorDetails
        }

        binding.toolbarBackArrow.setOnClickListener { finish() }
        binding.errorTimeoutView.setOnClickListener { viewModel.fetchAuthorContent(author) }
        binding.errorView.setOnClickListener { viewModel.fetchAuthorContent(author) }
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayoutOffsetChangedListener(binding))

        binding.authorSocialLinks.navTwitter.setOnClickListener {
            viewModel.onClickedTwitterButton()
        }
        binding.authorSocialLinks.navFb.setOnClickListener {
            viewModel.onClickedFacebookButton()
        }
        binding.authorSocialLinks.navEmail.setOnClickListener {
            viewModel.onClickedEmailButton()
        }

        // Makes links in the biography clickable. A VerifyError here is only printed, so the rest
        // of the setup still runs.
        try {
            binding.authorBioTv.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: VerifyError) {
            e.printStackTrace()
        }

        doOnChange(viewModel.viewState, ::onViewStateChanged)
        doOnChange(viewModel.events, ::handleEvent)

        viewModel.fetchAuthorContent(author)

        // A back press finishes the activity, the same as the toolbar arrow does.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Maps each event to an outside action. Facebook and Twitter open through the navigator by
     * identifier, and email goes through the email helper.
     */
    internal fun handleEvent(it: Event) = when (it) {
        is Event.OpenFacebook -> navigator.value.launchFacebookByIdentifier(this, it.facebookId)
        is Event.OpenTwitter -> navigator.value.launchTwitterByIdentifier(this, it.twitterId)
        is Event.SendEmail -> email(this, it.email)
    }

    internal fun onViewStateChanged(it: ViewState) = when (it) {
        is ViewState.Loading -> {
            // Loading only shows the loading view and leaves the content and error views as they
            // were.
            binding.loadingView.visibility = View.VISIBLE
        }

        is ViewState.Failure -> {
            val timeOut = it.isTimeOut
            binding.authorBioScroll.visibility = View.GONE
            binding.loadingView.visibility = View.GONE
            // A timeout shows the timeout view and any other failure shows the generic error view.
            // Both retry the fetch when clicked.
            binding.errorTimeoutView.setVisible(timeOut)
            binding.errorView.setVisible(!timeOut)
        }

        is ViewState.ShowingAuthorDetail -> {
            val data = it.data

            // The meta is stored on the activity before the mobile adhesion ad is set up. Both
            // steps happen only when the data carries meta.
            if (data.meta != null) {
                meta = data.meta

                setupMobileAdhesionAd()
            }

            sendScreenViewAnalytics(data.uuid)

            binding.loadingView.visibility = View.GONE
            binding.errorView.visibility = View.GONE
            binding.errorTimeoutView.visibility = View.GONE
            binding.authorBioScroll.visibility = View.VISIBLE

            // The size comes from an integer resource and is used to pick the best crop of
            // data.image for the photo.
            val authorImageSize = resources.getInteger(R.integer.author_detail_image_dimension)
            val crop = CropSelectionUtils.getBestCrop(data.image, authorImageSize)

            binding.authorNameTv.text = data.name
            binding.authorTitleTv.text = data.title
            // Newlines become <br /> tags because HTML parsing ignores plain line breaks. List
            // tags go through replaceBrokenHtmlListTags and HtmlListTagHandler, and a null
            // biography is parsed as empty text.
            binding.authorBioTv.text = Html.fromHtml(
                data.biography.orEmpty().replace("\n", "<br />").replaceBrokenHtmlListTags(),
                Html.FROM_HTML_MODE_LEGACY,
                null,
                HtmlListTagHandler(),
            )

            ImageUtils.setImage(binding.authorImage, crop)
            binding.authorImage.contentDescription = "Picture of ${data.name}"

            // Each link button shows only for a non-null, non-empty value. The whole row hides
            // when none of the three is present.
            val hasTwitter = !data.twitterIdentifier.isNullOrEmpty()
            val hasFacebook = !data.facebookIdentifier.isNullOrEmpty()
            val hasEmail = !data.email.isNullOrEmpty()

            binding.authorSocialLinks.navTwitter.setVisible(hasTwitter)
            binding.authorSocialLinks.navFb.setVisible(hasFacebook)
            binding.authorSocialLinks.navEmail.setVisible(hasEmail)
            binding.authorSocialLinks.root.setVisible(hasTwitter || hasFacebook || hasEmail)
        }
    }
}
