package net.sydalor.android.roomqueries

import androidx.sqlite.SQLiteConnection
import com.welredor.android.common.room.converters.DateConverter
import java.util.Date

/**
 * ErrorDao queries taking a date: kind 0 counts the errors since [date], any other kind drops
 * those before it and the published ones.
 */
class DateQueryLambda(private val kind: Int, private val date: Date) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any {
        val sql = if (kind == 0) {
            "SELECT count(*) FROM errors WHERE timeStamp >= ?"
        } else {
            "DELETE FROM errors WHERE timeStamp < ? OR isPublished = 1"
        }
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, DateConverter.dateToTimestamp(date)!!)
            return if (kind == 0) {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } else {
                statement.step()
                Unit
            }
        } finally {
            statement.close()
        }
    }
}
