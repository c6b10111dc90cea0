/*
 * Carries the application, table and view IDs for a suggestions screen, parcelable so it can be
 * stored in a Bundle.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchSuggestionsFragmentArgs(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val viewId: ViewId,
) : Parcelable
