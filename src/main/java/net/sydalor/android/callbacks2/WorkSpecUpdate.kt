/*
 * Holds a work spec id and a timestamp so that one object can either build a triple or write the
 * timestamp into one workspec column for that id, chosen by mode. Modes other than 0 need an open
 * SQLiteConnection and run a parameterised UPDATE on it. Each statement is closed in a finally
 * block, so it is released even when binding or stepping throws.
 */
package net.sydalor.android.callbacks2

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Either builds a (workSpecId, timestamp, timeout) triple or runs one of the workspec timestamp updates,
 * depending on [mode].
 */
class WorkSpecUpdate(val mode: Int, val timestamp: Long, val workSpecId: String) : (Any) -> Any {
    /**
     * This constructor fixes mode 0, so objects made with it only produce triples.
     */
    constructor(workSpecId: String, timestamp: Long) : this(0, timestamp, workSpecId)
    override fun invoke(p1: Any): Any = when (mode) {
        0 -> Triple(workSpecId, timestamp, p1 as Long)
        1 -> {
            val statement = (p1 as SQLiteConnection).prepare("UPDATE workspec SET next_schedule_time_override=? WHERE id=?")
            try {
                statement.bindLong(1, timestamp)
                statement.bindText(2, workSpecId)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        2 -> {
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?")
            try {
                statement.bindLong(1, timestamp)
                statement.bindText(2, workSpecId)
                statement.step()
                // Only mode 2 returns a value: the count from getTotalChangedRows, read on the
                // same connection before the statement is closed.
                getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
        }
        else -> {
            val statement = (p1 as SQLiteConnection).prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?")
            try {
                statement.bindLong(1, timestamp)
                statement.bindText(2, workSpecId)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
    }
}
