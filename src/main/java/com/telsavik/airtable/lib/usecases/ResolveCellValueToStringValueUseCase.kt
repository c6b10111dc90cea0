/*
 * Turns a raw JSON cell value into display text as a Flow that recomputes when the app blanket,
 * the table-to-row-unit map or the column changes. The column's type picks a provider from
 * ColumnTypeProviderFactory, and that provider does the conversion using the column's type options
 * together with the latest values of the other two streams.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import dagger.Reusable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement

@Reusable
class ResolveCellValueToStringValueUseCase @Inject constructor(
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val applicationRepository: ApplicationRepository,
    private val rowUnitRepository: RowUnitRepository,
    private val columnRepository: ColumnRepository,
) {

    operator fun invoke(
        applicationId: ApplicationId,
        columnId: ColumnId,
        cellValue: JsonElement?
    ): Flow<String?> {
        // combine emits only after all three flows have produced a value, then recomputes on any
        // later emission. cellValue is fixed for the life of the returned flow.
        return combine(
            applicationRepository.streamAppBlanketById(applicationId),
            rowUnitRepository.streamTableIdToRowUnit(applicationId),
            columnRepository.streamColumnById(applicationId, columnId),
        ) { appBlanket, tableIdToRowUnits, column ->
            columnTypeProviderFactory.provideColumnType(column.type)
                .convertCellValueToString(cellValue, column.typeOptions, appBlanket, tableIdToRowUnits)
        }
    }

}
