/*
 * Kanban stack settings sent over HTTP, where the hide-empty flag may stay unset.
 */
package com.telsavik.http.models.interfaces.kanban

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Because the mode is NEVER, a None flag is left out of the encoded JSON.
 */
@Serializable
data class ApiKanbanStackConfig(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(OptionalSerializer::class)
    val shouldHideEmptyStacks: ApiOptional<Boolean> = ApiOptional.None,
)
