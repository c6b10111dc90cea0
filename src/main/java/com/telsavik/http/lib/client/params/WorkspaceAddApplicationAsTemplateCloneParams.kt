/*
 * Serializable request parameters for cloning an application template into a workspace, carrying
 * the template id and an optional row-duplication flag.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ExploreApplicationId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Because encoding defaults is set to never, leaving shouldDuplicateRows as ApiOptional.None omits
 * the field from the output entirely.
 */
@Serializable
data class WorkspaceAddApplicationAsTemplateCloneParams(
    val templateId: ExploreApplicationId,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(OptionalSerializer::class)
    val shouldDuplicateRows: ApiOptional<Boolean> = ApiOptional.None,
)
