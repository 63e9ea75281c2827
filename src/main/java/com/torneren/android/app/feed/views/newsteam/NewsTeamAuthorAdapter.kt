/*
 * Feeds a list of author stubs into an AdapterView, building each row through
 * NewsTeamAuthorViewHolder and reusing rows by keeping the holder in the view's tag. The
 * weatherStyle flag picks the row layout, and context is handed to each row for its tap
 * navigation.
 */
package com.torneren.android.app.feed.views.newsteam

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.elnefen.magnumapi.network.model.content.support.AuthorStub

internal class NewsTeamAuthorAdapter(
    private val items: List<AuthorStub>,
    private val context: Context,
    private val weatherStyle: Boolean
) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return items[position].coid.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        val holder: NewsTeamAuthorViewHolder
        val cv: View?

        if (convertView == null) {
            holder = NewsTeamAuthorViewHolder.create(viewGroup, weatherStyle)
            cv = holder.itemView
            cv.tag = holder
        } else {
            // A recycled row here must carry the holder stored in its tag when it was created,
            // otherwise this cast throws.
            holder = convertView.tag as NewsTeamAuthorViewHolder
            cv = convertView
        }

        val item = getItem(position)
        holder.setupView(item as AuthorStub, context)

        return cv
    }

}
