/*
 * Parcelable arguments carrying application, table and view ids plus an isFromSearch flag;
 * @Parcelize generates the Parcelable code so the ViewModel can read them back from saved state.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment

import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryViewFragmentArguments(
	val applicationId: ApplicationId,
	val tableId: TableId,
	val viewId: ViewId,
	val isFromSearch: Boolean
) : Parcelable
