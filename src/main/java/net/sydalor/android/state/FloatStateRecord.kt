/*
 * Keeps one Float per Compose snapshot: create copies the value into a fresh record for the
 * current or given snapshot id, and assign overwrites it from another record.
 */
package net.sydalor.android.state

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotId
import androidx.compose.runtime.snapshots.StateRecord

class FloatStateRecord(
    id: SnapshotId,
    var value: Float
) : StateRecord(id) {
    override fun create(): StateRecord {
        return FloatStateRecord(Snapshot.current.snapshotId, value)
    }

    override fun create(id: SnapshotId): StateRecord {
        return FloatStateRecord(id, value)
    }

    override fun assign(value: StateRecord) {
        this.value = (value as FloatStateRecord).value
    }
}
