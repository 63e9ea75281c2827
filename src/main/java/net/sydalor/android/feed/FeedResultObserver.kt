/*
 * Routes values observed from the feed view model to the matching activity handler: view state,
 * toast message, resolvable error, feed list, meta or utility map info. Any kind outside 0 to 4 is
 * treated as utility map info.
 */
package net.sydalor.android.feed

import com.google.android.gms.common.api.ResolvableApiException
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.android.hub.waitUntilIsFalse
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.feed.BaseFeedActivity
import com.torneren.android.app.feed.FeedViewModel
import com.torneren.android.app.feed.ViewState
import kotlinx.coroutines.launch
import timber.log.Timber

// kind selects which activity callback receives the value
class FeedResultObserver(private val activity: BaseFeedActivity,private val kind:Int) :
(Any?) -> Unit {
override fun invoke(value:Any?){
// Each branch casts value without a check, so pairing a kind with the wrong source throws
// ClassCastException.
when(kind){0->activity.renderView(value as ViewState)
		1->{
			val messageRes=value as Int
			// Zero or negative resource ids mean no message, so no toast appears.
			if(messageRes>0)activity.showHtvToast(messageRes)
		}
		2->{
			// Only errors whose cause is a ResolvableApiException start a resolution flow; all
			// others are ignored.
			val error=value as Throwable?
			if(error?.cause is ResolvableApiException){
				(error?.cause as ResolvableApiException).startResolutionForResult(activity,8)
			}
		}
		3->activity.onFeedListChanged(value as FeedViewModel.FeedRenderData)
		4->{
			val meta=value as Meta
			Timber.tag(activity.LOG_TAG).d("onMetaChanged")
			activity.meta=meta
			// The flag is set before launching, so later meta updates skip sending; render data
			// needs units and meta needs a nav_context.
			if(!activity.analyticsSent){
				val renderData=activity.feedViewModel.feedRenderingData.value as FeedViewModel.FeedRenderData?
				if(renderData!=null && !renderData.units.isNullOrEmpty() && !meta.nav_context.isNullOrEmpty()){
					activity.analyticsSent=true
					activity.launch{
						// Both analytics calls wait until waitUntilIsFalse returns.
						waitUntilIsFalse(2000L,FeedActivityCondition(activity,3))
						activity.sendScreenViewAnalytics()
						activity.sendSpecificActivityAnalytics()
					}
				}
			}
		}
		else->activity.feedListAdapter.onUtilityMapInfoUpdated(value as String)
}
}
}
