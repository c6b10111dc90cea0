/*
 * Serializable parameters for moving an application into a target workspace, with an optional
 * target index.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * With EncodeDefault NEVER, a targetIndex left at ApiOptional.None is left out of the encoded
 * output, so only an explicitly set index gets written.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class MoveApplicationParams(
    val applicationId: String,
    val targetWorkspaceId: String,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val targetIndex: ApiOptional<Int> = ApiOptional.None,
)
