/*
 * Implements the interface sharing calls by encoding a request model with the core client's json
 * instance and sending it through CoreAirtableHttpClient. multiShareAndInvite posts to a page
 * bundle path and decodes the body straight into a map. bulkManagePageBundlePermissions posts to
 * an application path through makeRequestWithoutResponse and returns Unit. readSharingInfo issues
 * a GET with no body and unwraps ApiCrudResponseWrapper.data. Only the two application-scoped
 * methods attach the application id and pages-context headers.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.pagesContextHeader
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.sharing.ApiApplicationReadSharingInfoResponse
import com.telsavik.http.models.interfaces.sharing.ApiBulkManagePageBundlePermissionsRequest
import com.telsavik.http.models.interfaces.sharing.ApiExistingIndividualCollaboratorPermissionChangeRule
import com.telsavik.http.models.interfaces.sharing.ApiInviteEntrypoint
import com.telsavik.http.models.interfaces.sharing.ApiPageBundleMultiShareAndInviteRequest
import com.telsavik.http.models.interfaces.sharing.ApiPageBundlePermissionLevel
import com.telsavik.http.models.interfaces.sharing.ApiShareResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer

/**
 * Holds only the injected core client; the internal constructor limits creation to the same
 * module.
 */
class InterfaceSharingAirtableHttpClientPlugin internal constructor(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : InterfaceSharingAirtableHttpClientDelegate {

    /**
     * POST with isSequential true and no headers or query parameters; the page bundle is named
     * only in the path. message, shareEntrypoint and the suppress flag go through asApiOptional,
     * while emails and groupIds are passed as raw nullable lists. The response is decoded directly
     * as Map<String, ApiShareResponse> rather than through ApiCrudResponseWrapper, so there is no
     * data field to unwrap.
     */
    override suspend fun multiShareAndInvite(
        pageBundleId: PageBundleId,
        permissionLevel: ApiPageBundlePermissionLevel,
        message: String?,
        shareEntrypoint: ApiInviteEntrypoint?,
        shouldSuppressInviteNotifications: Boolean,
        emails: List<String>?,
        groupIds: List<UserGroupId>?
    ): Map<String, ApiShareResponse> = coreAirtableHttpClient.makeRequest(
        requestMethod = HttpMethod.Post,
        requestPath = "pageBundle/$pageBundleId/multiShareAndInvite",
        isSequential = true,
        stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApiPageBundleMultiShareAndInviteRequest(
            permissionLevel = permissionLevel,
            message = message.asApiOptional(),
            shareEntrypoint = shareEntrypoint.asApiOptional(),
            shouldSuppressInviteNotifications = shouldSuppressInviteNotifications.asApiOptional(),
            emails = emails,
            groupIds = groupIds
        )),
        deserializationStrategy = serializer<Map<String, ApiShareResponse>>(),
    )

    /**
     * Uses makeRequestWithoutResponse, so no deserialization strategy is given and the Unit result
     * carries nothing. Unlike multiShareAndInvite, every optional field is copied into
     * ApiBulkManagePageBundlePermissionsRequest as is, without asApiOptional, so a null message
     * reaches the model as null.
     */
    override suspend fun bulkManagePageBundlePermissions(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext?,
        existingIndividualCollaboratorPermissionChangeRule: ApiExistingIndividualCollaboratorPermissionChangeRule?,
        permissionLevel: ApiPermissionLevel,
        shouldSuppressInviteNotifications: Boolean,
        message: String?,
        shareEntrypoint: ApiInviteEntrypoint?,
        emails: List<String>?,
        groupIds: List<UserGroupId>?,
        pageBundleIds: List<PageBundleId>?,
        userIds: List<UserId>?,
    ): Unit = coreAirtableHttpClient.makeRequestWithoutResponse(
        requestPath = "application/$applicationId/bulkManagePageBundlePermissions",
        headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
        requestMethod = HttpMethod.Post,
        isSequential = true,
        stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApiBulkManagePageBundlePermissionsRequest(
            existingIndividualCollaboratorPermissionChangeRule = existingIndividualCollaboratorPermissionChangeRule,
            permissionLevel = permissionLevel,
            shouldSuppressInviteNotifications = shouldSuppressInviteNotifications,
            message = message,
            shareEntrypoint = shareEntrypoint,
            emails = emails,
            groupIds = groupIds,
            pageBundleIds = pageBundleIds,
            userIds = userIds
        )),
    )

    /**
     * GET with no body: only the path, the application id header and the optional pages-context
     * header say what to read. isSequential is false here, while the two methods above pass true.
     */
    override suspend fun readSharingInfo(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext?
    ): ApiApplicationReadSharingInfoResponse = coreAirtableHttpClient.makeRequest(
        requestMethod = HttpMethod.Get,
        requestPath = "application/$applicationId/readSharingInfo",
        isSequential = false,
        headers = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
        deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiApplicationReadSharingInfoResponse>>(),
    ).data
}
