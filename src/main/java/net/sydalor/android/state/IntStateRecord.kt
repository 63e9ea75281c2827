/*
 * Stores one Int for a Compose snapshot record; both create overloads copy the value, and assign
 * throws ClassCastException if handed a record that is not an IntStateRecord.
 */
package net.sydalor.android.state

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotId
import androidx.compose.runtime.snapshots.StateRecord

class IntStateRecord(
    id: SnapshotId,
    var value: Int
) : StateRecord(id) {
    override fun create(): StateRecord {
        return IntStateRecord(Snapshot.current.snapshotId, value)
    }

    override fun create(id: SnapshotId): StateRecord {
        return IntStateRecord(id, value)
    }

    override fun assign(value: StateRecord) {
        this.value = (value as IntStateRecord).value
    }
}
