/*
 * Supplies three bindings that provideMetricTrackerImpl consumes: a query-state stream, a
 * random-number function and the repository adapter for (String, Int) pairs under
 * RepositoryKey.UserIdToMetricChance.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.queryengine.queries.QueryStates
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.random.Random

@Module
object MetricTrackerModule {

    /**
     * Unscoped, so each injection maps the subject again and drops the String half of every pair;
     * a BehaviorSubject also replays its latest pair to each new subscriber.
     */
    @Provides
    internal fun provideQueryStates(
        subj: BehaviorSubject<Pair<String, QueryStates>>
    ): Observable<QueryStates> = subj.map { it.second }

    /**
     * The upper bound of nextInt is exclusive, so the values run from 1 to 100 inclusive.
     */
    @Provides
    @Named("random1To100")
    @Singleton
    internal fun provideRandomNumberFrom1To100Generator(): () -> Int = { Random.nextInt(1, 101) }

    @Provides
    @Singleton
    @Named("metricRepository")
    internal fun provideRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<Pair<String,Int>> =
        RepositoryKey.UserIdToMetricChance.repository(factory)
}
