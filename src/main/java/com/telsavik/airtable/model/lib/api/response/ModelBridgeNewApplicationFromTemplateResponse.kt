/*
 * Reports an application created from a template inside its parent workspace, tied to its request
 * id.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

/**
 * The new application id is never null in this response.
 */
data class ModelBridgeNewApplicationFromTemplateResponse(
	val parentWorkspaceId: WorkspaceId,
	val newApplicationId: ApplicationId,
	override val requestId: String
) : BaseResponse
