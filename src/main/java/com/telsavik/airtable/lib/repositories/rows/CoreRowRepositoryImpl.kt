/*
 * Keeps rows in a state flow keyed by application and row id, each stored either as a row with its
 * last event or as a deleted marker. Cell updates rewrite one entry atomically through the flow's
 * update. Session resets and application changes both empty the map, and allRows exposes only live
 * rows.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.replaceCellValue
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonElement

@Singleton
class CoreRowRepositoryImpl @Inject constructor(
    private val scope: CoroutineScope,
    userSessionRepository: UserSessionRepository,
    coreApplicationRepository: CoreApplicationRepository,
) : ApplicationAwareCoreRepository(scope, userSessionRepository, coreApplicationRepository),
    CoreRowRepository {

    /**
     * Rows tracked locally, keyed by application and row id.
     */
    override val rowsByKey = MutableStateFlow<Map<RowKey, AbstractRow>>(emptyMap())

    /**
     * Replaces the cell value in a copy of the stored row and records the event as that row's last
     * event; missing keys or deleted rows leave the map unchanged, so no row is ever created here.
     */
    override fun updateCellValue(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
        cellValue: JsonElement?,
        event: TableEvent.CellValueChanged
    ) {
        // The update lambda may run more than once when writes race, so it builds a new map
        // instead of mutating the current one.
        rowsByKey.update { mapOfChanges ->
            val row = mapOfChanges[RowKey(applicationId, rowId)]
            when (row) {
                is RowWithLastEvent -> {
                    mapOfChanges.toMutableMap().apply {
                        put(
                            key = RowKey(applicationId, rowId),
                            value = RowWithLastEvent(
                                row = row.row.replaceCellValue(columnId.value, cellValue),
                                event = event,
                            )
                        )
                    }
                }
                // If the row is deleted, we ignore the change request.
                DeletedRow, null -> mapOfChanges
            }

        }
    }

    /**
     * An application change resets state the same way a session reset does.
     */
    override fun clearOnApplicationChange() {
        clearOnSessionReset()
    }

    override fun clearOnSessionReset() {
        rowsByKey.update {
            emptyMap()
        }
    }

    // Keeps the iteration order of rowsByKey.
    val allRows: Collection<Row>
        get() = rowsByKey.value.values.mapNotNull { it.rowOrNull }
}
