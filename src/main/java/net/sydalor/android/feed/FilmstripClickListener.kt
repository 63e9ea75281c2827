/*
 * Forwards a filmstrip item click, with its grid box type and media stub, to the feed adapter's
 * onFilmstripItemClicked.
 */
package net.sydalor.android.feed

import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.torneren.android.app.feed.FeedListAdapter
import com.torneren.android.app.feed.views.gridbox.GridBoxType

class FilmstripClickListener(private val adapter: FeedListAdapter,private val kind:Int):(GridBoxType, MediaStub) -> Unit{
override fun invoke(type:GridBoxType,mediaStub:MediaStub){
// Every kind value makes the identical adapter call.
when(kind){0->adapter.onFilmstripItemClicked(type,mediaStub)
	1->adapter.onFilmstripItemClicked(type,mediaStub)
	else->adapter.onFilmstripItemClicked(type,mediaStub)
}
}
}
