/*
 * Defines the version-6 schema Room expects for six tables and checks it when the database is
 * used. Room calls createAllTables on a fresh database, dropAllTables when the schema is to be
 * rebuilt, onPreMigrate and onPostMigrate around migrations, and onOpen when a connection is
 * opened; onValidateSchema compares each live table with a hard-coded description. The DDL strings
 * and the validation descriptions must agree on columns, keys and indices, and the identity hash
 * given to the superclass must equal the one stored in room_master_table.
 */
package net.sydalor.android.database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.welredor.android.common.room.WelredorDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Room open delegate for schema version 6; it creates, drops and checks the tables of
 * WelredorDb_Impl.
 */
public final class WelredorDbOpenDelegate extends RoomOpenDelegate {
    /**
     * Kept so onOpen can hand each opened connection to the database's invalidation tracker.
     */
    public final WelredorDb_Impl database;

    public WelredorDbOpenDelegate(WelredorDb_Impl welredorDb_Impl) {
        // The first hash is the same string createAllTables writes into room_master_table, so a
        // schema change means changing both together.
        super(6, "b1ea11785451dabe962ab12b955c56c8", "dc9d712fded090d43715dcb3672c2e76");
        this.database = welredorDb_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // IF NOT EXISTS lets these statements run on a database that already holds some of the
        // tables without failing.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, `sessionId` TEXT, `visitId` TEXT, `segments` TEXT NOT NULL, `properties` TEXT NOT NULL, `welredorId` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `aliases` (`tag` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER, `expiry` INTEGER, PRIMARY KEY(`tag`))");
        // metrics is created before the metric_contexts table it references; SQLite allows this
        // because foreign keys are resolved only when rows are written. ON DELETE CASCADE removes
        // a context's metrics with it, but only on connections where onOpen has turned foreign
        // keys on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `metrics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` REAL NOT NULL, `time` INTEGER NOT NULL, `contextId` INTEGER NOT NULL, `dimensions` TEXT NOT NULL, FOREIGN KEY(`contextId`) REFERENCES `metric_contexts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Gives lookups and cascaded deletes by contextId an index instead of a scan of metrics.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_metrics_contextId` ON `metrics` (`contextId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `metric_contexts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventCount` INTEGER NOT NULL, `segmentCount` INTEGER NOT NULL, `referrer` TEXT NOT NULL)");
        // The unique index lets each (eventCount, segmentCount, referrer) triple appear at most
        // once, so inserting a duplicate triple fails unless the insert names a conflict rule.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_metric_contexts_eventCount_segmentCount_referrer` ON `metric_contexts` (`eventCount`, `segmentCount`, `referrer`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tpd_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `userId` TEXT NOT NULL, `tpdSegments` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `errors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `platform` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `qlRuntimeVersion` TEXT, `welredorJavascriptVersion` TEXT, `timeStamp` INTEGER NOT NULL, `userId` TEXT, `errorMessage` TEXT, `stackTrace` TEXT, `additionDetails` TEXT, `hostApp` TEXT, `device` TEXT, `isPublished` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row with the fixed id 42 holds the identity hash; INSERT OR REPLACE overwrites
        // it on a rerun instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1ea11785451dabe962ab12b955c56c8')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // room_master_table is left in place; SQLite drops each table's indices with it, so both
        // indices created above go too.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `events`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `aliases`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `metrics`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `metric_contexts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tpd_usage`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `errors`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // SQLite keeps foreign-key enforcement off by default and the setting is per connection,
        // so it is set on every open; without it the cascade from metric_contexts to metrics would
        // not run.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Removes Room's FTS synchronisation triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Tables are checked in turn: an expected TableInfo is built from columns, foreign keys
        // and indices, the live one is read with TableInfo.read, and the first mismatch returns a
        // failed result naming the table and entity with both descriptions, leaving later tables
        // unchecked.
        Map map = new HashMap(9);
        // In each Column, true marks NOT NULL and the following number is the column's position in
        // the primary key, 0 meaning not part of it; here id is the only key column, as in the
        // DDL.
        map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        map.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        map.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        map.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
        map.put("visitId", new TableInfo.Column("visitId", "TEXT", false, 0, null, 1));
        map.put("segments", new TableInfo.Column("segments", "TEXT", true, 0, null, 1));
        map.put("properties", new TableInfo.Column("properties", "TEXT", true, 0, null, 1));
        map.put("welredorId", new TableInfo.Column("welredorId", "TEXT", true, 0, null, 1));
        // events declares no foreign keys and no indices, so both sets are empty and the live
        // table must have none either.
        Set set = new HashSet(0);
        Set set2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("events", map, set, set2);
        TableInfo read = TableInfo.read(connection, "events");
        if (!tableInfo.equals(read)) {
            // For example, if the live events table lacked welredorId, the read description would
            // have one column fewer, equals would be false and this message would show both column
            // sets.
            return new ValidationResult(false, "events(com.welredor.android.event.db.model.EventEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        Map map2 = new HashMap(4);
        map2.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
        map2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // priority and expiry have notNull false, matching the DDL, where these INTEGER columns
        // carry no NOT NULL.
        map2.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, 1));
        map2.put("expiry", new TableInfo.Column("expiry", "INTEGER", false, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("aliases", map2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(connection, "aliases");
        if (!tableInfo2.equals(read2)) {
            return new ValidationResult(false, "aliases(com.welredor.android.identify.db.model.AliasEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        Map map3 = new HashMap(6);
        map3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        map3.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
        map3.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        map3.put("contextId", new TableInfo.Column("contextId", "INTEGER", true, 0, null, 1));
        map3.put("dimensions", new TableInfo.Column("dimensions", "TEXT", true, 0, null, 1));
        HashSet hashSet = new HashSet(1);
        // Arguments run: referenced table, ON DELETE action, ON UPDATE action, then local and
        // referenced columns, matching CASCADE on delete and NO ACTION on update in the metrics
        // DDL.
        hashSet.add(new TableInfo.ForeignKey("metric_contexts", "CASCADE", "NO ACTION", Arrays.asList("contextId"), Arrays.asList("id")));
        Set set3 = new HashSet(1);
        // false marks a non-unique index; each listed column has one ASC order entry.
        set3.add(new TableInfo.Index("index_metrics_contextId", false, Arrays.asList("contextId"), Arrays.asList("ASC")));
        TableInfo tableInfo3 = new TableInfo("metrics", map3, hashSet, set3);
        TableInfo read3 = TableInfo.read(connection, "metrics");
        if (!tableInfo3.equals(read3)) {
            return new ValidationResult(false, "metrics(com.welredor.android.metrics.db.model.MetricEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
        Map map4 = new HashMap(4);
        map4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map4.put("eventCount", new TableInfo.Column("eventCount", "INTEGER", true, 0, null, 1));
        map4.put("segmentCount", new TableInfo.Column("segmentCount", "INTEGER", true, 0, null, 1));
        map4.put("referrer", new TableInfo.Column("referrer", "TEXT", true, 0, null, 1));
        Set set4 = new HashSet(0);
        Set set5 = new HashSet(1);
        // true marks this index unique; the three columns and their three ASC orders must match
        // the live index in the same order.
        set5.add(new TableInfo.Index("index_metric_contexts_eventCount_segmentCount_referrer", true, Arrays.asList("eventCount", "segmentCount", "referrer"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo tableInfo4 = new TableInfo("metric_contexts", map4, set4, set5);
        TableInfo read4 = TableInfo.read(connection, "metric_contexts");
        if (!tableInfo4.equals(read4)) {
            return new ValidationResult(false, "metric_contexts(com.welredor.android.metrics.db.model.MetricContextEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
        }
        Map map5 = new HashMap(4);
        map5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map5.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        // Unlike events, tpd_usage declares userId NOT NULL, so this Column has notNull true.
        map5.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        map5.put("tpdSegments", new TableInfo.Column("tpdSegments", "TEXT", true, 0, null, 1));
        TableInfo tableInfo5 = new TableInfo("tpd_usage", map5, new HashSet(0), new HashSet(0));
        TableInfo read5 = TableInfo.read(connection, "tpd_usage");
        if (!tableInfo5.equals(read5)) {
            return new ValidationResult(false, "tpd_usage(com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
        }
        Map map6 = new HashMap(13);
        map6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map6.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, 1));
        map6.put("sdkVersion", new TableInfo.Column("sdkVersion", "TEXT", true, 0, null, 1));
        map6.put("qlRuntimeVersion", new TableInfo.Column("qlRuntimeVersion", "TEXT", false, 0, null, 1));
        map6.put("welredorJavascriptVersion", new TableInfo.Column("welredorJavascriptVersion", "TEXT", false, 0, null, 1));
        map6.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        map6.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        map6.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1));
        map6.put("stackTrace", new TableInfo.Column("stackTrace", "TEXT", false, 0, null, 1));
        map6.put("additionDetails", new TableInfo.Column("additionDetails", "TEXT", false, 0, null, 1));
        map6.put("hostApp", new TableInfo.Column("hostApp", "TEXT", false, 0, null, 1));
        map6.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        map6.put("isPublished", new TableInfo.Column("isPublished", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo6 = new TableInfo("errors", map6, new HashSet(0), new HashSet(0));
        TableInfo read6 = TableInfo.read(connection, "errors");
        // The last table is checked with the condition turned round: success, with no message, is
        // returned only once all six tables have matched.
        if (tableInfo6.equals(read6)) {
            return new ValidationResult(true, null);
        }
        return new ValidationResult(false, "errors(com.welredor.android.internal.errorreporting.db.model.ErrorEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
    }
}
