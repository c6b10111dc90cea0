/*
 * Holds all loaded columns in one MutableStateFlow map, scoped as a singleton for injection. Both
 * reset hooks inherited from the base repository empty the map. Writes go through
 * StateFlow.update, so concurrent writers retry on conflict rather than overwrite each other.
 */
package com.telsavik.airtable.lib.repositories.columns.local

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.ColumnKey
import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.api.AbstractColumn
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.column
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class CoreColumnRepositoryImpl @Inject constructor(
    private val scope: CoroutineScope,
    userSessionRepository: UserSessionRepository,
    coreApplicationRepository: CoreApplicationRepository
): ApplicationAwareCoreRepository(scope, userSessionRepository, coreApplicationRepository),
    CoreColumnRepository {

    override val columnsById = MutableStateFlow<Map<ColumnKey, AbstractColumn?>>(emptyMap())

    /**
     * Only an entry that is already present and non-null is replaced; a missing key or null value
     * leaves the map as it was, and updateColumn is never called.
     */
    override fun updateExistingColumn(columnKey: ColumnKey, updateColumn: (Column) -> AbstractColumn) {
        columnsById.update { columnsById ->
            columnsById[columnKey]?.column()?.let {
                columnsById + (columnKey to updateColumn(it))
            } ?: columnsById
        }
    }

    /**
     * An application change clears exactly like a session reset, dropping the columns of every
     * application.
     */
    override fun clearOnApplicationChange() {
        clearOnSessionReset()
    }

    override fun clearOnSessionReset() {
        columnsById.update {
            emptyMap()
        }
    }
}
