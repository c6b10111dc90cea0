/*
 * Bundles a column with the column-type provider that handles it.
 */
package provider.base

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.lib.api.Column

data class ColumnTypeConfig(
    val column: Column,
    val provider: BaseColumnTypeProvider,
)
