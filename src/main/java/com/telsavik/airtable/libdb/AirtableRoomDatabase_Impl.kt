package com.telsavik.airtable.libdb

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.telsavik.airtable.libdb.search.RecentlyOpenedRowDao
import com.telsavik.airtable.libdb.search.RecentlyOpenedRowDao_Impl
import com.telsavik.airtable.libdb.search.SearchTermDao
import com.telsavik.airtable.libdb.search.SearchTermDao_Impl
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class AirtableRoomDatabase_Impl : AirtableRoomDatabase() {
  private val _searchTermDao: Lazy<SearchTermDao> = lazy {
    SearchTermDao_Impl(this)
  }

  private val _recentlyOpenedRowDao: Lazy<RecentlyOpenedRowDao> = lazy {
    RecentlyOpenedRowDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4, "83dbeb1d72fdec561a1c9fa5ae3052cd", "bf14f8f5683e340719e9666900796363") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchTermEntity` (`viewId` TEXT NOT NULL, `searchTerm` TEXT NOT NULL, `created` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyOpenedRowEntity` (`rowId` TEXT NOT NULL, `viewId` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`rowId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83dbeb1d72fdec561a1c9fa5ae3052cd')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `SearchTermEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `RecentlyOpenedRowEntity`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSearchTermEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchTermEntity.put("viewId", TableInfo.Column("viewId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchTermEntity.put("searchTerm", TableInfo.Column("searchTerm", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchTermEntity.put("created", TableInfo.Column("created", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchTermEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchTermEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchTermEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchTermEntity: TableInfo = TableInfo("SearchTermEntity", _columnsSearchTermEntity, _foreignKeysSearchTermEntity, _indicesSearchTermEntity)
        val _existingSearchTermEntity: TableInfo = read(connection, "SearchTermEntity")
        if (!_infoSearchTermEntity.equals(_existingSearchTermEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SearchTermEntity(com.telsavik.airtable.libdb.search.SearchTermEntity).
              | Expected:
              |""".trimMargin() + _infoSearchTermEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSearchTermEntity)
        }
        val _columnsRecentlyOpenedRowEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecentlyOpenedRowEntity.put("rowId", TableInfo.Column("rowId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyOpenedRowEntity.put("viewId", TableInfo.Column("viewId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyOpenedRowEntity.put("created", TableInfo.Column("created", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentlyOpenedRowEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentlyOpenedRowEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentlyOpenedRowEntity: TableInfo = TableInfo("RecentlyOpenedRowEntity", _columnsRecentlyOpenedRowEntity, _foreignKeysRecentlyOpenedRowEntity, _indicesRecentlyOpenedRowEntity)
        val _existingRecentlyOpenedRowEntity: TableInfo = read(connection, "RecentlyOpenedRowEntity")
        if (!_infoRecentlyOpenedRowEntity.equals(_existingRecentlyOpenedRowEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RecentlyOpenedRowEntity(com.telsavik.airtable.libdb.search.RecentlyOpenedRowEntity).
              | Expected:
              |""".trimMargin() + _infoRecentlyOpenedRowEntity + """
              |
              | Found:
              |""".trimMargin() + _existingRecentlyOpenedRowEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchTermEntity", "RecentlyOpenedRowEntity")
  }

  public override fun clearAllTables() {
    super.performClear(false, "SearchTermEntity", "RecentlyOpenedRowEntity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SearchTermDao::class, SearchTermDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentlyOpenedRowDao::class,
        RecentlyOpenedRowDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(AirtableRoomDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(AirtableRoomDatabase_AutoMigration_3_4_Impl())
    return _autoMigrations
  }

  public override fun searchQueryDao(): SearchTermDao = _searchTermDao.value

  public override fun recentlyOpenedRowDao(): RecentlyOpenedRowDao = _recentlyOpenedRowDao.value
}
