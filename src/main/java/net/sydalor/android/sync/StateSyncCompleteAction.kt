/*
 * Completion actions for Rx chains, chosen by `selector`. Selector 0 closes an engine and shuts
 * down the manager's scheduler. Selectors 1 and 2 detach an observer from a Room database's
 * invalidation tracker. Selector 3 clears the adapter's stored value for a user, and any other
 * selector deletes one third-party data usage row.
 */
package net.sydalor.android.sync

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.state.LegacyStateSynchroniserImpl
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.functions.Action

internal class StateSyncCompleteAction(val selector: Int, val first: Any?, val second: Any?) : Action {
    override fun run() {
        when (selector) {
            0 -> {
                val engine = first as StateSyncEngine
                val manager = second as StateSyncManager
                // The engine is closed first, then the manager's scheduler is shut down.
                engine.close()
                manager.scheduler.shutdown()
            }
            1 -> (first as RoomDatabase).invalidationTracker.removeObserver(second as InvalidationTracker.Observer)
            2 -> (first as RoomDatabase).invalidationTracker.removeObserver(second as InvalidationTracker.Observer)
            3 -> (first as LegacyStateSynchroniserImpl).run {
                val userId = second as String?
                synchronized(adapter) {
                    // The read and the clear happen under one lock on adapter. The entry is
                    // cleared only when its first element equals userId. For example, a stored
                    // pair ("a", x) stays when userId is "b".
                    if (adapter.get()?.first == userId) {
                        adapter.store(null)
                    }
                }
            }
            else -> (first as ThirdPartyDataUsagePublisher)
                    .thirdPartyDataDao.delete(second as ThirdPartyDataUsageEntity)
        }
    }
}
