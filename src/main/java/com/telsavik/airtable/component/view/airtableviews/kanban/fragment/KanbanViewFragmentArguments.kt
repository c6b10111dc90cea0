/*
 * Arguments naming application, table and view, plus whether opened from search; @Parcelize
 * generates the parcel code from these four properties.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment

import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import kotlinx.parcelize.Parcelize

@Parcelize
data class KanbanViewFragmentArguments(val applicationId: ApplicationId, val tableId: TableId, val viewId: ViewId, val isFromSearch: Boolean) : Parcelable
