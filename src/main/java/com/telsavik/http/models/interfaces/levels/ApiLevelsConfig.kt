/*
 * Holds a serializable levels configuration: one leaf level plus an ordered list of parent levels.
 */
package com.telsavik.http.models.interfaces.levels

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.Serializable

/**
 * Both flags default to ApiOptional.None when their fields are missing from the input.
 */
@Serializable
data class ApiLevelsConfig(
    val leafLevel: ApiLeafLevelConfig,
    val orderedParentLevels: List<ApiParentLevelConfig>,
    val collapsedByDefault: ApiOptional<Boolean> = ApiOptional.None,
    val shouldHideEmptyParents: ApiOptional<Boolean> = ApiOptional.None,
)
