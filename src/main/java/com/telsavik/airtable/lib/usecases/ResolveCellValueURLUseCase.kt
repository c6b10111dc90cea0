/*
 * Produces a column cell's value as a string, re-emitted as a Flow whenever the application's
 * blanket, its table-to-row-unit map or the column itself changes. The three repository streams
 * are merged with combine, and the column's type then selects the conversion path.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.column.columndataproviders.ButtonColumnDataProvider
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Dagger may cache and share one instance of this class, so it keeps no per-call state beyond its
 * injected dependencies.
 */
@Reusable
class ResolveCellValueURLUseCase @Inject constructor(
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val applicationRepository: ApplicationRepository,
    private val rowUnitRepository: RowUnitRepository,
    private val columnRepository: ColumnRepository,
    private val json: Json,
) {

    /**
     * Resolves the string value of a given cell that is assumed to be in this column.
     *
     * For button columns this is the button's URL (or an empty string if it has none).
     */
    operator fun invoke(
        applicationId: ApplicationId,
        columnId: ColumnId,
        cellValue: JsonElement?,
    ): Flow<String> = combine(
        applicationRepository.streamAppBlanketById(applicationId),
        rowUnitRepository.streamTableIdToRowUnit(applicationId),
        columnRepository.streamColumnById(applicationId, columnId),
    ) { appBlanket, tableIdToRowUnit, column ->
        if (column.type == ColumnType.BUTTON) {
            // Only the cell value is read here, yet combine still waits until all three streams
            // have emitted at least once before producing anything.
            with(ButtonColumnDataProvider) { cellValue.getButtonCellValue(json) }
                .url ?: ""
        } else {
            // Other column types are handed to the provider for that type. It gets the latest type
            // options, app blanket and row-unit map, so a change in any stream yields a freshly
            // converted string.
            columnTypeProviderFactory.provideColumnType(column.type).convertCellValueToString(
                cellValue = cellValue,
                opts = column.typeOptions,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
            )
        }
    }
}
