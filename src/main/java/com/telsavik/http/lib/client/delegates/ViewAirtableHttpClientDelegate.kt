/*
 * Declares the view edits a client must support; each one names the application and view it
 * changes and returns nothing.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ViewId

interface ViewAirtableHttpClientDelegate {
    suspend fun updateViewName(
        applicationId: ApplicationId,
        viewId: ViewId,
        name: String,
    )
    
    suspend fun updateDescription(
        applicationId: ApplicationId,
        viewId: ViewId,
        description: String,
    )
}
