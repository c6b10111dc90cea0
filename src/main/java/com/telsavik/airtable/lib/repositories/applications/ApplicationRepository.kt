/*
 * ApplicationRepository serves as one injectable object for three interfaces, and every member
 * only forwards to one of three helper objects. Reads, streams and direct updates of applications,
 * app blankets, invites, collaborators, transaction numbers and feature names go to a
 * LocalApplicationRepositoryPlugin. The user-initiated name, description and icon edits and the
 * user-initiated delete go to the injected UpdateSingleApplicationFromUserPlugin. The active
 * application's billing plan stream goes to a StreamApplicationBillingPlanPlugin. The class keeps
 * no state besides these delegates and imposes no call order; the same CoreApplicationRepository
 * is handed to both helpers it constructs.
 */
package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.lib.repositories.applications.local.LocalApplicationRepository
import com.telsavik.airtable.lib.repositories.applications.local.LocalApplicationRepositoryPlugin
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.AbstractApplication
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.MultiUseInvite
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.http.models.homescreen.fordisplay.ApiApplicationForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay
import dagger.Reusable
import javax.inject.Inject
import kotlin.ReplaceWith

/**
 * Dagger's Reusable scope allows an instance to be reused but does not promise a single one, so
 * two callers may hold separate repositories; each then builds its own two helper plugins, but
 * both get whatever CoreApplicationRepository Dagger supplies.
 */
