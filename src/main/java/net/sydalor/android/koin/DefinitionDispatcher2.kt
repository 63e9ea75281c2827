// Koin keeps the root scope qualifier and the createdAtStart handling internal; they are used here directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.sydalor.android.koin

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Log

import androidx.datastore.core.CorruptionException
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.gson.JsonElement
import com.elnefen.magnumapi.network.gson.ContentDeserializer
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.application.OnboardingStore
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.di.sharedPreferencesModule
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.QuietModePushSettings
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.location.IZipQueryRepository
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.app.utils.preferences.BasePreferencesStorage
import com.torneren.android.app.utils.preferences.CCPAPreferences
import com.torneren.android.app.utils.preferences.FirebaseUserPropertiesPreferences
import com.torneren.android.app.utils.preferences.MiscPreferences
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.app.utils.preferences.PushPreferences
import com.torneren.android.app.utils.preferences.SevereWeatherPreferences
import com.torneren.android.app.utils.preferences.SharedPreferencesManager
import com.torneren.android.app.utils.preferences.WeatherIconPreferences
import com.torneren.android.app.utils.preferences.WeatherPreferences
import com.torneren.android.app.utils.preferences.WidgetPreferences
import com.torneren.android.app.utils.preferences.ZipPreferences
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_gallery.domain.GalleryStore
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.data.SearchLocationApi
import com.torneren.android.feature_search_location.data.SearchLocationRemoteDataSource
import com.torneren.android.feature_search_location.data.SearchLocationRepository
import com.torneren.android.feature_search_location.di.searchLocationModule
import com.torneren.android.feature_search_location.domain.GetCurrentLocation
import com.torneren.android.feature_search_location.domain.GetRecentLocations
import com.torneren.android.feature_search_location.domain.GetSearchLocationList
import com.torneren.android.feature_search_location.domain.LocationService
import com.torneren.android.feature_search_location.domain.RecentLocationsProvider
import com.torneren.android.feature_search_location.domain.ZippyUrlProvider
import com.torneren.android.feature_search_location.presentation.SearchLocationViewModel
import com.torneren.android.feature_widget.data.WidgetDataStore
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.ListStringConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.android.identify.api.model.AliasIdentity
import net.sydalor.android.alias.KeyAliasHolder.InsertAliasResult

import java.util.Date


