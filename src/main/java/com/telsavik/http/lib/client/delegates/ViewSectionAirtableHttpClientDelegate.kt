/*
 * Declares the view section operations a client must support: creating a section under a table
 * with a caller-chosen ID, renaming it and destroying it. Each operation is scoped by application
 * ID and returns nothing.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId

interface ViewSectionAirtableHttpClientDelegate {
    suspend fun createViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        viewSectionId: ViewSectionId,
        name: String,
    )
    
    suspend fun updateViewSectionName(
        applicationId: ApplicationId,
        viewSectionId: ViewSectionId,
        name: String,
    )
    
    suspend fun destroyViewSection(
        applicationId: ApplicationId,
        viewSectionId: ViewSectionId,
    )
}
