/*
 * Clears the cached config, the repository and every database table, in that order, and returns
 * success or a reported failure.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.Sdk

internal class ClearPersistentDataWorker(private val sdk: Sdk) {

    suspend fun clear(): Result<Unit> {
        return try {
            sdk.fetchingConfigProvider.clearConfig()
            sdk.repository.clear()
            sdk.database.clearAllTables()
            Result.success(Unit)
        } catch (e: Exception) {
            sdk.runningDependencies.get().errorReporter.report("Error clearing persistent data", e)
            Result.failure(e)
        }
    }
}
