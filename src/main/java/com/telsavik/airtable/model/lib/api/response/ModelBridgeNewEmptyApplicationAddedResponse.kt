/*
 * Reports a new empty application added to its parent workspace, tied to its request id.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

/**
 * It has the same fields as the template response, but is a distinct type.
 */
data class ModelBridgeNewEmptyApplicationAddedResponse(
	val parentWorkspaceId: WorkspaceId,
	val newApplicationId: ApplicationId,
	override val requestId: String
) : BaseResponse
