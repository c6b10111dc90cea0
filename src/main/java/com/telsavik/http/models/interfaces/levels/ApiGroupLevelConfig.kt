/*
 * Describes one serializable grouping level: which column it groups by, under which level id, and
 * in which sort order.
 */
package com.telsavik.http.models.interfaces.levels

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.GroupLevelId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiGroupLevelConfig(
    val id: GroupLevelId,
    val columnId: ColumnId,
    val order: ApiGroupLevelOrder,
) {
    /**
     * Each constant is encoded as the lowercase string given in its SerialName, such as
     * "ascending", rather than by its constant name.
     */
    @Serializable
    enum class ApiGroupLevelOrder {
        @SerialName("ascending")
        ASCENDING,

        @SerialName("descending")
        DESCENDING,
    }
}
