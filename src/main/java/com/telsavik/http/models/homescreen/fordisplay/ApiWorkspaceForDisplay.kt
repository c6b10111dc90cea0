/*
 * Serializable workspace record in which every property has a default, so absent keys decode to
 * empty or false values, while the nested metadata is wrapped in ApiOptional and handled by
 * OptionalSerializer.
 */
package com.telsavik.http.models.homescreen.fordisplay

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * EncodeDefault is an experimental kotlinx.serialization API, so this opt-in is needed for its use
 * on sharedWithCurrentUser.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApiWorkspaceForDisplay(
    val id: String = "",
    val appSharingWorkspace: Boolean = false,
    val name: String = "",
    // Omitted from the output entirely while it is None.
    @Serializable(with = OptionalSerializer::class)
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val sharedWithCurrentUser: ApiOptional<ApiSharedWithCurrentUserMetadata> = ApiOptional.None,
    val visibleApplicationOrder: List<String> = emptyList(),
)
