/*
 * Binds one author row: it shows the name and image from an AuthorStub, and a tap opens the author
 * detail screen through a navigator taken from Koin. Holders are only built by create, which
 * inflates either the weather or the standard row layout. setupView must run on every bind, since
 * it replaces the text, the image and the click listener.
 */
package com.torneren.android.app.feed.views.newsteam

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.elnefen.magnumapi.network.model.content.support.AuthorStub
import com.torneren.android.app.R
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.kotlinextensions.inflate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class NewsTeamAuthorViewHolder private constructor(
    root: View
) : RecyclerView.ViewHolder(root), KoinComponent {

    internal val navigator: Lazy<INavigator> = inject()

    /**
     * Both ids must exist in either row layout, or the !! throws while the holder is being built.
     */
    private val authorName: TextView = itemView.findViewById<TextView>(R.id.authorNameTv)!!
    private val authorImage: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.authorImage)!!

    companion object {
        fun create(parent: ViewGroup, isWeatherStyle: Boolean): NewsTeamAuthorViewHolder {
            return NewsTeamAuthorViewHolder(
                parent.inflate(if (isWeatherStyle) R.layout.row_news_team_weather else R.layout.row_news_team)
            )
        }
    }

    fun setupView(item: AuthorStub, context: Context) {

        authorName.text = item.name
        // The image view is made visible on every bind, whatever item.img holds.
        authorImage.visibility = View.VISIBLE
        ImageUtils.setImage(authorImage, item.img)

        itemView.setOnClickListener { navigator.value.startAuthorDetailActivity(context, item) }
    }

}
