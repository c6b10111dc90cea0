package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.MultiUseInvite

/**
 * Each method changes one field of a single application already held in the repository, keyed by
 * its ID.
 */
interface UpdateSingleApplicationDelegate {
    fun updateApplicationName(applicationId: ApplicationId, newName: String)
    fun updateApplicationDescription(applicationId: ApplicationId, newDescription: String?)
    /**
     * Update the color and enterprise color ID for an application.
     * @param applicationId The application ID to update
     * @param newColor The new color
     * @param newEnterpriseColorId The new enterprise color ID, or null
     */
    fun updateApplicationColor(applicationId: ApplicationId, newColor: String, newEnterpriseColorId: EnterpriseColorId?)
    /**
     * Null is passed straight through to the stored application, clearing the icon rather than
     * keeping the old one.
     */
    fun updateApplicationIcon(applicationId: ApplicationId, newIcon: String?)
    fun updateApplicationBillingPlanId(applicationId: ApplicationId, newBillingPlanId: BillingPlanId?)
    fun updateApplicationEnterpriseAccountId(applicationId: ApplicationId, enterpriseAccountId: String?)
    fun updateApplicationIsEkmAttachmentUploadEnabled(applicationId: ApplicationId, isEkmAttachmentUploadEnabled: Boolean)
    /**
     * Replaces the whole invite list. Use createOrUpdateApplicationMultiUseInvite to change one
     * invite.
     */
    fun updateApplicationMultiUseInvites(applicationId: ApplicationId, newMultiUseInvites: List<MultiUseInvite>)
    /**
     * Matches on inviteId. An existing invite is replaced where it stands, otherwise the invite is
     * appended.
     */
    fun createOrUpdateApplicationMultiUseInvite(applicationId: ApplicationId, newMultiUseInvite: MultiUseInvite)
    /**
     * An inviteId that matches nothing leaves the list unchanged.
     */
    fun deleteApplicationMultiUseInvite(applicationId: ApplicationId, inviteId: String)
    fun updateApplicationWorkspaceId(applicationId: ApplicationId, newWorkspaceId: String)
    fun updateParentWorkspaceRestrictions(applicationId: ApplicationId, newRestrictions: AllWorkspaceRestrictions)
}
