/*
 * Sealed, serializable trigger connection type whose Unknown object variant carries no data.
 */
package com.telsavik.http.models.workflows

import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiWorkflowTriggerConnection {

    @Serializable
    data object Unknown: ApiWorkflowTriggerConnection
}
