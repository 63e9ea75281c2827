package com.welredor.android.thirdparty.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import kotlin.reflect.KClass
import net.sydalor.android.dbadapters.RoomEntityInsertAdapter
import net.sydalor.android.dbadapters.ThirdPartyDataWriter
import net.sydalor.android.functions2.UsageQueryFunction

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class ThirdPartyDataDao_Impl(
  __db: RoomDatabase,
) : ThirdPartyDataDao() {
  private val __db: RoomDatabase = __db

  @JvmField
  val b: EntityInsertAdapter<ThirdPartyDataUsageEntity> =
      RoomEntityInsertAdapter(0) as EntityInsertAdapter<ThirdPartyDataUsageEntity>

  @JvmField
  val c: EntityDeleteOrUpdateAdapter<ThirdPartyDataUsageEntity> = object :
      EntityDeleteOrUpdateAdapter<ThirdPartyDataUsageEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `tpd_usage` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ThirdPartyDataUsageEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  public override fun insert(usage: ThirdPartyDataUsageEntity): Long =
      performBlocking(__db, false, true, ThirdPartyDataWriter(0, this, usage)) as Long

  public override fun delete(usage: ThirdPartyDataUsageEntity): Int =
      performBlocking(__db, false, true, ThirdPartyDataWriter(1, this, usage)) as Int

  public override fun deleteAll() {
    performBlocking(__db, false, true, UsageQueryFunction(1) as (SQLiteConnection) -> Any?)
  }

  public override fun count(): Int =
      performBlocking(__db, true, false, UsageQueryFunction(2) as (SQLiteConnection) -> Any?) as Int

  public override fun usages(): List<ThirdPartyDataUsageEntity> =
      performBlocking(__db, true, false, UsageQueryFunction(3) as (SQLiteConnection) -> Any?) as List<ThirdPartyDataUsageEntity>

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
