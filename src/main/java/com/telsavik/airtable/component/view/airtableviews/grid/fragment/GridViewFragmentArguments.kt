package com.telsavik.airtable.component.view.airtableviews.grid.fragment

import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be stored in fragment arguments and restored through SavedStateHandle after
 * process death.
 */
@Parcelize
data class GridViewFragmentArguments(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val viewId: ViewId,
    /**
     * Set to true if we should respect all the Airtable app column customizations (column editing is enabled) or by using
     * the default column metadata (which use the getDefaultColumnMetadata method defined in ColumnIdToColumnMetadata), set to false
     */
    val columnEditingEnabled: Boolean,
    /**
     * There are some differences between Table Grid and Search View. eg the lock bar has no vertical end line
     * for search view.
     */
    val isFromSearch: Boolean,
) : Parcelable
