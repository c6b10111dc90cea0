/*
 * Combines one shared CoreApplicationRepository with a set of feature plugins into a single
 * LocalApplicationRepository. Each call is forwarded unchanged. Collaborator changes, single-field
 * edits, bulk updates, reads, streams and for-display merges each go to their own plugin.
 * Active-id tracking, guest and portal flags, and raw update lambdas go straight to the core.
 * Every plugin is built from the same core instance, so all plugins here work on one core's state,
 * and core members without an explicit override are supplied by Kotlin interface delegation to
 * that instance.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.lib.repositories.applications.ApplicationTransaction
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.lib.repositories.applications.TableAddedFromUserEvent
import com.telsavik.airtable.model.lib.api.AbstractApplication
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.DeletedApplication
import com.telsavik.airtable.model.lib.api.MultiUseInvite
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.http.models.homescreen.fordisplay.ApiApplicationForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * `CoreApplicationRepository by coreApplicationRepository` makes the compiler forward every core
 * member left without an override. The explicit overrides below that call the core directly behave
 * the same way, only spelled out.
 */
internal class LocalApplicationRepositoryPlugin @Inject constructor(
	private val coreApplicationRepository: CoreApplicationRepository,
) : LocalApplicationRepository,
	ApplicationCollaboratorsDelegate,
	CoreApplicationRepository by coreApplicationRepository,
	DeleteApplicationDelegate,
	GetApplicationDelegate,
	StreamApplicationDelegate,
	StreamApplicationDataDelegate,
	UpdateApplicationDelegate,
	UpdateSingleApplicationDelegate,
	ForDisplayApplicationDelegate {

	/**
	 * Plugins are constructed here rather than injected, once per instance of this class. Each
	 * depends only on the constructor argument, so their declaration order does not matter.
	 * Swapping a plugin means changing its field and every override that routes to it.
	 */
	private val applicationCollaboratorsPlugin = ApplicationCollaboratorsPlugin(coreApplicationRepository)
	private val deleteApplicationPlugin = DeleteApplicationPlugin(coreApplicationRepository)
	private val getApplicationPlugin = GetApplicationPlugin(coreApplicationRepository)
	private val streamApplicationPlugin = StreamApplicationPlugin(coreApplicationRepository)
	private val streamApplicationDataPlugin = StreamApplicationDataPlugin(coreApplicationRepository)
	private val updateApplicationPlugin = UpdateApplicationPlugin(coreApplicationRepository)
	private val updateSingleApplicationPlugin = UpdateSingleApplicationPlugin(coreApplicationRepository)
	private val forDisplayApplicationPlugin = ForDisplayApplicationPlugin(coreApplicationRepository)

	/**
	 * All collaborator edits and collaborator streams route to applicationCollaboratorsPlugin:
	 * adding, unsharing, permission changes and permission streams.
	 */
	override fun addApplicationCollaborator(applicationId: ApplicationId, newCollaborator: Collaborator) {
		applicationCollaboratorsPlugin.addApplicationCollaborator(applicationId, newCollaborator)
	}

	/**
	 * Both for-display entry points, this one and updateWorkspaceIdsWithDisplayModels, go to
	 * forDisplayApplicationPlugin. The collection is passed as given, including an empty one.
	 */
	override fun addOrApplyForDisplayModels(forDisplayModels: Collection<ApiApplicationForDisplay>) {
		forDisplayApplicationPlugin.addOrApplyForDisplayModels(forDisplayModels)
	}

	/**
	 * Creating, deleting and replacing multi-use invites route to updateSingleApplicationPlugin,
	 * like the other per-field edits.
	 */
	override fun createOrUpdateApplicationMultiUseInvite(applicationId: ApplicationId, newMultiUseInvite: MultiUseInvite) {
		updateSingleApplicationPlugin.createOrUpdateApplicationMultiUseInvite(applicationId, newMultiUseInvite)
	}

	/**
	 * isFromOwnClient is forwarded untouched, so any distinct handling of deletions made by this
	 * client happens in DeleteApplicationPlugin.
	 */
	override fun deleteApplicationById(applicationId: ApplicationId, isFromOwnClient: Boolean) {
		deleteApplicationPlugin.deleteApplicationById(applicationId, isFromOwnClient)
	}

	override fun deleteApplicationMultiUseInvite(applicationId: ApplicationId, inviteId: String) {
		updateSingleApplicationPlugin.deleteApplicationMultiUseInvite(applicationId, inviteId)
	}

	/**
	 * Reads the blanket of whichever application is active at read time. The deprecation points
	 * callers to getAppBlanket with an explicit id, so the result stops depending on that.
	 */
	@Deprecated(
		"Avoid active usage by passing down application id instead",
		ReplaceWith("getAppBlanket(applicationId)")
	)
	override val activeAppBlanket: AppBlanket?
		get() = getApplicationPlugin.activeAppBlanket

	override val activeApplication: Application?
		get() = getApplicationPlugin.activeApplication

	/**
	 * Active-id reads bypass the plugins: both the non-null and the nullable variant come straight
	 * from the core.
	 */
	override fun getActiveApplicationId(): ApplicationId {
		return coreApplicationRepository.getActiveApplicationId()
	}

	override fun getActiveApplicationIdOrNull(): ApplicationId? {
		return coreApplicationRepository.getActiveApplicationIdOrNull()
	}

	override fun getAppBlanket(applicationId: ApplicationId): AppBlanket? {
		return getApplicationPlugin.getAppBlanket(applicationId)
	}

	/**
	 * Returns the core's mutable state flow. Values assigned through it land wherever the core's
	 * getter points, not in a copy held by this class.
	 */
	override val appBlanketById: MutableStateFlow<Map<ApplicationId, AppBlanket>>
		get() = coreApplicationRepository.appBlanketById

	/**
	 * Unlike the other lookups this takes a raw String. It is wrapped in ApplicationId here, and
	 * this class does no checking beyond that constructor.
	 */
	override fun getApplication(applicationId: String): Application? {
		return getApplicationPlugin.getApplication(ApplicationId(applicationId))
	}

	override val applicationTransactionMap: MutableStateFlow<Map<ApplicationId, ApplicationTransaction>>
		get() = coreApplicationRepository.applicationTransactionMap

	/**
	 * A plain MutableMap rather than a flow, so changes made through it reach the core's map but
	 * notify no collectors.
	 */
	override val applicationV2EnabledFeatureNames: MutableMap<ApplicationId, Set<String>>
		get() = coreApplicationRepository.applicationV2EnabledFeatureNames

	override val applicationsById: MutableStateFlow<Map<ApplicationId, AbstractApplication>>
		get() = coreApplicationRepository.applicationsById

	override fun getEnabledFeatureNames(applicationId: ApplicationId): Set<String> {
		return getApplicationPlugin.getEnabledFeatureNames(applicationId)
	}

	/**
	 * A shared flow of events, not state: unless it is configured with replay, collectors that
	 * subscribe after an emission do not receive it.
	 */
	override val tableAddedFromUserFlow: MutableSharedFlow<TableAddedFromUserEvent>
		get() = coreApplicationRepository.tableAddedFromUserFlow

	override fun isCurrentUserPortalCollaborator(applicationId: ApplicationId): Boolean {
		return coreApplicationRepository.isCurrentUserPortalCollaborator(applicationId)
	}

	/**
	 * Same non-notifying MutableMap pattern as applicationV2EnabledFeatureNames.
	 * isCurrentUserPortalCollaborator above also answers from the core.
	 */
	override val isCurrentUserPortalCollaboratorByApplicationId: MutableMap<ApplicationId, Boolean>
		get() = coreApplicationRepository.isCurrentUserPortalCollaboratorByApplicationId

	/**
	 * Stream routing is split three ways. Whole-object and per-id streams come from
	 * streamApplicationPlugin, field streams of the active application come from
	 * streamApplicationDataPlugin, and streamActiveApplication and streamActiveApplicationId come
	 * from the core.
	 */
	override fun streamActiveAppBlanket(): Flow<AppBlanket?> {
		return streamApplicationPlugin.streamActiveAppBlanket()
	}

	override fun streamActiveApplication(): Flow<Application?> {
		return coreApplicationRepository.streamActiveApplication()
	}

	override fun streamActiveApplicationColor(): Flow<String?> {
		return streamApplicationDataPlugin.streamActiveApplicationColor()
	}

	override fun streamActiveApplicationIcon(): Flow<String?> {
		return streamApplicationDataPlugin.streamActiveApplicationIcon()
	}

	/**
	 * A StateFlow, so new collectors get the current id immediately, and callers can also read its
	 * value synchronously.
	 */
	override fun streamActiveApplicationId(): StateFlow<ApplicationId> {
		return coreApplicationRepository.streamActiveApplicationId()
	}

	override fun streamActiveApplicationMultiUseInvites(): Flow<List<MultiUseInvite>?> {
		return streamApplicationDataPlugin.streamActiveApplicationMultiUseInvites()
	}

	override fun streamActiveApplicationName(): Flow<String?> {
		return streamApplicationDataPlugin.streamActiveApplicationName()
	}

	override fun streamActiveApplicationTableAddedFromUser(): Flow<TableAddedFromUserEvent?> {
		return streamApplicationDataPlugin.streamActiveApplicationTableAddedFromUser()
	}

	override fun streamActiveApplicationTableOrder(): Flow<List<String>?> {
		return streamApplicationDataPlugin.streamActiveApplicationTableOrder()
	}

	override fun streamAllApplications(): Flow<Map<ApplicationId, Application>> {
		return streamApplicationPlugin.streamAllApplications()
	}

	override fun streamAppBlanketById(applicationId: ApplicationId): Flow<AppBlanket?> {
		return streamApplicationPlugin.streamAppBlanketById(applicationId)
	}

	override fun streamApplicationById(applicationId: ApplicationId): Flow<Application?> {
		return streamApplicationPlugin.streamApplicationById(applicationId)
	}

	override fun streamApplicationCollaboratorPermission(
		applicationId: ApplicationId,
		collaboratorId: String
	): Flow<PermissionLevel> {
		return applicationCollaboratorsPlugin.streamApplicationCollaboratorPermission(applicationId, collaboratorId)
	}

	override fun streamApplicationCollaborators(applicationId: ApplicationId): Flow<List<Collaborator>> {
		return applicationCollaboratorsPlugin.streamApplicationCollaborators(applicationId)
	}

	override fun streamApplicationTransaction(applicationId: ApplicationId): Flow<ApplicationTransaction?> {
		return streamApplicationPlugin.streamApplicationTransaction(applicationId)
	}

	override fun streamDeletedApplication(applicationId: ApplicationId): Flow<DeletedApplication?> {
		return streamApplicationPlugin.streamDeletedApplication(applicationId)
	}

	override fun streamIsApplicationDeleted(applicationId: ApplicationId): Flow<Boolean> {
		return streamApplicationPlugin.streamIsApplicationDeleted(applicationId)
	}

	override fun unshareWithApplicationCollaborator(applicationId: ApplicationId, collaboratorId: String) {
		applicationCollaboratorsPlugin.unshareWithApplicationCollaborator(applicationId, collaboratorId)
	}

	/**
	 * Updates to the active application, its blanket, transaction numbers, feature names and the
	 * applications map go to updateApplicationPlugin. Per-field edits go to
	 * updateSingleApplicationPlugin.
	 */
	override fun updateActiveAppBlanket(appBlanket: AppBlanket?) {
		updateApplicationPlugin.updateActiveAppBlanket(appBlanket)
	}

	/**
	 * Id, transaction number and blanket travel in a single call, so the plugin receives them
	 * together rather than as three separate updates.
	 */
	override fun updateActiveApplication(
		applicationId: ApplicationId,
		applicationTransactionNumber: Long,
		appBlanket: AppBlanket?
    ) {
        updateApplicationPlugin.updateActiveApplication(applicationId, applicationTransactionNumber, appBlanket)
    }

	/**
	 * Goes to the core directly, not to updateApplicationPlugin, even though that plugin handles
	 * updateActiveApplication.
	 */
	override fun updateActiveApplicationId(applicationId: ApplicationId) {
		coreApplicationRepository.updateActiveApplicationId(applicationId)
    }

    override fun updateApplicationAppBlanket(applicationId: ApplicationId, appBlanket: AppBlanket?) {
		updateApplicationPlugin.updateApplicationAppBlanket(applicationId, appBlanket)
    }

    override fun updateApplicationBillingPlanId(applicationId: ApplicationId, newBillingPlanId: BillingPlanId?) {
		updateSingleApplicationPlugin.updateApplicationBillingPlanId(applicationId, newBillingPlanId)
	}

    override fun updateApplicationCollaboratorPermission(
		applicationId: ApplicationId,
        collaboratorId: String,
        permissionLevel: PermissionLevel
    ) {
        applicationCollaboratorsPlugin.updateApplicationCollaboratorPermission(
			applicationId,
			collaboratorId,
			permissionLevel
		)
	}

	/**
	 * The color string and the optional enterprise color id are forwarded in one call. A null
	 * enterprise id passes through as is.
	 */
	override fun updateApplicationColor(applicationId: ApplicationId, newColor: String, newEnterpriseColorId: EnterpriseColorId?) {
		updateSingleApplicationPlugin.updateApplicationColor(applicationId, newColor, newEnterpriseColorId)
	}

	override fun updateApplicationDescription(applicationId: ApplicationId, newDescription: String?) {
		updateSingleApplicationPlugin.updateApplicationDescription(applicationId, newDescription)
	}

	override fun updateApplicationEnterpriseAccountId(applicationId: ApplicationId, enterpriseAccountId: String?) {
		updateSingleApplicationPlugin.updateApplicationEnterpriseAccountId(applicationId, enterpriseAccountId)
	}

	override fun updateApplicationIcon(applicationId: ApplicationId, newIcon: String?) {
		updateSingleApplicationPlugin.updateApplicationIcon(applicationId, newIcon)
	}

	override fun updateApplicationIsEkmAttachmentUploadEnabled(
		applicationId: ApplicationId,
		isEkmAttachmentUploadEnabled: Boolean
	) {
		updateSingleApplicationPlugin.updateApplicationIsEkmAttachmentUploadEnabled(
			applicationId,
			isEkmAttachmentUploadEnabled
		)
	}

	override fun updateApplicationMultiUseInvites(applicationId: ApplicationId, newMultiUseInvites: List<MultiUseInvite>) {
		updateSingleApplicationPlugin.updateApplicationMultiUseInvites(applicationId, newMultiUseInvites)
	}

	override fun updateApplicationName(applicationId: ApplicationId, newName: String) {
		updateSingleApplicationPlugin.updateApplicationName(applicationId, newName)
	}

	override fun updateApplicationTransactionNumber(applicationId: ApplicationId, applicationTransactionNumber: Long) {
		updateApplicationPlugin.updateApplicationTransactionNumber(applicationId, applicationTransactionNumber)
	}

	override fun updateApplicationV2EnabledFeatureNames(
		applicationId: ApplicationId,
		applicationV2FeatureNames: Set<String>
	) {
		updateApplicationPlugin.updateApplicationV2EnabledFeatureNames(applicationId, applicationV2FeatureNames)
	}

	override fun updateApplicationWorkspaceId(applicationId: ApplicationId, newWorkspaceId: String) {
		updateSingleApplicationPlugin.updateApplicationWorkspaceId(applicationId, newWorkspaceId)
	}

	/**
	 * Takes a whole map keyed by id. This class adds no merging or filtering of its own.
	 */
	override fun updateApplications(applicationsById: Map<ApplicationId, Application>) {
		updateApplicationPlugin.updateApplications(applicationsById)
	}

	override fun updateCurrentUserGuestByApplicationId(applicationId: ApplicationId, isGuestUser: Boolean) {
		coreApplicationRepository.updateCurrentUserGuestByApplicationId(applicationId, isGuestUser)
	}

	/**
	 * The caller's lambda turns the stored Application into a new AbstractApplication. This class
	 * neither checks the result nor handles an unknown id; that is left to the core.
	 */
	override fun updateExistingApplication(
		applicationId: ApplicationId,
		updateApplication: (Application) -> AbstractApplication
	) {
		coreApplicationRepository.updateExistingApplication(applicationId, updateApplication)
    }

    /**
     * Unlike updateExistingApplication, the lambda receives Application?, so it must produce a
     * value even when given null.
     */
    override fun updateExistingApplicationOrInsertOne(
		applicationId: ApplicationId,
		updateApplication: (Application?) -> AbstractApplication
	) {
        coreApplicationRepository.updateExistingApplicationOrInsertOne(
			applicationId, updateApplication
		)
	}

	override fun updateParentWorkspaceRestrictions(
		applicationId: ApplicationId,
		newRestrictions: AllWorkspaceRestrictions
	) {
		updateSingleApplicationPlugin.updateParentWorkspaceRestrictions(applicationId, newRestrictions)
	}

	/**
	 * Goes to the same plugin as addOrApplyForDisplayModels. Nothing in this class orders the two
	 * calls relative to each other.
	 */
	override fun updateWorkspaceIdsWithDisplayModels(workspaceForDisplayModels: Collection<ApiWorkspaceForDisplay>) {
		forDisplayApplicationPlugin.updateWorkspaceIdsWithDisplayModels(workspaceForDisplayModels)
	}
}
