/*
 * Describes one group level by its id, the column it groups on, and an ascending or descending
 * order.
 */
package com.telsavik.airtable.model.lib.interfaces.levels

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.GroupLevelId

data class GroupLevelConfig(
    val id: GroupLevelId,
    val columnId: ColumnId,
    val order: GroupLevelOrder
) {
    enum class GroupLevelOrder {
        ASCENDING,
        DESCENDING
    }
}
