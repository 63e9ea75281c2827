/*
 * Binds entity objects to prepared SQLite insert statements for Room, one table per type code:
 * third-party data usage, events, aliases, errors, metrics and metric contexts. The type code
 * given at construction selects both the SQL that createQuery returns and the branch that bind
 * uses, so the two switches must stay in step. The class extends Room's EntityInsertAdapter, which
 * prepares a statement from createQuery and then calls bind with each entity to insert. bind
 * writes parameters by 1-based index in the same order as the column list in the matching query.
 * Dates, maps, lists, platform and host-app values and booleans are converted to storable values
 * first.
 */
package net.sydalor.android.dbadapters;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.welredor.android.common.room.converters.DateConverter;
import com.welredor.android.common.room.converters.ListStringConverter;
import com.welredor.android.common.room.converters.MapStringToAnyConverter;
import com.welredor.android.common.room.converters.PlatformConverter;
import com.welredor.android.event.db.model.EventEntity;
import com.welredor.android.identify.db.model.AliasEntity;
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;
import com.welredor.android.internal.errorreporting.db.model.HostAppConverter;
import com.welredor.android.metrics.db.model.MetricContextEntity;
import com.welredor.android.metrics.db.model.MetricEntity;
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity;

public final class RoomEntityInsertAdapter extends EntityInsertAdapter {
    /**
     * Fixed at construction: 0 is tpd_usage, 1 events, 2 aliases, 3 errors and 4 metrics. Every
     * other value, including negatives, falls to the default branches for metric_contexts in both
     * bind and createQuery.
     */
    public final int type;

    public RoomEntityInsertAdapter(int type) {
        super();
        this.type = type;
    }

    /**
     * value must be an instance of the entity class for this adapter's type, or the cast in the
     * branch throws ClassCastException. Each nullable field is checked first because a null must
     * be bound with bindNull rather than bindText or bindLong.
     */
    @Override
    public void bind(SQLiteStatement statement, Object value) {
        switch (type) {
            case 0:
                ThirdPartyDataUsageEntity tpdEntity = (ThirdPartyDataUsageEntity) value;
                // Ids are bound unchanged, but the query wraps this slot in nullif(?, 0). An
                // entity whose id is still 0 is inserted with a NULL id, while an id of 7 is
                // written as 7.
                statement.bindLong(1, tpdEntity.getId());
                // dateToTimestamp returns a nullable Long, so a null time becomes a NULL column
                // instead of a number.
                final Long time = DateConverter.dateToTimestamp(tpdEntity.getTime());
                if (time == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, time);
                }
                final String tpdUserId = tpdEntity.getUserId();
                if (tpdUserId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, tpdUserId);
                }

