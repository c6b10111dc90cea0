/*
 * Applies single-field edits to one application held in CoreApplicationRepository. Each method
 * hands updateExistingApplication a lambda that returns a copy of the stored Application with the
 * changed fields, so the stored object is replaced rather than mutated. Invite methods treat
 * inviteId as the key within an application's multiUseInvites list.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.MultiUseInvite

class UpdateSingleApplicationPlugin(private val coreApplicationRepository: CoreApplicationRepository) :
    UpdateSingleApplicationDelegate {

    override fun updateApplicationName(applicationId: ApplicationId, newName: String) {
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            application.copy(name = newName)
        }
    }

    override fun updateApplicationDescription(
        applicationId: ApplicationId,
        newDescription: String?
    ) {
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            application.copy(description = newDescription)
        }
    }

    override fun updateApplicationColor(applicationId: ApplicationId, newColor: String, newEnterpriseColorId: EnterpriseColorId?) {
        // Color and enterprise color id change together; a null id clears any enterprise color
        // even though a color string is set.
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            application.copy(color = newColor, enterpriseColorId = newEnterpriseColorId)
        }
    }

    override fun updateApplicationIcon(applicationId: ApplicationId, newIcon: String?) {
        // A null icon is copied in as null rather than keeping the old icon.
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            application.copy(icon = newIcon)
        }
    }

    override fun updateApplicationBillingPlanId(
        applicationId: ApplicationId,
        newBillingPlanId: BillingPlanId?
    ) {
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            application.copy(billingPlanId = newBillingPlanId)
        }
    }

    override fun updateApplicationEnterpriseAccountId(
        applicationId: ApplicationId,
        enterpriseAccountId: String?
    ) {
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            application.copy(enterpriseAccountId = enterpriseAccountId)
        }
    }

    override fun updateApplicationIsEkmAttachmentUploadEnabled(
        applicationId: ApplicationId,
        isEkmAttachmentUploadEnabled: Boolean
    ) {
        // Intentionally a no-op.
    }

    /**
     * Replaces the list wholesale, dropping invites not in the argument.
     */
    override fun updateApplicationMultiUseInvites(
        applicationId: ApplicationId,
        newMultiUseInvites: List<MultiUseInvite>
    ) {
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            application.copy(multiUseInvites = newMultiUseInvites)
        }
    }

    override fun createOrUpdateApplicationMultiUseInvite(
        applicationId: ApplicationId,
        newMultiUseInvite: MultiUseInvite
    ) {
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            val inviteIndex = application.multiUseInvites.indexOfFirst {
                // Only the first invite with a matching id is found, so a later duplicate stays as
                // it was.
                it.inviteId == newMultiUseInvite.inviteId
            }

            // indexOfFirst gives -1 on no match: with invites [a, b], a new c is appended giving
            // [a, b, c], while b' lands at index 1 giving [a, b'], keeping order; toMutableList
            // makes a new list, so the old application's invites are not touched when the slot is
            // overwritten.
            if (inviteIndex == -1) {
                // New invite, add to list
                application.copy(multiUseInvites = application.multiUseInvites + listOf(newMultiUseInvite))
            } else {
                // Updated invite, replace
                application.copy(
                    multiUseInvites = application.multiUseInvites.toMutableList().also { list ->
                        list[inviteIndex] = newMultiUseInvite
                    }
                )
            }
        }
    }

    override fun deleteApplicationMultiUseInvite(applicationId: ApplicationId, inviteId: String) {
        // filter drops every invite with this id, so duplicates all go, and an unknown id yields
        // an equal list.
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            application.copy(multiUseInvites = application.multiUseInvites.filter { invite ->
                invite.inviteId != inviteId
            })
        }
    }

    override fun updateApplicationWorkspaceId(applicationId: ApplicationId, newWorkspaceId: String) {
        // Only workspaceId changes here; workspace restrictions are set separately by
        // updateParentWorkspaceRestrictions.
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            application.copy(workspaceId = newWorkspaceId)
        }
    }

    override fun updateParentWorkspaceRestrictions(
        applicationId: ApplicationId,
        newRestrictions: AllWorkspaceRestrictions
    ) {
        coreApplicationRepository.updateExistingApplication(applicationId) { application ->
            application.copy(workspaceRestrictions = newRestrictions)
        }
    }
}
