/*
 * Handles rollup columns with the formula column provider's behavior, passing the factory, logger,
 * JSON and text comparators straight through. The only change is the column type it reports.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.utils.TextComparators
import kotlinx.serialization.json.Json

class RollupColumnDataProvider(
    dataProviderFactory: ColumnDataProviderFactory,
    exceptionLogger: ExceptionLogger,
    json: Json,
    textComparators: TextComparators,
) : FormulaColumnDataProvider(
    dataProviderFactory,
    exceptionLogger,
    json,
    textComparators
) {
    override val forType: ColumnType = ColumnType.ROLLUP
}
