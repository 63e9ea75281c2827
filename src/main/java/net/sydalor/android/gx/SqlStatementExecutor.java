/*
 * Holds a SQL text and a list of values and uses them on the argument passed to invoke. Variants 0
 * to 2 pass both to Y.c, Y.a or Y.b with the argument cast to PushSDK. Variant 3 prepares the text
 * on a SQLiteConnection, binds the list as Long values, steps once and returns the changed-row
 * count. Other variants do the same with String values and return null.
 */
package net.sydalor.android.gx;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.velsarix.android.PushSDK;
import com.velsarix.android.Y;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SqlStatementExecutor implements Function1 {
    public final int variant;
    public final String text;
    public final List values;

    public SqlStatementExecutor(String str, int variant, List list) {
        this.variant = variant;
        this.text = str;
        this.values = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        String str = this.text;
        List list = this.values;
        switch (variant) {
            case 0:
                return Y.c(str, list, (PushSDK) obj);
            case 1:
                return Y.a(str, list, (PushSDK) obj);
            case 2:
                return Y.b(str, list, (PushSDK) obj);
            case 3:
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare(str);
                try {
                    Iterator iterator = list.iterator();
                    // SQLite parameter indices start at 1. For example, the list [5, null] binds 5
                    // to ?1 and NULL to ?2.
                    int index = 1;
                    while (iterator.hasNext()) {
                        // Each element is cast to Long, so an element of another type throws
                        // ClassCastException before step runs.
                        Long value = (Long) iterator.next();
                        if (value == null) {
                            statement.bindNull(index);
                        } else {
                            statement.bindLong(index, value.longValue());
                        }
                        index++;
                    }
                    // Only one step is taken, so any rows a query returns after the first are not
                    // read.
                    statement.step();
                    return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(connection));
                } finally {
                    // The finally block closes the statement even when binding, stepping or
                    // counting throws.
                    statement.close();
                }
            default:
                SQLiteStatement textStatement = ((SQLiteConnection) obj).prepare(str);
                try {
                    Iterator textIterator = list.iterator();
                    int textIndex = 1;
                    while (textIterator.hasNext()) {
                        String textValue = (String) textIterator.next();
                        if (textValue == null) {
                            textStatement.bindNull(textIndex);
                        } else {
                            textStatement.bindText(textIndex, textValue);
                        }
                        textIndex++;
                    }
                    textStatement.step();
                    return null;
                } finally {
                    textStatement.close();
                }
        }
    }
}