import net.sydalor.android.support.FactoryDefinitions
import net.sydalor.android.factories.DefinitionDispatcher as LocationDefinitionDispatcher

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** [id] selects which body [invoke] runs. */
class DefinitionDispatcher2(@JvmField val id: Int) : Function1<Any?, Any?> {
  override operator fun invoke(input: Any?): Any? {
  return when(id) {
      0 -> {
          // The cast requires a Koin Module; a null or differently typed input throws before
          // anything is registered, so either all of this branch's bindings go into the module or
          // none do.
          val module = input as Module
          val preferencesModule = sharedPreferencesModule
          // Every binding in this branch shares this kind, so each type resolves to one shared
          // instance per Koin instance rather than a new object per lookup.
          val kind = Kind.Singleton
          // Each registration builds a BeanDefinition in the root scope with no qualifier and no
          // secondary types, and passes a ModuleDefinitions instance whose id picks the body that
          // creates the value. The 28 bindings here use ids 0 to 27, each exactly once, in a
          // different order from the types: AppPreferencesStorage takes id 10 and
          // SharedPreferences takes id 11.
          val factory = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              AppPreferencesStorage::class, null, ModuleDefinitions(10), kind, emptyList()), module)
          // The check runs after registration because it needs the returned factory. When the
          // module was declared createdAtStart, the definition is queued for eager creation at
          // startup. Otherwise it is built on first request.
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory)
          }
          KoinDefinition(module, factory)
          // The same steps repeat for every binding below: register a singleton with its own
          // ModuleDefinitions id, then queue it for eager creation if the module asks for that. A
          // new binding should copy all three statements so it follows the same startup rule.
          val factory1 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              BasePreferencesStorage::class, null, ModuleDefinitions(2), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory1)
          }
          KoinDefinition(module, factory1)
          val factory2 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              SharedPreferencesManager::class, null, ModuleDefinitions(12), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory2)
          }
          KoinDefinition(module, factory2)
          val factory3 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              OnboardingPreferences::class, null, ModuleDefinitions(13), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory3)
          }
          KoinDefinition(module, factory3)
          val factory4 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              WeatherIconPreferences::class, null, ModuleDefinitions(14), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory4)
          }
          KoinDefinition(module, factory4)
          val factory5 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              WeatherPreferences::class, null, ModuleDefinitions(15), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory5)
          }
          KoinDefinition(module, factory5)
          val factory6 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              SevereWeatherPreferences::class, null, ModuleDefinitions(16), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory6)
          }
          KoinDefinition(module, factory6)
          val factory7 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              ZipPreferences::class, null, ModuleDefinitions(17), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory7)
          }
          KoinDefinition(module, factory7)
          val factory8 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              CCPAPreferences::class, null, ModuleDefinitions(18), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory8)
          }
          KoinDefinition(module, factory8)
          val factory9 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              PushPreferences::class, null, ModuleDefinitions(19), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory9)
          }
          KoinDefinition(module, factory9)
          val factory10 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              ArticlePreferences::class, null, ModuleDefinitions(20), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory10)
          }
          KoinDefinition(module, factory10)
          val factory11 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              WidgetPreferences::class, null, ModuleDefinitions(21), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory11)
          }
          KoinDefinition(module, factory11)
          val factory12 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              ApiModePreferences::class, null, ModuleDefinitions(22), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory12)
          }
          KoinDefinition(module, factory12)
          val factory13 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              PermissionsPreferences::class, null, ModuleDefinitions(23), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory13)
          }
          KoinDefinition(module, factory13)
          val factory14 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              MiscPreferences::class, null, ModuleDefinitions(24), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory14)
          }
          KoinDefinition(module, factory14)
          val factory15 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              FirebaseUserPropertiesPreferences::class, null, ModuleDefinitions(25), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory15)
          }
          KoinDefinition(module, factory15)
          val factory16 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              OnboardingStore::class, null, ModuleDefinitions(26), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory16)
          }
          KoinDefinition(module, factory16)
          val factory17 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              WeatherIconResourceStore::class, null, ModuleDefinitions(27), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory17)
          }
          KoinDefinition(module, factory17)
          // From this binding on, the ids restart at 0 and then fill the gaps the earlier bindings
          // skipped (0, 1, 3 to 9, 11). Any new id must avoid all of 0 to 27, which are taken.
          val factory18 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              SevereWeatherStore::class, null, ModuleDefinitions(0), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory18)
          }
          KoinDefinition(module, factory18)
          val factory19 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              IZipStore::class, null, ModuleDefinitions(1), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory19)
          }
          KoinDefinition(module, factory19)
          val factory20 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              CCPALocalDataSource::class, null, ModuleDefinitions(3), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory20)
          }
          KoinDefinition(module, factory20)
          val factory21 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              QuietModePushSettings::class, null, ModuleDefinitions(4), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory21)
          }
          KoinDefinition(module, factory21)
          val factory22 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              ArticleDetailSettings::class, null, ModuleDefinitions(5), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory22)
          }
          KoinDefinition(module, factory22)
          val factory23 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              WidgetDataStore::class, null, ModuleDefinitions(6), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory23)
          }
          KoinDefinition(module, factory23)
          val factory24 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              ApiModeStore::class, null, ModuleDefinitions(7), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory24)
          }
          KoinDefinition(module, factory24)
          val factory25 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              PermissionInfoDataStore::class, null, ModuleDefinitions(8), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory25)
          }
          KoinDefinition(module, factory25)
          val factory26 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              GalleryStore::class, null, ModuleDefinitions(9), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory26)
          }
          KoinDefinition(module, factory26)
          // The platform SharedPreferences type is bound here too, under id 11, so it resolves
          // like any other singleton in this module.
          val factory27 = MixedUtils.registerSingleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              SharedPreferences::class, null, ModuleDefinitions(11), kind, emptyList()), module)
          if (module._createdAtStart) {
              module.prepareForCreationAtStart(factory27)
          }
          KoinDefinition(module, factory27)
          // The return leaves invoke directly with Unit, so the caller receives Unit after all 28
          // definitions are registered.
          return Unit
      }
      1 -> {
          // A null or non-Int input throws at this cast, not later.
          val value = input as Int
          // The result is a Boolean that is true only for strictly positive values: 1 gives true,
          // while 0 and any negative number give false.
          value > 0
      }
      // Counts queued events that have a userId and still carry the 'UNPUBLISHED' welredorId.
      2 -> {
          // This and the other connection branches take an open SQLiteConnection and prepare, step
          // and close their own statement. The caller keeps ownership of the connection and of any
          // transaction around it.
          val connection = input as SQLiteConnection
          val sql = "\n" +
        "        SELECT COUNT(*) from events\n" +
        "        WHERE welredorId = 'UNPUBLISHED'\n" +
        "        AND userId is not NULL\n" +
        "        "
          // Preparing can throw on a SQL error. That happens before the try, so no statement
          // exists yet that would need closing.
          val _stmt = connection.prepare(sql)
          // The finally block closes the statement whether reading succeeds or throws, so a
          // prepared statement never outlives this call.
          try {
              // An aggregate COUNT(*) in SQLite yields exactly one row with a non-null value, so
              // in practice this returns the count. The null paths only come into play if step()
              // finds no row or the column is NULL.
              val result = if (_stmt.step()) {
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                  _tmp = null
                } else {
                  // The 64-bit count is narrowed to Int with toInt(), which keeps the low 32 bits.
                  // Counts above Int.MAX_VALUE would wrap around.
                  val _totalTmp = _stmt.getLong(0).toInt()
                  _tmp = _totalTmp
                }
                _tmp
              } else {
                val _totalTmp_1 = null
                _totalTmp_1
              }
              result
          } finally {
              _stmt.close()
          }
      }
      3 -> {
          val connection = input as SQLiteConnection
          // This counts anonymous events, those whose userId is NULL. LIMIT 1 applies to the
          // single aggregate row, not to the rows being counted, so 5 anonymous events still give
          // 5.
          val sql = "\n" +
        "        SELECT COUNT(*) FROM events\n" +
        "        WHERE userId is NULL\n" +
        "        LIMIT 1\n" +
        "        "
          val _stmt = connection.prepare(sql)
          try {
              // The result is an Int? read the same way as the count of unpublished events above,
              // including the Long-to-Int narrowing.
              val result = if (_stmt.step()) {
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                  _tmp = null
                } else {
                  val _totalTmp = _stmt.getLong(0).toInt()
                  _tmp = _totalTmp
                }
                _tmp
              } else {
                val _totalTmp_1 = null
                _totalTmp_1
              }
              result
          } finally {
              _stmt.close()
          }
      }
      4 -> {
          val connection = input as SQLiteConnection
          val sql = "\n" +
        "        SELECT count(*) from events\n" +
        "        "
          val _stmt = connection.prepare(sql)
          try {
              // Unlike the other count branches, this one yields a non-null Int, using 0 when
              // step() returns no row. A caller therefore never has to handle null here.
              val _result = if (_stmt.step()) _stmt.getLong(0).toInt() else 0
              // The labelled return leaves invoke from inside the try, and the finally block still
              // closes the statement before the value reaches the caller.
              return@invoke _result
          } finally {
              _stmt.close()
          }
      }
      5 -> {
          val connection = input as SQLiteConnection
          val sql = "\n" +
        "        SELECT * from events\n" +
        "        WHERE welredorId = 'UNPUBLISHED'\n" +
        "        AND userId is not NULL\n" +
        "        ORDER BY time ASC\n" +
        "        "
          val _stmt = connection.prepare(sql)
          try {
              // Column positions are looked up once by name before the loop, so a SELECT * column
              // order change cannot misplace values. A missing column throws from
              // getColumnIndexOrThrow before any row is read.
              val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt,
        "userId")
              val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
              val _columnIndexOfTime = getColumnIndexOrThrow(_stmt, "time")
              val _columnIndexOfSessionId = getColumnIndexOrThrow(_stmt,
        "sessionId")
              val _columnIndexOfVisitId = getColumnIndexOrThrow(_stmt,
        "visitId")
              val _columnIndexOfSegments = getColumnIndexOrThrow(_stmt,
        "segments")
              val _columnIndexOfProperties = getColumnIndexOrThrow(_stmt,
        "properties")
              val _columnIndexOfWelredorId = getColumnIndexOrThrow(_stmt,
        "welredorId")
              // The list starts empty and is returned empty when no event matches. Rows are
              // appended in step order, which ORDER BY time ASC makes oldest first.
              val _result = mutableListOf<EventEntity>()
              // Each step() advances one row. The loop ends when step() returns false, after the
              // last matching event.
              while (_stmt.step()) {
                val _item: EventEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpUserId: String?
                if (_stmt.isNull(_columnIndexOfUserId)) {
                  _tmpUserId = null
                } else {
                  _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                }
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null
                } else {
                  _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpTime: Date?
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfTime)) {
                  _tmp = null
                } else {
                  _tmp = _stmt.getLong(_columnIndexOfTime)
                }
                // The raw Long or null is handed to DateConverter. The entity below requires the
                // converted Date to be non-null.
                _tmpTime = DateConverter.fromTimestamp(_tmp)
                val _tmpSessionId: String?
                if (_stmt.isNull(_columnIndexOfSessionId)) {
                  _tmpSessionId = null
                } else {
                  _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
                }
                val _tmpVisitId: String?
                if (_stmt.isNull(_columnIndexOfVisitId)) {
                  _tmpVisitId = null
                } else {
                  _tmpVisitId = _stmt.getText(_columnIndexOfVisitId)
                }
                val _tmpSegments: List<String>
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfSegments)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _stmt.getText(_columnIndexOfSegments)
                }
                // The non-null assertion means a row with NULL segments throws
                // NullPointerException. The whole read stops there, and the finally block closes
                // the statement.
                _tmpSegments = ListStringConverter.toList(_tmp_1!!)
                val _tmpProperties: Map<String, Any>
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfProperties)) {
                  _tmp_2 = null
                } else {
                  _tmp_2 = _stmt.getText(_columnIndexOfProperties)
                }
                // Properties are passed on as a nullable string, unlike segments, so a NULL
                // properties column reaches the converter instead of failing here.
                _tmpProperties = MapStringToAnyConverter.fromFlattenedMap(_tmp_2)
                val _tmpWelredorId: String?
                if (_stmt.isNull(_columnIndexOfWelredorId)) {
                  _tmpWelredorId = null
                } else {
                  _tmpWelredorId = _stmt.getText(_columnIndexOfWelredorId)
                }
                // The entity requires name, time and welredorId to be non-null. A NULL in any of
                // them throws NullPointerException for that row and discards the rows already
                // collected. userId, sessionId and visitId may stay null.
                _item = EventEntity(_tmpId,_tmpUserId,_tmpName!!,_tmpTime!!,_tmpSessionId,_tmpVisitId,_tmpSegments,_tmpProperties,_tmpWelredorId!!)
                _result.add(_item)
              }
              // The caller gets a new mutable list that this call no longer holds, so changing it
              // touches no shared state.
              return@invoke _result
          } finally {
              _stmt.close()
          }
      }
      6 -> {
          val connection = input as SQLiteConnection
          // This runs the same query as the non-null count branch but returns Int?. For an empty
          // table it still gives 0, because COUNT(*) returns a row with 0.
          val sql = "\n" +
        "        SELECT count(*) from events\n" +
        "        "
          val _stmt = connection.prepare(sql)
          try {
              val result = if (_stmt.step()) {
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                  _tmp = null
                } else {
                  val _totalTmp = _stmt.getLong(0).toInt()
                  _tmp = _totalTmp
                }
                _tmp
              } else {
                val _totalTmp_1 = null
                _totalTmp_1
              }
              result
          } finally {
              _stmt.close()
          }
      }
      7 -> {
          val connection = input as SQLiteConnection
          // The WHERE clause limits this to anonymous events, so every entity built from these
          // rows has a null userId. Rows come oldest first.
          val sql = "\n" +
        "        SELECT * FROM events\n" +
        "        WHERE userId is NULL\n" +
        "        ORDER BY time ASC\n" +
        "        "
          val _stmt = connection.prepare(sql)
          try {
              // The row mapping below matches the unpublished-event read column for column,
              // including the same non-null rules for name, time, segments and welredorId.
              val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt,
        "userId")
              val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
              val _columnIndexOfTime = getColumnIndexOrThrow(_stmt, "time")
              val _columnIndexOfSessionId = getColumnIndexOrThrow(_stmt,
        "sessionId")
              val _columnIndexOfVisitId = getColumnIndexOrThrow(_stmt,
        "visitId")
              val _columnIndexOfSegments = getColumnIndexOrThrow(_stmt,
        "segments")
              val _columnIndexOfProperties = getColumnIndexOrThrow(_stmt,
        "properties")
              val _columnIndexOfWelredorId = getColumnIndexOrThrow(_stmt,
        "welredorId")
              val _result = mutableListOf<EventEntity>()
              while (_stmt.step()) {
                val _item: EventEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpUserId: String?
                if (_stmt.isNull(_columnIndexOfUserId)) {
                  _tmpUserId = null
                } else {
                  _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                }
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null
                } else {
                  _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpTime: Date?
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfTime)) {
                  _tmp = null
                } else {
                  _tmp = _stmt.getLong(_columnIndexOfTime)
                }
                _tmpTime = DateConverter.fromTimestamp(_tmp)
                val _tmpSessionId: String?
                if (_stmt.isNull(_columnIndexOfSessionId)) {
                  _tmpSessionId = null
                } else {
                  _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
                }
                val _tmpVisitId: String?
                if (_stmt.isNull(_columnIndexOfVisitId)) {
                  _tmpVisitId = null
                } else {
                  _tmpVisitId = _stmt.getText(_columnIndexOfVisitId)
                }
                val _tmpSegments: List<String>
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfSegments)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _stmt.getText(_columnIndexOfSegments)
                }
                _tmpSegments = ListStringConverter.toList(_tmp_1!!)
                val _tmpProperties: Map<String, Any>
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfProperties)) {
                  _tmp_2 = null
                } else {
                  _tmp_2 = _stmt.getText(_columnIndexOfProperties)
                }
                _tmpProperties = MapStringToAnyConverter.fromFlattenedMap(_tmp_2)
                val _tmpWelredorId: String?
                if (_stmt.isNull(_columnIndexOfWelredorId)) {
                  _tmpWelredorId = null
                } else {
                  _tmpWelredorId = _stmt.getText(_columnIndexOfWelredorId)
                }
                // Any row with a NULL name, time, segments or welredorId throws here, as in the
                // unpublished-event read. The statement is still closed in finally.
                _item = EventEntity(_tmpId,_tmpUserId,_tmpName!!,_tmpTime!!,_tmpSessionId,_tmpVisitId,_tmpSegments,_tmpProperties,_tmpWelredorId!!)
                _result.add(_item)
              }
              return@invoke _result
          } finally {
              _stmt.close()
          }
      }
      8 -> {
          val connection = input as SQLiteConnection
          val sql = "\n" +
        "        SELECT id from events\n" +
        "        "
          val _stmt = connection.prepare(sql)
          try {
              // The element type is nullable because each id is read through isNull. An empty
              // table gives an empty list, and ids come back in whatever order SQLite scans them,
              // since the query has no ORDER BY.
              val _result = mutableListOf<Long?>()
              while (_stmt.step()) {
                val _tmp: Long?
                if (_stmt.isNull(0)) {
                  _tmp = null
                } else {
                  _tmp = _stmt.getLong(0)
                }
                _result.add(_tmp)
              }
              return@invoke _result
          } finally {
              _stmt.close()
          }
      }
      9 -> {
          val context = input as Context
          // The input must be an Android Context. Its package name and permission state decide
          // which of the resolved activities are kept.
          val pm = context.getPackageManager()
          // This asks the package manager for every activity that handles ACTION_PROCESS_TEXT for
          // plain text. Flags 0 applies no extra match filters.
          val initialIntents = pm.queryIntentActivities(Intent()
                      .setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)
          // The capacity is sized to the unfiltered list because the result can only shrink.
          // Entries keep the package manager's order.
          val result = ArrayList<ResolveInfo>(initialIntents.size)
          for (i in initialIntents.indices) {
            val initialIntent = initialIntents[i]
            // Other apps' activities must be exported and usable with our permissions.
            if (context.packageName != initialIntent.activityInfo.packageName) {
              // Only activities from other packages are checked. Entries from this app's own
              // package skip both checks and are always kept.
              val activityInfo = initialIntent.activityInfo
              // A non-exported activity in another package cannot be started from here, so it is
              // dropped.
              if (!activityInfo.exported) {
                continue
              }
              val permission = activityInfo.permission
              // An activity guarded by a permission is kept only when this app holds that
              // permission. With no permission declared, permission is null and the entry is kept.
              if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                continue
              }
            }
            result.add(initialIntent)
          }
          // The filtered list is the branch's value, and it may be empty when no other app
          // qualifies.
          result
      }
      // Used as the corruption handler for the session configs DataStore. It logs the error and
      // falls back to the serializer's default, so a corrupt file resets to defaults instead of
      // crashing.
      // Firebase Sessions' own DataStore corruption handler (its internal SessionConfigsSerializer);
      // Firebase runs its own copy.
      10 -> throw UnsupportedOperationException("Firebase sessions internal, not reachable here")
      11 -> {
          val module = input as Module
          val locationModule = searchLocationModule
          // Factory kind gives a new instance on every request. That is also why these
          // registrations skip the createdAtStart check that the singleton branch performs.
          val kind = Kind.Factory
          // Each of the 12 bindings is registered in the root scope with no qualifier. The
          // creating body comes from the dispatcher whose id is passed:
          // LocationDefinitionDispatcher ids 0 to 9 are each used once.
          val factory = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              SearchLocationApi::class, null, LocationDefinitionDispatcher(1), kind, emptyList()), module)
          KoinDefinition(module, factory)
          val factory1 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              SearchLocationRemoteDataSource::class, null, LocationDefinitionDispatcher(4), kind, emptyList()), module)
          KoinDefinition(module, factory1)
          val factory2 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              SearchLocationRepository::class, null, LocationDefinitionDispatcher(5), kind, emptyList()), module)
          KoinDefinition(module, factory2)
          val factory3 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              LocationMapper::class, null, LocationDefinitionDispatcher(6), kind, emptyList()), module)
          KoinDefinition(module, factory3)
          val factory4 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              LocationService::class, null, LocationDefinitionDispatcher(7), kind, emptyList()), module)
          KoinDefinition(module, factory4)
          val factory5 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              ZippyUrlProvider::class, null, LocationDefinitionDispatcher(8), kind, emptyList()), module)
          KoinDefinition(module, factory5)
          val factory6 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              IZipQueryRepository::class, null, LocationDefinitionDispatcher(9), kind, emptyList()), module)
          KoinDefinition(module, factory6)
          // These two bindings use ModuleDefinitions and not LocationDefinitionDispatcher; the
          // ids refer to that class's branches.
          val factory7 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              RecentLocationsProvider::class, null, ModuleDefinitions(28), kind, emptyList()), module)
          // Registration order does not limit lookup. GetRecentLocations can depend on
          // RecentLocationsProvider, or the reverse, because Koin resolves factories only when
          // something requests them.
          KoinDefinition(module, factory7)
          val factory8 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              GetRecentLocations::class, null, ModuleDefinitions(29), kind, emptyList()), module)
          KoinDefinition(module, factory8)
          val factory9 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              GetCurrentLocation::class, null, LocationDefinitionDispatcher(0), kind, emptyList()), module)
          KoinDefinition(module, factory9)
          val factory10 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              GetSearchLocationList::class, null, LocationDefinitionDispatcher(2), kind, emptyList()), module)
          KoinDefinition(module, factory10)
          val factory11 = FactoryDefinitions.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
              SearchLocationViewModel::class, null, LocationDefinitionDispatcher(3), kind, emptyList()), module)
          KoinDefinition(module, factory11)
          // The return leaves invoke directly, so the caller receives Unit once all 12 bindings
          // are in the module.
          return Unit
      }
      12 -> {
          // The input is returned as is after the cast. A null or non-String input throws
          // ClassCastException or NullPointerException instead of passing through.
          val str = input as String
          str
      }
      13 -> {
          val entity = input as AliasEntity
          // The safe call returns null when the entity has no expiry, so a caller comparing these
          // values must handle null.
          entity.expiry?.time
      }
      14 -> {
          val identity = input as AliasIdentity
          // This branch is the per-element transform used by the alias log message builder in
          // branch 16.
          identity.tag
      }
      15 -> {
          val aliases = input as List<AliasEntity>
          // The map keys include null, so aliases without a priority form a group of their own.
          // mutableMapOf keeps keys in first-seen order until the sort below.
          val aliasesGrouped = mutableMapOf<Int?, MutableList<AliasEntity>>()
          for (element in aliases) {
            val priority = element.priority
            // This get-or-create step is what getOrPut does. Each element is appended to its
            // group, so entries within a group keep their input order.
            var orPut = aliasesGrouped.get(priority)
            if (orPut == null) {
                val newGroup = mutableListOf<AliasEntity>()
                orPut = newGroup
                aliasesGrouped.put(priority, newGroup)
            }
            orPut.add(element)
          }
          // Groups ordered by priority, null priorities last.
          val sortedGroups = aliasesGrouped.toList()
              .sortedWith(compareBy(nullsLast(naturalOrder<Int>())) { it.first })
          // Every alias produces exactly one identity, so the output size equals the input size.
          // An empty input gives an empty list.
          val identities = ArrayList<AliasIdentity>()
          // The index given to each identity is the group's rank after sorting, not the raw
          // priority. Example: priorities [5, null, 2, 5] give rank 0 to the alias with 2, rank 1
          // to both aliases with 5 in input order, and rank 2 to the null one, so gaps and nulls
          // collapse into consecutive ranks.
          sortedGroups.forEachIndexed { index, group ->
            val entities = group.component2()
            val groupIdentities = ArrayList<AliasIdentity>(entities.size)
            for (entity in entities) {
              // Only name and tag are copied from the entity. Expiry and the original priority
              // value are not part of the identity.
              groupIdentities.add(AliasIdentity(entity.name, entity.tag, index))
            }
            identities.addAll(groupIdentities)
          }
          // The flattened list follows group rank, and within a group it follows input order,
          // because sortedWith is stable.
          identities
      }
      16 -> {
          val pair = input as Pair<String, List<AliasIdentity>?>
          // The second element must be non-null. A null list throws NullPointerException before
          // any message is built.
          val identities = pair.component2()!!
          "Identified user with aliases: ${identities.joinToString(", ",
        transform = DefinitionDispatcher2(14) as (AliasIdentity) -> CharSequence)}"
      }
      17 -> {
          // The cast accepts a List of any element type, and only a non-List input fails. The
          // contents are not inspected.
          val results = input as List<*>
          // The result is Success for any list, empty or not, because nothing in this branch
          // examines the results.
          InsertAliasResult.Success
      }
      // 18 to 20 are the push SDK's obfuscated serializer internals. Nothing in this build calls them.
      in 18..20 -> throw UnsupportedOperationException("push SDK internal, not reachable here")
      21 -> {
          // After checking that the input is a SupportSQLiteDatabase, the branch gives null and
          // does not touch the database.
          val database = input as SupportSQLiteDatabase
          null
      }
      22 -> {
          val statement = input as SupportSQLiteStatement
          // This returns the first column of the first row as a Long. On Android, a statement that
          // yields no rows throws instead of returning a default.
          statement.simpleQueryForLong()
      }
      23 -> {
          val statement = input as SupportSQLiteStatement
          // This reads the first column of the first row as a String, which can be null when that
          // value is NULL. Having no row at all throws, as with the Long query.
          statement.simpleQueryForString()
      }
      24 -> {
          val statement = input as SupportSQLiteStatement
          // This returns how many rows the UPDATE or DELETE changed, so 0 means nothing matched,
          // not failure.
          statement.executeUpdateDelete()
      }
      25 -> {
          val statement = input as SupportSQLiteStatement
          // This returns the new row ID, or -1 when the insert fails.
          statement.executeInsert()
      }
      26 -> {
          val statement = input as SupportSQLiteStatement
          // execute() itself returns nothing, so the branch yields Unit explicitly to give callers
          // a non-null value.
          statement.execute()
          Unit
      }
      // Ids 27 and 28 and the else branch map content types, images and galleries through
      // ContentDeserializer. Every id above 28 lands on parseGallery.
      // ContentDeserializer here has no mapContentType; nothing calls this case.
      27 -> throw UnsupportedOperationException("ContentDeserializer.mapContentType is not in this build")
      28 -> {
          val element = input as JsonElement
          // The element is passed to the deserializer's image parser, which decides how the JSON
          // becomes a model.
          ContentDeserializer.parseImage(element)
      }
      else -> {
          // Every id without its own branch ends here, including negative ids. The input must be a
          // JsonElement, and anything else throws at the cast.
          val element = input as JsonElement
          ContentDeserializer.parseGallery(element)
      }
  }
  }
}
