/*
 * Declares the interface sharing operations the HTTP client exposes: sharing one page bundle with
 * invitees, changing page bundle permissions in bulk across an application, and reading an
 * application's sharing info. InterfaceSharingAirtableHttpClientPlugin implements it on top of
 * CoreAirtableHttpClient.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.sharing.ApiApplicationReadSharingInfoResponse
import com.telsavik.http.models.interfaces.sharing.ApiExistingIndividualCollaboratorPermissionChangeRule
import com.telsavik.http.models.interfaces.sharing.ApiInviteEntrypoint
import com.telsavik.http.models.interfaces.sharing.ApiPageBundlePermissionLevel
import com.telsavik.http.models.interfaces.sharing.ApiShareResponse

interface InterfaceSharingAirtableHttpClientDelegate {

    /**
     * Returns a map keyed by string holding one ApiShareResponse per entry. The emails and
     * groupIds lists are both nullable, so a caller may pass either, both or neither.
     */
    suspend fun multiShareAndInvite(
        pageBundleId: PageBundleId,
        permissionLevel: ApiPageBundlePermissionLevel,
        message: String?,
        shareEntrypoint: ApiInviteEntrypoint?,
        shouldSuppressInviteNotifications: Boolean,
        emails: List<String>?,
        groupIds: List<UserGroupId>?,
    ): Map<String, ApiShareResponse>

    /**
     * Has no result, so a caller learns of success only by the call returning. The targets are
     * given by the nullable emails, groupIds, pageBundleIds and userIds lists.
     */
    suspend fun bulkManagePageBundlePermissions(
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
    )

    suspend fun readSharingInfo(
        applicationId: ApplicationId,
        pagesContext: ApiPagesContext?,
    ): ApiApplicationReadSharingInfoResponse
}
