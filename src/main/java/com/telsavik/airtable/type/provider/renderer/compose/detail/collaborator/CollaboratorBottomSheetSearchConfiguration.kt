/*
 * Holds the application, column and flag settings that describe how a collaborator bottom sheet
 * search should behave.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId

data class CollaboratorBottomSheetSearchConfiguration(
	val applicationId: ApplicationId,
	val columnId: ColumnId,
	val showEnterpriseUsers: Boolean,
	val isArrayType: Boolean,
	val isFilterPicker: Boolean,
)
