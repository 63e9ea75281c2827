/*
 * Each key object pairs a preferences key with the reflective type Moshi needs to convert its
 * value. repository turns the pair into a named adapter through the factory. The Pair-typed keys
 * are described as parameterized kotlin.Pair types, so converting them needs a Moshi adapter for
 * Pair, such as PairAdapterFactory.
 */
package com.welredor.android.common

import com.squareup.moshi.Types
import com.welredor.android.state.PersistedState
import com.welredor.queryengine.queries.QueryStates
import java.lang.reflect.Type

/**
 * The values the SDK keeps in its repository, each under its own key and type.
 */
sealed class RepositoryKey<T>(private val key: String, private val type: Type) {

    /**
     * Each call builds a fresh adapter bound to this key and type; nothing is cached here.
     */
    fun repository(factory: RepositoryAdapterFactory): NamedRepositoryAdapter<T> = factory.named(key, type)

    object DeviceId : RepositoryKey<String>("device_id", String::class.java)

    object UserId : RepositoryKey<String>("user_id", String::class.java)

    object SessionId : RepositoryKey<String>("session_id", String::class.java)

    object LastActivityTimestamp : RepositoryKey<String>("last_activity_timestamp", String::class.java)

    object StateSyncScript : RepositoryKey<String>("state_sync_script", String::class.java)

    object LookalikeData : RepositoryKey<com.welredor.android.engine.model.LookalikeData>(
        "lookalike_data", com.welredor.android.engine.model.LookalikeData::class.java,
    )

    object LastSentState : RepositoryKey<PersistedState>("last_sent_state", PersistedState::class.java)

    /**
     * javaObjectType gives java.lang.Integer, since a type argument of a parameterized type can't
     * be the primitive int.
     */
    object UserIdToMetricChance : RepositoryKey<Pair<String, Int>>(
        "user_id_to_metric_chance", pairOf(String::class.java, Int::class.javaObjectType),
    )

    object ExternalQueryStates : RepositoryKey<Pair<String, String>>(
        "external_query_states", pairOf(String::class.java, String::class.java),
    )

    /**
     * The reflective type has no nullability, so the same String type describes the nullable
     * second value.
     */
    object MigratedLegacyQueryStates : RepositoryKey<Pair<String, String?>>(
        "migrated_legacy_query_states", pairOf(String::class.java, String::class.java),
    )

    object InternalQueryStates : RepositoryKey<Pair<String, QueryStates>>(
        "internal_query_states", pairOf(String::class.java, QueryStates::class.java),
    )

    /**
     * The nested parameterized types describe a pair of a string-to-string map and a map from
     * strings to string lists, so Moshi resolves an adapter for each level.
     */
    object ThirdPartyData : RepositoryKey<Pair<Map<String, String>, Map<String, List<String>>>>(
        "third_party_data",
        pairOf(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java),
            ),
        ),
    )

    /**
     * Builds the parameterized type Pair<first, second> used by the Pair-typed keys above.
     */
    private companion object {
        fun pairOf(first: Type, second: Type): Type = Types.newParameterizedType(Pair::class.java, first, second)
    }
}
