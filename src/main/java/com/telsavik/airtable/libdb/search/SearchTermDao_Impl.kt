/*
 * Stores, reads and prunes per-view search terms in the SearchTermEntity table of a Room database.
 * Writes and one-shot reads run inside performSuspending, and the recent-terms query is wrapped by
 * createFlow so it runs again whenever that table changes. Every view id is turned into text with
 * AirtableModelIdConverter.serialize, both when written and when matched, so lookups compare the
 * same text that inserts stored. Each query prepares its own statement on the connection it is
 * handed and closes it in finally, so a failed bind or step does not leave the statement open.
 */
package com.telsavik.airtable.libdb.search

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.libdb.converters.AirtableModelIdConverter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class SearchTermDao_Impl(
    __db: RoomDatabase,
) : SearchTermDao {
    private val __db: RoomDatabase

    /**
     * Built once in init and reused by every insert; it binds the entity's fields to the four
     * placeholders in column order.
     */
    private val __insertAdapterOfSearchTermEntity: EntityInsertAdapter<SearchTermEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfSearchTermEntity = object : EntityInsertAdapter<SearchTermEntity>() {
            // The nullif turns the default id 0 into NULL, so SQLite assigns the next row id; any
            // other id is inserted as given, and OR ABORT fails the statement if that id already
            // exists.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `SearchTermEntity` (`viewId`,`searchTerm`,`created`,`id`) VALUES (?,?,?,nullif(?, 0))"

            protected override fun bind(statement: SQLiteStatement, entity: SearchTermEntity) {
                statement.bindText(1, AirtableModelIdConverter.serialize(entity.viewId))
                statement.bindText(2, entity.searchTerm)
                statement.bindLong(3, entity.created)
                statement.bindLong(4, entity.id.toLong())
            }
        }
    }

    /**
     * The flags run this as a write inside a transaction; the id SQLite assigns is not returned or
     * copied back into the entity.
     */
    public override suspend fun insert(searchTermEntity: SearchTermEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSearchTermEntity.insert(_connection, searchTermEntity)
    }

    /**
     * Only the five newest rows for the view are emitted. Because created holds whole seconds, two
     * terms saved in the same second tie, and their relative order is not fixed.
     */
    public override fun streamMostRecentSearchTerms(viewId: AirtableModelId): Flow<List<SearchTermEntity>> {
        val _sql: String = """
            |
            |        SELECT * FROM SearchTermEntity WHERE viewId = ? ORDER BY created DESC LIMIT 5
            |        
            """.trimMargin()
        return createFlow(__db, false, arrayOf("SearchTermEntity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, AirtableModelIdConverter.serialize(viewId))
                // Columns are found by name because the query selects *, so the reads below do not
                // depend on column order.
                val _columnIndexOfViewId: Int = getColumnIndexOrThrow(_stmt, "viewId")
                val _columnIndexOfSearchTerm: Int = getColumnIndexOrThrow(_stmt, "searchTerm")
                val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: MutableList<SearchTermEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: SearchTermEntity
                    val _tmpViewId: AirtableModelId
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfViewId)
                    _tmpViewId = AirtableModelIdConverter.deserialize(_tmp_1)
                    val _tmpSearchTerm: String
                    _tmpSearchTerm = _stmt.getText(_columnIndexOfSearchTerm)
                    val _tmpCreated: Long
                    _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                    _item = SearchTermEntity(_tmpViewId,_tmpSearchTerm,_tmpCreated)
                    // id is not a constructor parameter, so it is set after the item is built.
                    _item.id = _stmt.getLong(_columnIndexOfId).toInt()
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Matches view and text exactly and reads only the first row stepped, so if duplicates exist
     * one of their ids is returned; null means no match.
     */
    public override suspend fun getIdIfExists(viewId: AirtableModelId, searchTerm: String): Int? {
        val _sql: String = """
            |
            |            SELECT id FROM SearchTermEntity WHERE viewId = ? AND searchTerm = ?
            |        
            """.trimMargin()
        // Read-only and outside a transaction, unlike the write methods.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, AirtableModelIdConverter.serialize(viewId))
                _argIndex = 2
                _stmt.bindText(_argIndex, searchTerm)
                val _result: Int?
                if (_stmt.step()) {
                    val _tmp_1: Int?
                    if (_stmt.isNull(0)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp_1
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes terms for every view, not just one.
     */
    public override suspend fun onLogout(): Unit {
        val _sql: String = "DELETE FROM SearchTermEntity"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Keeps the ten newest rows of this view and deletes the rest; rows of other views are
     * untouched. For example, a view with 12 rows loses its 2 oldest.
     */
    public override suspend fun deleteOldSearchQueries(viewId: AirtableModelId): Unit {
        val _sql: String = """
            |
            |            DELETE FROM SearchTermEntity WHERE viewId = ? AND id NOT IN
            |            (SELECT id FROM SearchTermEntity WHERE viewId = ? ORDER BY created DESC LIMIT 10)
            |        
            """.trimMargin()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, AirtableModelIdConverter.serialize(viewId))
                _argIndex = 2
                // The subquery has its own placeholder, so the same view id is bound a second
                // time.
                _stmt.bindText(_argIndex, AirtableModelIdConverter.serialize(viewId))
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * An id that matches no row deletes nothing and raises no error.
     */
    public override suspend fun deleteById(id: Int): Unit {
        val _sql: String = "DELETE FROM SearchTermEntity WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The only converter used here is called directly as AirtableModelIdConverter, so none has
         * to be supplied.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
