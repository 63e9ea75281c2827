/*
 * Renders a ChatMessage.Text as HTML in a bubble whose text view is also the bubble view. setup
 * lets the base class align and color the bubble, then sets the text color and the text. setText
 * turns the message into spans, gives each link a medium typeface and makes the text view handle
 * taps only when at least one link exists. The typeface is loaded lazily on the first link and
 * reused for later binds of the same holder.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler.viewholder

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags
import net.sydalor.sdk.utils.CustomTypefaceSpan
import com.torneren.android.feature_df_onboarding.databinding.ChatTextItemBinding
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import torneren.android.feature_common.R

class TextBubbleViewHolder(
    private val binding: ChatTextItemBinding
) :
    ChatBubbleViewHolder(binding.root) {

    init {
        initializeConstraints()
    }

    private lateinit var currentItem: ChatMessage.Text

    private val urlTypeface: Typeface by lazy {
        // The lazy block runs only when a link is styled, so bubbles without links never load the
        // font.
        ResourcesCompat.getFont(itemView.context, R.font.sf_pro_text_medium)!!
    }

    override fun getRootConstraintLayout(): ConstraintLayout = binding.chatBubbleRoot

    override fun getBubbleView(): View = binding.chatBubbleMessageTV

    override fun setup(msg: ChatMessage) {
        super.setup(msg)
        // Messages that are not ChatMessage.Text stop here, keeping only the base alignment and
        // background.
        currentItem = msg as? ChatMessage.Text ?: return
        setTextColor()
        setText()
    }

    private fun setText() {
        // A null text is rendered as an empty bubble.
        val messageText = currentItem.text ?: ""
        // HTML parsing ignores plain line breaks, so each "\n" becomes a <br /> tag to keep the
        // message's lines; for example "Hi\nthere" becomes "Hi<br />there".
        val htmlListReadyText = messageText.replace("\n", "<br />").replaceBrokenHtmlListTags()
        // The cast to Spannable lets setSpan below add spans to the parsed result.
        val spannableString = Html.fromHtml(
            htmlListReadyText,
            Html.FROM_HTML_MODE_LEGACY,
            null,
            HtmlListTagHandler()
        ) as Spannable

        // Each link gets a second span over the same range. For example, in "See <a
        // href=...>terms</a>" the link covers the characters 4 to 9 of "See terms", so the
        // typeface span covers them too.
        spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach {
            val start = spannableString.getSpanStart(it)
            val end = spannableString.getSpanEnd(it)
            spannableString.setSpan(
                CustomTypefaceSpan(urlTypeface),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        binding.chatBubbleMessageTV.text = spannableString
        try {
            // LinkMovementMethod makes the links tappable; a null value gives plain bubbles no
            // link handling.
            binding.chatBubbleMessageTV.movementMethod =
                if (spannableString.getSpans(
                        0,
                        spannableString.length,
                        URLSpan::class.java
                    ).isNotEmpty()
                ) {
                    LinkMovementMethod.getInstance()
                } else {
                    null
                }
        } catch (e: VerifyError) {
            e.printStackTrace()
        }
    }

    private fun setTextColor() {
        val color = ResourcesCompat.getColor(
            itemView.context.resources,
            if (currentItem.isReceived) R.color.very_dark_gray else R.color.white,
            null
        )
        binding.chatBubbleMessageTV.setTextColor(
            color
        )
    }

    companion object {
        fun create(parent: ViewGroup): TextBubbleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return TextBubbleViewHolder(
                ChatTextItemBinding.inflate(inflater, parent, false)
            )
        }
    }
}
