package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.http.models.ApiApplicationReadResponse
import com.telsavik.http.models.ApiTemplateDataWrapper

/**
 * Contract for application-level calls; implementations send every request through a shared HTTP
 * client rather than holding their own connection.
 */
interface ApplicationAirtableHttpClientDelegate {
    /**
     * Must run before createApplication, since that call sends the stored socket id as a query
     * parameter.
     */
    fun initialize(secretSocketId: String)

    /**
     * Fetches the template metadata used by the create from template flow.
     */
    suspend fun loadTemplateMetadata(): ApiTemplateDataWrapper

    /**
     * Fetches application data.
     *
     * @param applicationId The application's id; included in the path
     * @param includeDataForTableIds A list of table ids for which row & cell data should be included
     * @param includeDataForViewIds A list of view ids for which row & cell data should be included
     * @param shouldIncludeSchemaChecksum Whether to return schema checksums for the application
     * @param mayOnlyIncludeRowAndCellDataForIncludedViews Whether or not to only include row and cell data for views already included
     * @param mayExcludeCellDataForLargeViews Whether or not to exclude cell data for large views
     * @param requestId A string sent as the requestId query parameter
     */
    suspend fun loadApplication(
        applicationId: String,
        includeDataForTableIds: List<String> = listOf(),
        includeDataForViewIds: List<String> = listOf(),
        shouldIncludeSchemaChecksum: Boolean = false,
        mayOnlyIncludeRowAndCellDataForIncludedViews: Boolean = true,
        mayExcludeCellDataForLargeViews: Boolean = false,
        requestId: String,
    ): ApiApplicationReadResponse

    /**
     * Returns nothing; callers supply the new application's id themselves and learn of failure
     * only through an exception from the request.
     */
    suspend fun createApplication(
        applicationName: String,
        workspaceId: String,
        applicationId: ApplicationId,
        color: String,
    )
}
