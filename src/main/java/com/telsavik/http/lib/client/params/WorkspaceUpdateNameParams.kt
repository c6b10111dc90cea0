/*
 * Holds one name string, serialized with kotlinx.serialization as a parameter object.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceUpdateNameParams(val name: String)
