/*
 * Holds one table's serializable state as a data class that implements AbstractTable, with a typed
 * view of its string id derived on demand, plus an extension that narrows any AbstractTable to
 * this class. Callers get a Table either by decoding or by constructing one, then read typedId or
 * cast with table().
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any key.
 */
@Serializable
public data class Table(
    @JvmField val id: String = "",
    @JvmField val name: String = "",
    @JvmField val applicationId: String = "",
    // View ID
    val lastViewIdUsed: ViewId? = null,
    // View IDs
    @JvmField val viewIds: List<ViewId> = emptyList(),
    @JvmField val columnIds: List<String> = emptyList(),
    @JvmField val primaryColumnId: String? = null,
    @JvmField val description: String? = null,
    @JvmField val doesParentApplicationHaveLegacyPercentColumnConfigs: Boolean = false,
    @JvmField val lock: TableLock? = null,
    @JvmField val isExternallySynced: Boolean = false,
    @JvmField val viewSections: List<ViewSection> = emptyList(),
    @JvmField val rowCommentCountsByRowId: Map<String, RowCommentCounts> = emptyMap(),
    @JvmField val externalTableSyncById: Map<String, ExternalTableSyncInfo> = emptyMap(),
    @JvmField val externalTableSyncTargetConfiguration: ExternalTableSyncTargetConfiguration? = null,
) : AbstractTable {
    /**
     * Has no backing field, so it is not serialized and is recomputed from id on every read; the
     * inline getter is expanded at each call site.
     */
    val typedId: TableId
        inline get() = id.assertModelIdType()
}

/**
 * Returns this as a [Table], or null if it is another kind of table.
 */
fun AbstractTable.table(): Table? = this as? Table
