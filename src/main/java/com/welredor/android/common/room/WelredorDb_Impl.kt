/*
 * Concrete database class. It creates each DAO lazily on first use and then keeps that one
 * instance. Schema creation and migration are handed to a separate open delegate. The six tables
 * are listed for invalidation tracking and clearing. Every DAO and the delegate receive this
 * instance as their constructor argument, so they all work on the same database.
 */
package com.welredor.android.common.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.EventDao_Impl
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.identify.db.AliasDao_Impl
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.ErrorDao_Impl
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.metrics.db.MetricDao_Impl
import com.welredor.android.thirdparty.db.ThirdPartyDataDao
import com.welredor.android.thirdparty.db.ThirdPartyDataDao_Impl
import kotlin.reflect.KClass
import net.sydalor.android.database.WelredorDbOpenDelegate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class WelredorDb_Impl : WelredorDb() {
  /**
   * lazy uses Kotlin's default synchronized mode, so concurrent first calls still build a single
   * DAO.
   */
  private val _eventDao: Lazy<EventDao> = lazy { EventDao_Impl(this) }

  private val _aliasDao: Lazy<AliasDao> = lazy { AliasDao_Impl(this) }

  private val _errorDao: Lazy<ErrorDao> = lazy { ErrorDao_Impl(this) }

  private val _metricDao: Lazy<MetricDao> = lazy { MetricDao_Impl(this) }

  private val _thirdPartyDataDao: Lazy<ThirdPartyDataDao> = lazy { ThirdPartyDataDao_Impl(this) }

  /**
   * The delegate receives this instance, which is why initInvalidationTracker below is public.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate = WelredorDbOpenDelegate(this)

  /**
   * Lets the open delegate (a class of its own here, not an inner class) start invalidation
   * tracking on each opened connection.
   */
  public fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  /**
   * The shadow-table and view maps are empty, so observers are tracked only on the six listed
   * table names, which must match the entity tables.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "events", "aliases", "metrics",
        "metric_contexts", "tpd_usage", "errors")
  }

  public override fun clearAllTables() {
    // true: metrics has a foreign key to metric_contexts.
    super.performClear(true, "events", "aliases", "metrics", "metric_contexts", "tpd_usage",
        "errors")
  }

  /**
   * Every DAO maps to an empty list, so no DAO requires a provided type converter instance from
   * the builder.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(EventDao::class, emptyList())
    _typeConvertersMap.put(AliasDao::class, emptyList())
    _typeConvertersMap.put(ErrorDao::class, emptyList())
    _typeConvertersMap.put(MetricDao::class, emptyList())
    _typeConvertersMap.put(ThirdPartyDataDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared; schema changes go through the manual migrations in
   * WelredorDb.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  /**
   * Returns the lazily created instance; the first call builds it.
   */
  public override fun eventDao(): EventDao = _eventDao.value

  public override fun aliasDao(): AliasDao = _aliasDao.value

  public override fun errorDao(): ErrorDao = _errorDao.value

  public override fun metricDao(): MetricDao = _metricDao.value

  public override fun tpdDao(): ThirdPartyDataDao = _thirdPartyDataDao.value
}
