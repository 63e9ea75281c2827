/*
 * Ensures a user id exists once this singleton is built: the stored id is loaded, or a new one is
 * generated and stored. The current id lives on the shared UserIdProviderImpl. Changes go out
 * through its BehaviorSubject, which replays the latest id to new subscribers.
 */
package com.welredor.android.identify

import arrow.core.toOption
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
internal class FetchingUserIdProviderImpl @Inject constructor(
    private val userIdProviderImpl: UserIdProviderImpl,
    @Named("userIdRepository") private val repository: NamedRepositoryAdapter<String>,
    private val logger: Logger,
    @Named("uuid") private val userIdGeneratorFunc: () -> String
) : UserIdStorage {

    private val userIdSubject: BehaviorSubject<String> = userIdProviderImpl.userIdSubject

    init {
        // A null from the repository becomes an empty Option and triggers generation.
        repository.get().toOption().fold(
                ifEmpty = {
                    logger.d { "UserId not present on disk, creating new UserId" }
                    newUserId()
                },
                ifSome = {
                    userIdProviderImpl.userId = it
                    userIdSubject.onNext(it)
                }
        )
    }

    internal fun newUserId() {
        logger.d { "Generating new id" }
        val userId = userIdGeneratorFunc()
        setUserId(userId)
    }

    /**
     * Stores first, then updates the field, then emits, so subscribers only see an id that is
     * already on disk.
     */
    override fun setUserId(id: String) {
        logger.d { "Setting id. id = $id" }
        repository.store(id)
        userIdProviderImpl.userId = id
        userIdSubject.onNext(id)
    }

    override fun userId(): String = userIdProviderImpl.userId
    /**
     * Setting the same id twice in a row reaches observers once.
     */
    override fun userIdObservable(): Observable<String> = userIdSubject.distinctUntilChanged()
}
