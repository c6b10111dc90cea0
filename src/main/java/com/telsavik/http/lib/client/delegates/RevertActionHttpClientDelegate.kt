/*
 * Abstracts undoing one earlier action by its id, with the application id optional.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

interface RevertActionHttpClientDelegate {
    suspend fun revertAction(applicationId: ApplicationId?, actionId: String)
}
