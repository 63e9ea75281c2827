package net.sydalor.android.lambdas

import com.elnefen.utilitymap.data.UtilityMapService
import com.torneren.android.app.feed.views.utilitymap.carousel.ShareCarouselItem
import com.torneren.android.app.feed.views.utilitymap.eligibility.EligibilityParamsMapper
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetEligibilityParams
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetLastKnownUserLocation
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetViciniElegibilityImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies registered by the utility map's module (utilitymap.LambdaDispatcher case 23),
 * picked by [id]: 24 the eligibility params mapper, 25 its use case, 26 the last known location,
 * 27 the Vicini eligibility check, 28 the carousel share, 29 the map's Retrofit service builder.
 */
class ProxyLambda(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (id) {
        24 -> EligibilityParamsMapper()
        25 -> GetEligibilityParams(scope.androidContext(), scope.get(), scope.get<EligibilityParamsMapper>())
        26 -> GetLastKnownUserLocation(scope.get())
        27 -> GetViciniElegibilityImpl(scope.get<GetEligibilityParams>(), scope.get(), scope.get<GetLastKnownUserLocation>())
        28 -> ShareCarouselItem(scope.get(), scope.get())
        else -> UtilityMapService()
    }
}
