package net.sydalor.android.di

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import com.welredor.android.internal.errorreporting.db.ErrorDao_Impl
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity

/**
 * Statement bodies run on a database connection, chosen by [kind]: 20 inserts an error and gives
 * its row id, 21 marks the errors of the given ids published (first is the SQL, second the ids).
 */
class TriggerSetupAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        20 -> @Suppress("UNCHECKED_CAST") ((first as ErrorDao_Impl).tracker as EntityInsertAdapter<ErrorEntity>)
            .insertAndReturnId(connection, second as ErrorEntity)
        21 -> {
            val statement = connection.prepare(first as String)
            try {
                (second as LongArray).forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        else -> throw IllegalArgumentException("Unknown action $kind")
    }
}
