/*
 * Keeps, for each application, an observable in-memory map from table id string to RowUnit. Writes
 * go through addApplicationRowUnits, which creates the application's MutableStateFlow on first use
 * and merges new entries into it. Readers either collect that same flow or read its current value
 * once. Both writing and streaming create the flow if it is missing, so a subscriber that arrives
 * before any data still sees later writes. The String-id overloads only convert the id and forward
 * to the typed ones.
 */
package com.telsavik.airtable.lib.repositories

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Injected as one shared instance, so every caller reads and writes the same map.
 */
@Singleton
class RowUnitRepository @Inject constructor(
    private val scope: CoroutineScope,
    userSessionRepository: UserSessionRepository,
) : BaseCoreRepository(scope, userSessionRepository) {

    /**
     * Each application has one StateFlow, and every write reuses it, so existing collectors see
     * each update.
     */
    private val applicationIdToTableIdToRowUnits: MutableMap<ApplicationId, MutableStateFlow<Map<String, RowUnit>>> =
        mutableMapOf()

    fun addApplicationRowUnits(
        applicationId: ApplicationId,
        tableIdToRowUnit: Map<String, RowUnit>,
    ) {
        // Merging with + keeps other tables and lets incoming ids replace old values; for example,
        // {t1=A, t2=B} plus {t2=C} gives {t1=A, t2=C}.
        applicationIdToTableIdToRowUnits.getOrPut(applicationId) { MutableStateFlow(emptyMap()) }
            .update { currentState ->
                currentState + tableIdToRowUnit
            }
    }

    /** Update a single row unit value. */
    fun updateApplicationRowUnits(
        applicationId: ApplicationId,
        tableId: String,
        rowUnit: RowUnit,
    ) {
        addApplicationRowUnits(
            applicationId = applicationId,
            tableIdToRowUnit = mapOf(tableId to rowUnit),
        )
    }

    fun streamRowUnit(applicationId: ApplicationId, tableId: String): Flow<RowUnit> {
        // Emits when any table of the application changes, not only tableId, and yields
        // RowUnit.RECORD while the table has no entry.
        return streamTableIdToRowUnit(applicationId).map { tableIdToRowUnit ->
            tableIdToRowUnit[tableId] ?: RowUnit.RECORD
        }
    }

    fun streamRowUnit(applicationId: ApplicationId, tableId: TableId): Flow<RowUnit> {
        return streamRowUnit(applicationId, tableId.value)
    }

    fun streamTableIdToRowUnit(applicationId: ApplicationId): Flow<Map<String, RowUnit>> {
        // Returns the stored flow itself, typed as a read-only Flow, so callers cannot write
        // through it.
        return applicationIdToTableIdToRowUnits.getOrPut(applicationId) { MutableStateFlow(emptyMap()) }
    }

    fun getRowUnit(applicationId: ApplicationId, tableId: TableId): RowUnit? {
        // Unlike streamRowUnit, this returns null rather than RECORD for an unknown application or
        // table, and it never creates an entry.
        return applicationIdToTableIdToRowUnits[applicationId]?.value?.get(tableId.value)
    }

    override fun clearOnSessionReset() {
        // Collectors already holding an application's flow keep it and its last map; the next add
        // for that application creates a new flow that they will not see.
        applicationIdToTableIdToRowUnits.clear()
    }

    @Deprecated(
        "Use ApplicationId instead of String",
        ReplaceWith("RowUnitRepository.addApplicationRowUnits(applicationId, tableIdToRowUnit)"),
    )
    fun addApplicationRowUnits(
        applicationId: String,
        tableIdToRowUnit: Map<String, RowUnit>,
    ) {
        addApplicationRowUnits(applicationId.asModelId<ApplicationId>(), tableIdToRowUnit)
    }

    @Deprecated(
        "Use ApplicationId instead of String",
        ReplaceWith("RowUnitRepository.updateApplicationRowUnits(applicationId, tableId, rowUnit)"),
    )
    fun updateApplicationRowUnits(
        applicationId: String,
        tableId: String,
        rowUnit: RowUnit,
    ) {
        updateApplicationRowUnits(applicationId.asModelId<ApplicationId>(), tableId, rowUnit)
    }

    @Deprecated(
        "Use ApplicationId instead of String",
        ReplaceWith("RowUnitRepository.streamRowUnit(applicationId, tableId)"),
    )
    fun streamRowUnit(applicationId: String, tableId: String): Flow<RowUnit> {
        return streamRowUnit(applicationId.asModelId<ApplicationId>(), tableId)
    }

    @Deprecated(
        "Use ApplicationId instead of String",
        ReplaceWith("RowUnitRepository.streamTableIdToRowUnit(applicationId)"),
    )
    fun streamTableIdToRowUnit(applicationId: String): Flow<Map<String, RowUnit>> {
        return streamTableIdToRowUnit(applicationId.asModelId<ApplicationId>())
    }
}
