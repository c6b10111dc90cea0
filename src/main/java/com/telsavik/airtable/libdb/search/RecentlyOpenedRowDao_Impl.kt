package com.telsavik.airtable.libdb.search

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.libdb.converters.AirtableModelIdConverter
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RecentlyOpenedRowDao_Impl(
  __db: RoomDatabase,
) : RecentlyOpenedRowDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRecentlyOpenedRowEntity:
      EntityInsertAdapter<RecentlyOpenedRowEntity>
init {
    this.__db = __db
    this.__insertAdapterOfRecentlyOpenedRowEntity = object :
        EntityInsertAdapter<RecentlyOpenedRowEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `RecentlyOpenedRowEntity` (`rowId`,`viewId`,`created`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecentlyOpenedRowEntity) {
        statement.bindText(1, AirtableModelIdConverter.serialize(entity.rowId))
        statement.bindText(2, AirtableModelIdConverter.serialize(entity.viewId))
        statement.bindLong(3, entity.created)
      }
    }
  }

  public override suspend fun insert(recentlyOpenedRowEntity: RecentlyOpenedRowEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecentlyOpenedRowEntity.insert(_connection, recentlyOpenedRowEntity)
  }

  public override fun streamRecentlyOpenedRowsByViewId(viewId: AirtableModelId):
      Flow<List<RecentlyOpenedRowEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM RecentlyOpenedRowEntity WHERE viewId = ? ORDER BY created DESC LIMIT 5
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("RecentlyOpenedRowEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, AirtableModelIdConverter.serialize(viewId))
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfViewId: Int = getColumnIndexOrThrow(_stmt, "viewId")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
        val _result: MutableList<RecentlyOpenedRowEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecentlyOpenedRowEntity
          val _tmpRowId: AirtableModelId
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfRowId)
          _tmpRowId = AirtableModelIdConverter.deserialize(_tmp)
          val _tmpViewId: AirtableModelId
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfViewId)
          _tmpViewId = AirtableModelIdConverter.deserialize(_tmp_1)
          val _tmpCreated: Long
          _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
          _item = RecentlyOpenedRowEntity(_tmpRowId,_tmpViewId,_tmpCreated)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun onLogout(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM RecentlyOpenedRowEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteOldRecentlyOpenedRows(viewId: AirtableModelId): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |            DELETE FROM RecentlyOpenedRowEntity WHERE viewId = ? AND rowId NOT IN
        |            (SELECT rowId FROM RecentlyOpenedRowEntity WHERE viewId = ? ORDER BY created DESC LIMIT 10)
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, AirtableModelIdConverter.serialize(viewId))
      _argIndex = 2
      _stmt.bindText(_argIndex, AirtableModelIdConverter.serialize(viewId))
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
