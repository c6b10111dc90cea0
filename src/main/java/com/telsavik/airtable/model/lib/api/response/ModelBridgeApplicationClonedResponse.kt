/*
 * Reports an application cloned into its parent workspace, keyed by the request that asked for it.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

/**
 * The new application id is nullable here, unlike the other two application-creation responses.
 */
data class ModelBridgeApplicationClonedResponse(
	val parentWorkspaceId: WorkspaceId,
	val newApplicationId: ApplicationId?,
	override val requestId: String
) : BaseResponse