                // The segment map is flattened to one string so it fits a single text column; a
                // null result is stored as NULL.
                final String tpdSegments = MapStringToAnyConverter.INSTANCE.toFlattenedMap(tpdEntity.getTpdSegments());
                if (tpdSegments == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, tpdSegments);
                }
                break;
            case 1:
                EventEntity eventEntity = (EventEntity) value;
                statement.bindLong(1, eventEntity.getId());
                final String entityUserId = eventEntity.getUserId();
                if (entityUserId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entityUserId);
                }
                final String name = eventEntity.getName();
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, name);
                }
                final Long eventTime = DateConverter.dateToTimestamp(eventEntity.getTime());
                if (eventTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, eventTime);
                }
                final String sessionId = eventEntity.getSessionId();
                if (sessionId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, sessionId);
                }
                final String visitId = eventEntity.getVisitId();
                if (visitId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, visitId);
                }

                // The segment list is stored as one string produced by ListStringConverter, and
                // properties below go through the same map flattening as case 0.
                final String segments = ListStringConverter.fromList(eventEntity.getSegments());
                if (segments == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, segments);
                }
                final String properties = MapStringToAnyConverter.INSTANCE.toFlattenedMap(eventEntity.getProperties());
                if (properties == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, properties);
                }
                final String welredorId = eventEntity.getWelredorId();
                if (welredorId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, welredorId);
                }
                break;
            case 2:
                // Alias rows have no id column, so tag takes parameter 1 and the query binds four
                // plain placeholders.
                AliasEntity aliasEntity = (AliasEntity) value;
                final String tag = aliasEntity.getTag();
                if (tag == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, tag);
                }
                final String aliasName = aliasEntity.getName();
                if (aliasName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, aliasName);
                }
                // Priority is boxed and may be null; otherwise its int value is widened to a long
                // for binding, so a priority of 5 is stored as 5.
                if(aliasEntity.getPriority() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, aliasEntity.getPriority().intValue());
                }
                Long expiry = DateConverter.dateToTimestamp(aliasEntity.getExpiry());
                if(expiry == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, expiry);
                }
                break;
            case 3:
                ErrorEntity errorEntity = (ErrorEntity) value;
                statement.bindLong(1, errorEntity.getId());
                // The platform value is turned into a string by PlatformConverter, and host app at
                // parameter 11 is handled the same way by HostAppConverter.
                final String platform = PlatformConverter.INSTANCE.fromPlatform(errorEntity.getPlatform());
                if (platform == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, platform);
                }
                final String sdkVersion = errorEntity.getSdkVersion();
                if (sdkVersion == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, sdkVersion);
                }
                final String qlRuntimeVersion = errorEntity.getQlRuntimeVersion();
                if (qlRuntimeVersion == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, qlRuntimeVersion);
                }
                final String jsVersion = errorEntity.getWelredorJavascriptVersion();
                if (jsVersion == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, jsVersion);
                }
                final Long timeStamp = DateConverter.dateToTimestamp(errorEntity.getTimeStamp());
                if (timeStamp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, timeStamp);
                }
                final String errorEntityUserId = errorEntity.getUserId();
                if (errorEntityUserId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, errorEntityUserId);
                }
                final String errorMessage = errorEntity.getErrorMessage();
                if (errorMessage == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, errorMessage);
                }
                final String stackTrace = errorEntity.getStackTrace();
                if (stackTrace == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, stackTrace);
                }
                final String additionalDetails = errorEntity.getAdditionDetails();
                if (additionalDetails == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, additionalDetails);
                }
                final String hostApp = HostAppConverter.INSTANCE.fromHostApp(errorEntity.getHostApp());
                if (hostApp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, hostApp);
                }
                final String device = errorEntity.getDevice();
                if (device == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, device);
                }
                // SQLite has no boolean type, so the published flag is stored as an integer: true
                // binds 1 and false binds 0.
                final int isPublished = errorEntity.isPublished() ? 1 : 0;
                statement.bindLong(13, isPublished);
                break;
            case 4:
                MetricEntity metricEntity = (MetricEntity) value;
                statement.bindLong(1, metricEntity.getId());
                final String metricEntityName = metricEntity.getName();
                if (metricEntityName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, metricEntityName);
                }
                // The metric value is bound as a double, and contextId at parameter 5 is bound
                // directly with no null branch.
                statement.bindDouble(3, metricEntity.getValue());
                final Long metricEntityTime = DateConverter.dateToTimestamp(metricEntity.getTime());
                if (metricEntityTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, metricEntityTime);
                }
                statement.bindLong(5, metricEntity.getContextId());

                final String dimensions = MapStringToAnyConverter.INSTANCE.toFlattenedMap(metricEntity.getDimensions());
                if (dimensions == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, dimensions);
                }
                break;
            default:
                // Reached for every type code outside 0 to 4. The two counts are bound as longs
                // with no null check, and only the referrer can be NULL.
                MetricContextEntity metricContextEntity = (MetricContextEntity) value;
                statement.bindLong(1, metricContextEntity.getId());
                statement.bindLong(2, metricContextEntity.getEventCount());
                statement.bindLong(3, metricContextEntity.getSegmentCount());
                final String referrer = metricContextEntity.getReferrer();
                if (referrer == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, referrer);
                }
                break;
        }
    }

    /**
     * Returns the SQL whose placeholders bind fills. The conflict clause differs per table: a
     * clash on a key aborts the statement for most tables, but aliases and metric contexts resolve
     * it differently.
     */
    @Override
    public String createQuery() {
        switch (type) {
            case 0:
                // nullif(?, 0) yields NULL when the bound id is 0, which lets SQLite assign a new
                // rowid if id is an INTEGER PRIMARY KEY. Any other id is inserted as given, and a
                // duplicate aborts the insert.
                return "INSERT OR ABORT INTO `tpd_usage` (`id`,`time`,`userId`,`tpdSegments`) VALUES (nullif(?, 0),?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `events` (`id`,`userId`,`name`,`time`,`sessionId`,`visitId`,`segments`,`properties`,`welredorId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 2:
                // OR REPLACE deletes any existing row that clashes on a unique or primary key and
                // writes this one, so re-inserting an alias with the same key overwrites it.
                return "INSERT OR REPLACE INTO `aliases` (`tag`,`name`,`priority`,`expiry`) VALUES (?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `errors` (`id`,`platform`,`sdkVersion`,`qlRuntimeVersion`,`welredorJavascriptVersion`,`timeStamp`,`userId`,`errorMessage`,`stackTrace`,`additionDetails`,`hostApp`,`device`,`isPublished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `metrics` (`id`,`name`,`value`,`time`,`contextId`,`dimensions`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                // OR IGNORE skips a row that clashes with an existing one and keeps the stored
                // row, so inserting an already present context leaves it unchanged.
                return "INSERT OR IGNORE INTO `metric_contexts` (`id`,`eventCount`,`segmentCount`,`referrer`) VALUES (nullif(?, 0),?,?,?)";
        }
    }
}