@Reusable
class ApplicationRepository @Inject constructor(
  sessionRepository: SessionRepository,
  workspaceRepository: WorkspaceRepository,
  coreApplicationRepository: CoreApplicationRepository,
  updateApplicationFromUserPlugin: UpdateSingleApplicationFromUserPlugin,
): LocalApplicationRepository, UpdateSingleApplicationFromUserDelegate, StreamApplicationBillingPlanDelegate {

  /**
   * Built here rather than injected, so each repository instance owns its own local plugin. Every
   * override below that is not a FromUser edit, the user delete or the billing plan stream
   * forwards to it.
   */
  private val localDelegate = LocalApplicationRepositoryPlugin(coreApplicationRepository)
  /**
   * Kept as the injected instance, unlike the other two delegates. It backs exactly four
   * overrides: the name, description and icon FromUser updates and deleteApplicationFromUser.
   */
  private val updateDelegate = updateApplicationFromUserPlugin
  /**
   * Needs the session and workspace repositories as well as the core one; it backs only
   * streamActiveApplicationBillingPlan.
   */
  private val billingPlanDelegate = StreamApplicationBillingPlanPlugin(
    sessionRepository = sessionRepository,
    workspaceRepository = workspaceRepository,
    coreApplicationRepository = coreApplicationRepository
  )
  
  override fun streamActiveAppBlanket() = localDelegate.streamActiveAppBlanket()
  override fun updateActiveAppBlanket(appBlanket: AppBlanket?) = localDelegate.updateActiveAppBlanket(appBlanket)
  override val appBlanketById get() = localDelegate.appBlanketById
  /**
   * The replacement named in the annotation is getAppBlanket, which takes the application id
   * explicitly instead of reading whichever application is active.
   */
  @Deprecated("Avoid active usage by passing down application id instead", ReplaceWith("getAppBlanket(applicationId)"))
  override val activeAppBlanket get() = localDelegate.activeAppBlanket
  override fun updateApplicationAppBlanket(applicationId: ApplicationId, appBlanket: AppBlanket?) = localDelegate.updateApplicationAppBlanket(applicationId, appBlanket)
  override fun getAppBlanket(applicationId: ApplicationId) = localDelegate.getAppBlanket(applicationId)
  override fun streamAppBlanketById(applicationId: ApplicationId) = localDelegate.streamAppBlanketById(applicationId)
  override fun updateActiveApplicationId(applicationId: ApplicationId) = localDelegate.updateActiveApplicationId(applicationId)
  override fun getActiveApplicationIdOrNull() = localDelegate.getActiveApplicationIdOrNull()
  override fun streamActiveApplicationId() = localDelegate.streamActiveApplicationId()
  override fun streamActiveApplication() = localDelegate.streamActiveApplication()
  override val activeApplication get() = localDelegate.activeApplication
  override fun streamAllApplications() = localDelegate.streamAllApplications()
  override fun updateApplications(applicationsById: Map<ApplicationId, Application>) = localDelegate.updateApplications(applicationsById)
  override val applicationsById get() = localDelegate.applicationsById
  override val applicationTransactionMap get() = localDelegate.applicationTransactionMap
  /**
   * This lookup takes a plain String id, while the other per-application members take
   * ApplicationId.
   */
  override fun getApplication(applicationId: String) = localDelegate.getApplication(applicationId)
  override fun streamApplicationById(applicationId: ApplicationId) = localDelegate.streamApplicationById(applicationId)
  /**
   * The lambda receives a non-null Application here, whereas the OrInsertOne variant below passes
   * a nullable one so the caller can build a new application when none exists for the id.
   */
  override fun updateExistingApplication(applicationId: ApplicationId, updateApplication: (Application) -> AbstractApplication) = localDelegate.updateExistingApplication(applicationId, updateApplication)
  override fun updateExistingApplicationOrInsertOne(applicationId: ApplicationId, updateApplication: (Application?) -> AbstractApplication) = localDelegate.updateExistingApplicationOrInsertOne(applicationId, updateApplication)
  /**
   * The FromUser variant and the plain updateApplicationName below go to different delegates, so
   * moving a call from one to the other changes which plugin handles it.
   */
  override fun updateApplicationNameFromUser(applicationId: ApplicationId, newName: String) = updateDelegate.updateApplicationNameFromUser(applicationId, newName)
  override fun updateApplicationName(applicationId: ApplicationId, newName: String) = localDelegate.updateApplicationName(applicationId, newName)
  override fun updateApplicationDescriptionFromUser(applicationId: ApplicationId, newDescription: String) = updateDelegate.updateApplicationDescriptionFromUser(applicationId, newDescription)
  /**
   * The description may be null on this path, whereas the FromUser variant above only accepts a
   * non-null String.
   */
  override fun updateApplicationDescription(applicationId: ApplicationId, newDescription: String?) = localDelegate.updateApplicationDescription(applicationId, newDescription)
  override fun updateApplicationColor(applicationId: ApplicationId, newColor: String, newEnterpriseColorId: EnterpriseColorId?) = localDelegate.updateApplicationColor(applicationId, newColor, newEnterpriseColorId)
  override fun updateApplicationIconFromUser(applicationId: ApplicationId, newIcon: String?) = updateDelegate.updateApplicationIconFromUser(applicationId, newIcon)
  override fun updateApplicationIcon(applicationId: ApplicationId, newIcon: String?) = localDelegate.updateApplicationIcon(applicationId, newIcon)
  /**
   * Writing the billing plan id goes through the local plugin, while streaming the active billing
   * plan goes through billingPlanDelegate.
   */
  override fun updateApplicationBillingPlanId(applicationId: ApplicationId, newBillingPlanId: BillingPlanId?) = localDelegate.updateApplicationBillingPlanId(applicationId, newBillingPlanId)
  override fun updateParentWorkspaceRestrictions(applicationId: ApplicationId, newRestrictions: AllWorkspaceRestrictions) = localDelegate.updateParentWorkspaceRestrictions(applicationId, newRestrictions)
  /**
   * The new workspace id is passed as a plain String rather than as a WorkspaceId.
   */
  override fun updateApplicationWorkspaceId(applicationId: ApplicationId, newWorkspaceId: String) = localDelegate.updateApplicationWorkspaceId(applicationId, newWorkspaceId)
  /**
   * The id, transaction number and blanket are handed over in one call, so callers need not update
   * the active id, transaction number and blanket separately.
   */
  override fun updateActiveApplication(applicationId: ApplicationId, applicationTransactionNumber: Long, appBlanket: AppBlanket?) = localDelegate.updateActiveApplication(applicationId, applicationTransactionNumber, appBlanket)
  override fun updateWorkspaceIdsWithDisplayModels(workspaceForDisplayModels: Collection<ApiWorkspaceForDisplay>) = localDelegate.updateWorkspaceIdsWithDisplayModels(workspaceForDisplayModels)
  /**
   * Takes the whole collection at once; each ApiApplicationForDisplay is forwarded unchanged.
   */
  override fun addOrApplyForDisplayModels(forDisplayModels: Collection<ApiApplicationForDisplay>) = localDelegate.addOrApplyForDisplayModels(forDisplayModels)
  override fun updateApplicationMultiUseInvites(applicationId: ApplicationId, newMultiUseInvites: List<MultiUseInvite>) = localDelegate.updateApplicationMultiUseInvites(applicationId, newMultiUseInvites)
  override fun streamActiveApplicationMultiUseInvites() = localDelegate.streamActiveApplicationMultiUseInvites()
  override fun createOrUpdateApplicationMultiUseInvite(applicationId: ApplicationId, newMultiUseInvite: MultiUseInvite) = localDelegate.createOrUpdateApplicationMultiUseInvite(applicationId, newMultiUseInvite)
  override fun deleteApplicationMultiUseInvite(applicationId: ApplicationId, inviteId: String) = localDelegate.deleteApplicationMultiUseInvite(applicationId, inviteId)
  /**
   * The isFromOwnClient flag is passed through untouched; this class does not branch on it.
   */
  override fun deleteApplicationById(applicationId: ApplicationId, isFromOwnClient: Boolean) = localDelegate.deleteApplicationById(applicationId, isFromOwnClient)
  /**
   * Unlike deleteApplicationById above, the user-initiated delete is routed to updateDelegate.
   */
  override fun deleteApplicationFromUser(applicationId: ApplicationId) = updateDelegate.deleteApplicationFromUser(applicationId)
  override fun streamIsApplicationDeleted(applicationId: ApplicationId) = localDelegate.streamIsApplicationDeleted(applicationId)
  override fun streamDeletedApplication(applicationId: ApplicationId) = localDelegate.streamDeletedApplication(applicationId)
  /**
   * Both this and getActiveApplicationIdOrNull forward to methods of the same names on the local
   * plugin; this class adds no null handling of its own.
   */
  override fun getActiveApplicationId() = localDelegate.getActiveApplicationId()
  override fun streamActiveApplicationColor() = localDelegate.streamActiveApplicationColor()
  override fun streamActiveApplicationName() = localDelegate.streamActiveApplicationName()
  override fun streamActiveApplicationIcon() = localDelegate.streamActiveApplicationIcon()
  override fun streamActiveApplicationTableOrder() = localDelegate.streamActiveApplicationTableOrder()
  /**
   * The only member served by the billing plan plugin.
   */
  override fun streamActiveApplicationBillingPlan() = billingPlanDelegate.streamActiveApplicationBillingPlan()
  override fun streamActiveApplicationTableAddedFromUser() = localDelegate.streamActiveApplicationTableAddedFromUser()
  override val tableAddedFromUserFlow get() = localDelegate.tableAddedFromUserFlow
  /**
   * Sets the guest flag per application id through the local plugin, alongside the
   * portal-collaborator getters below that also go to it.
   */
  override fun updateCurrentUserGuestByApplicationId(applicationId: ApplicationId, isGuestUser: Boolean) = localDelegate.updateCurrentUserGuestByApplicationId(applicationId, isGuestUser)
  override val isCurrentUserPortalCollaboratorByApplicationId get() = localDelegate.isCurrentUserPortalCollaboratorByApplicationId
  override fun streamApplicationTransaction(applicationId: ApplicationId) = localDelegate.streamApplicationTransaction(applicationId)
  override fun streamApplicationCollaborators(applicationId: ApplicationId) = localDelegate.streamApplicationCollaborators(applicationId)
  override fun streamApplicationCollaboratorPermission(applicationId: ApplicationId, collaboratorId: String) = localDelegate.streamApplicationCollaboratorPermission(applicationId, collaboratorId)
  override fun addApplicationCollaborator(applicationId: ApplicationId, newCollaborator: Collaborator) = localDelegate.addApplicationCollaborator(applicationId, newCollaborator)
  override fun unshareWithApplicationCollaborator(applicationId: ApplicationId, collaboratorId: String) = localDelegate.unshareWithApplicationCollaborator(applicationId, collaboratorId)
  override fun updateApplicationCollaboratorPermission(applicationId: ApplicationId, collaboratorId: String, permissionLevel: PermissionLevel) = localDelegate.updateApplicationCollaboratorPermission(applicationId, collaboratorId, permissionLevel)
  override fun isCurrentUserPortalCollaborator(applicationId: ApplicationId) = localDelegate.isCurrentUserPortalCollaborator(applicationId)
  /**
   * Sets the transaction number for one application, separately from updateActiveApplication,
   * which sets it together with the blanket.
   */
  override fun updateApplicationTransactionNumber(applicationId: ApplicationId, applicationTransactionNumber: Long) = localDelegate.updateApplicationTransactionNumber(applicationId, applicationTransactionNumber)
  /**
   * The enterprise account id is passed as a nullable String.
   */
  override fun updateApplicationEnterpriseAccountId(applicationId: ApplicationId, enterpriseAccountId: String?) = localDelegate.updateApplicationEnterpriseAccountId(applicationId, enterpriseAccountId)
  override fun updateApplicationIsEkmAttachmentUploadEnabled(applicationId: ApplicationId, isEkmAttachmentUploadEnabled: Boolean) = localDelegate.updateApplicationIsEkmAttachmentUploadEnabled(applicationId, isEkmAttachmentUploadEnabled)
  /**
   * The set of feature names is forwarded as given; any merging or replacing happens in the local
   * plugin.
   */
  override fun updateApplicationV2EnabledFeatureNames(applicationId: ApplicationId, applicationV2FeatureNames: Set<String>) = localDelegate.updateApplicationV2EnabledFeatureNames(applicationId, applicationV2FeatureNames)
  override val applicationV2EnabledFeatureNames get() = localDelegate.applicationV2EnabledFeatureNames
  /**
   * Reads the enabled feature names for one id, whereas the property above exposes them for all
   * applications.
   */
  override fun getEnabledFeatureNames(applicationId: ApplicationId) = localDelegate.getEnabledFeatureNames(applicationId)
}
