/*
 * Room-style implementation of the error DAO in which each query or write is packed into a lambda
 * and handed to Room's DBUtil or FlowUtil, which run it against the held RoomDatabase. Reads
 * either return a Flow that re-queries whenever the "errors" table changes, or run once as a
 * suspending read-only call. Writes run as suspending calls inside a transaction.
 * cullAndAttemptToReportError wraps the inherited ErrorDao logic in one database transaction, and
 * reaches that logic through a static bridge to a private super call.
 */
package com.welredor.android.internal.errorreporting.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import net.sydalor.android.dbadapters.RoomEntityInsertAdapter;
import net.sydalor.android.di.TriggerSetupAction;
import net.sydalor.android.functions.MultiLambda;
import net.sydalor.android.roomqueries.DateQueryLambda;
import net.sydalor.android.transactions.TransactionLambda;

public final class ErrorDao_Impl extends ErrorDao {
    public final RoomDatabase database;
    public final RoomEntityInsertAdapter tracker;

    public ErrorDao_Impl(@NonNull RoomDatabase database) {
        this.database = database;
        // Created once per DAO instance, not per call; its argument is passed through as given.
        this.tracker = new RoomEntityInsertAdapter(3);
    }

    // Lets the transaction body reach the inherited ErrorDao implementation.
    public static Object callSuperCullAndAttemptToReportError(ErrorDao_Impl impl, ErrorEntity entity, Date date, int i, Continuation continuation) {
        return impl.superCullAndAttemptToReportError(entity, date, i, continuation);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No Room type converters are needed by these queries, so the list is empty.
        return Collections.emptyList();
    }

    @Override
    public Flow<List<ErrorEntity>> allErrors() {
        // The true argument makes Room run the query inside a transaction, and the Flow emits a
        // fresh list each time Room sees the "errors" table invalidated.
        return FlowUtil.createFlow(this.database, true, new String[]{"errors"}, (Function1) new MultiLambda(24));
    }

    @Override
    public Object countErrors(Date date, Continuation<? super Integer> continuation) {
        // Runs as a read-only call (true) outside a transaction (false); the date is captured in
        // the lambda and is used when the query runs.
        return DBUtil.performSuspending(this.database, true, false, (Function1) new DateQueryLambda(0, date), continuation);
    }

    @Override
    public Object cullAndAttemptToReportError(ErrorEntity errorEntity, Date date, int i, Continuation<? super Long> continuation) {
        // The whole cull-and-report sequence runs in one transaction, so if any step throws, all
        // of its writes roll back; the lambda holds this DAO so it can reach the inherited logic.
        return DBUtil.performInTransactionSuspending(this.database, (Function1) new TransactionLambda(i, 3, this, errorEntity, date), continuation);
    }

    @Override
    public Object deleteAllErrors(Continuation<? super Unit> continuation) {
        // Runs as a write (read-only false) inside a transaction (true), the same as the other
        // mutating methods here.
        return DBUtil.performSuspending(this.database, false, true, (Function1) new MultiLambda(22), continuation);
    }

    @Override
    public Object dropErrors(Date date, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, (Function1) new DateQueryLambda(1, date), continuation);
    }

    @Override
    public Object reportError(ErrorEntity errorEntity, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.database, false, true, (Function1) new TriggerSetupAction(20, this, errorEntity), continuation);
    }

    @Override
    public Object setPublished(long[] ids, Continuation<? super Unit> continuation) {
        StringBuilder builder = new StringBuilder("\n");
        builder.append("        UPDATE errors SET isPublished = 1\n");
        builder.append("        WHERE id IN (");
        // Appends one "?" per id, separated by commas, so three ids give "WHERE id IN (?,?,?)";
        // the finished SQL and the ids go into the write together.
        StringUtil.appendPlaceholders(builder, ids.length);
        builder.append(")");
        builder.append("\n");
        builder.append("        ");
        return DBUtil.performSuspending(this.database, false, true, (Function1) new TriggerSetupAction(21, builder.toString(), ids), continuation);
    }

    @Override
    public Flow<List<ErrorEntity>> unpublishedErrors() {
        return FlowUtil.createFlow(this.database, true, new String[]{"errors"}, (Function1) new MultiLambda(23));
    }

    /**
     * Only this subclass may make a super call, so this private method lets the static bridge
     * above run the base-class version from outside.
     */
    private Object superCullAndAttemptToReportError(ErrorEntity entity, Date date, int i, Continuation continuation) {
        return super.cullAndAttemptToReportError(entity, date, i, continuation);
    }
}
