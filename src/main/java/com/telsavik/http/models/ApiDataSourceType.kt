/*
 * Enumerates the data source kinds reported by the API. Its serializer is the companion object,
 * which is built from every entry, with UNKNOWN given as the fallback value.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiDataSourceType.Companion::class)
enum class ApiDataSourceType {
    AIRTABLE_SHARED_VIEW,
    ATLASSIAN_JIRA,
    ATLASSIAN_JIRA_SERVER,
    GOOGLE_CALENDAR,
    GOOGLE_DRIVE,
    SALESFORCE,
    BOX,
    EMAILED_CSV,
    MICROSOFT_OUTLOOK_CALENDAR,
    GITHUB_ISSUES,
    GITHUB_PULL_REQUESTS,
    ZENDESK,
    MIRO,
    TABLEAU_ONLINE,
    API_ENDPOINT,

    /**
     * Passed to the companion serializer as its fallback entry.
     */
    UNKNOWN;

    companion object : EnumUnknownFallbackSerializer<ApiDataSourceType>(
        ApiDataSourceType.entries,
        UNKNOWN
    )
}
