/*
 * Declares a check for whether a column's cell value should be flattened. The check can be asked
 * as a Flow for a column of an application, or synchronously from column type options.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import kotlinx.coroutines.flow.Flow

interface ShouldFlattenCellValueUseCase {
    operator fun invoke(
        applicationId: ApplicationId,
        columnId: ColumnId,
    ): Flow<Boolean>

    operator fun invoke(
        columnTypeOptions: ColumnTypeOptions,
    ): Boolean
}
