/*
 * Checks a proposed table name: it must be non-blank after trimming and must not match another
 * visible table's name, ignoring case and surrounding spaces.
 */
package com.telsavik.airtable.model.utils

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Application
import java.util.Locale

fun Application.isNewTableNameValid(
    newName: String,
    tableId: String,
    tableRepository: TableRepository,
) : Boolean {
    val normalizedName = newName.trim().lowercase(Locale.getDefault())
    if (normalizedName.isEmpty()) return false
    // The table being renamed is excluded, so renaming "Tasks" to " tasks " is valid.
    val nameExists = visibleTableOrder
        .filter { it != tableId }
        .mapNotNull {
            tableRepository.getTable(
                applicationId = id.assertModelIdType<ApplicationId>(),
                tableId = it.assertModelIdType<TableId>(),
            )
        }
        .any {
            it.name?.trim()?.lowercase(Locale.getDefault()) == normalizedName
        }
    return ! nameExists
}
