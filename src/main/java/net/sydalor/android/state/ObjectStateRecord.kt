/*
 * Holds any nullable value in a Compose snapshot record.
 */
package net.sydalor.android.state

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotId
import androidx.compose.runtime.snapshots.StateRecord

class ObjectStateRecord(
    id: SnapshotId,
    var value: Any?
) : StateRecord(id) {

    /**
     * Only the reference is copied, so records made by create or assign share one object; changes
     * made inside that object are not kept apart per snapshot.
     */
    override fun create(): StateRecord {
        return ObjectStateRecord(Snapshot.current.snapshotId, value)
    }

    override fun create(id: SnapshotId): StateRecord {
        return ObjectStateRecord(id, value)
    }

    override fun assign(value: StateRecord) {
        @Suppress("UNCHECKED_CAST")
        this.value = (value as ObjectStateRecord).value
    }
}
