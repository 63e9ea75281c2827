/*
 * Wraps one Long as a snapshot state record whose create overloads copy the value under the
 * current or given snapshot id.
 */
package net.sydalor.android.state

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotId
import androidx.compose.runtime.snapshots.StateRecord

class LongStateRecord(
    id: SnapshotId,
    var value: Long
) : StateRecord(id) {

    override fun create(): StateRecord {
        return LongStateRecord(Snapshot.current.snapshotId, value)
    }

    override fun create(id: SnapshotId): StateRecord {
        return LongStateRecord(id, value)
    }

    /**
     * Any other record type fails the cast with ClassCastException.
     */
    override fun assign(value: StateRecord) {
        @Suppress("UNCHECKED_CAST")
        this.value = (value as LongStateRecord).value
    }
}
