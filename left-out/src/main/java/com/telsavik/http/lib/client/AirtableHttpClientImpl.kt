package com.telsavik.http.lib.client

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.WorkflowExecutionId
import com.telsavik.http.lib.client.delegates.ApplicationAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ApplicationAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.AttachmentsAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.AttachmentsAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.BillingPlanAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.BillingPlanAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.CommentsAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.CommentsAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.EnterpriseAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.EnterpriseAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.ExperimentExposureHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ExperimentExposureHttpClientPlugin
import com.telsavik.http.lib.client.delegates.ForeignTableAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ForeignTableAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.InterfaceSharingAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.InterfaceSharingAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.InterfacesAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.InterfacesAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.LoginAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.LoginAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.ModelAccessAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ModelAccessAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.NotificationsAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.NotificationsAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.RecordAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.RecordAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.RevertActionHttpClientDelegate
import com.telsavik.http.lib.client.delegates.RevertActionHttpClientPlugin
import com.telsavik.http.lib.client.delegates.TableAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.TableAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.UserAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.UserAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.ViewAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ViewAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.ViewSectionAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.ViewSectionAirtableHttpClientPlugin
import com.telsavik.http.lib.client.delegates.WorkspaceAirtableHttpClientDelegate
import com.telsavik.http.lib.client.delegates.WorkspaceAirtableHttpClientPlugin
import com.telsavik.http.lib.client.params.ApiLogExperimentExposure
import com.telsavik.http.lib.client.params.ApplicationReadRowsMatchingNameParams
import com.telsavik.http.lib.client.params.ForForeignKeyData
import com.telsavik.http.models.ApiApplicationReadResponse
import com.telsavik.http.models.ApiApplicationReadRowsMatchingNamesResponse
import com.telsavik.http.models.ApiBillingPlanForHomescreen
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.ApiRowCommentCellLevel
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.ApiTableListRowsMatchingNameAndFiltersResponse
import com.telsavik.http.models.ApiTemplateDataWrapper
import com.telsavik.http.models.application.ApiApplicationScaffoldingData
import com.telsavik.http.models.application.ApiLoadApplicationCollaboratorsForShareDialogResponse
import com.telsavik.http.models.attachments.ApiCompleteMultipartUpload
import com.telsavik.http.models.attachments.ApiCompleteMultipartUploadResponse
import com.telsavik.http.models.attachments.ApiMultipartUpload
import com.telsavik.http.models.attachments.ApiResolveAttachmentSourceResponse
import com.telsavik.http.models.attachments.ApiUploadCandidate
import com.telsavik.http.models.attachments.ApiUploadPartCandidate
import com.telsavik.http.models.comments.ApiRowReadCellCommentsResponse
import com.telsavik.http.models.comments.ApiRowReadRowCommentsResponse
import com.telsavik.http.models.enterprise.ApiGetUserGroupsResponse
import com.telsavik.http.models.enterprise.ApiGetUserInfoForAddingGroupMemberResponse
import com.telsavik.http.models.homescreen.favorites.ApiFavoriteItemSpecifier
import com.telsavik.http.models.homescreen.responses.ApiGetFavoritesResponse
import com.telsavik.http.models.homescreen.responses.ApiGetMostRecentlyViewedResponse
import com.telsavik.http.models.homescreen.responses.ApiListApplicationsAndPageBundlesForDisplayResponse
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiReadForPagesResponse
import com.telsavik.http.models.interfaces.sharing.ApiApplicationReadSharingInfoResponse
import com.telsavik.http.models.interfaces.sharing.ApiExistingIndividualCollaboratorPermissionChangeRule
import com.telsavik.http.models.interfaces.sharing.ApiInviteEntrypoint
import com.telsavik.http.models.interfaces.sharing.ApiPageBundlePermissionLevel
import com.telsavik.http.models.interfaces.sharing.ApiShareResponse
import com.telsavik.http.models.login.ApiLoginWithTransitionTokenResponse
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryModel
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.requestaccess.ApiCanRequestAccessResponse
import com.telsavik.http.models.requestaccess.ApiRequestAccessResponse
import com.telsavik.http.models.row.RowCreateResponse
import com.telsavik.http.models.table.ApiDestroyTableResponse
import com.telsavik.http.models.table.ApiEnqueueExternalDataSyncResponse
import com.telsavik.http.models.table.ApiManualSortPlacement
import com.telsavik.http.models.user.ApiGetUserInfoByEmailResponse
import com.telsavik.http.models.workflows.ApiWorkflowExecutionStatus
import com.telsavik.http.models.workspace.ApiLoadWorkspaceCollaboratorsForShareDialogResponse

import kotlinx.serialization.json.JsonElement

/**
 * Facade over one CoreAirtableHttpClient. It holds no state of its own and adds no logic: each
 * override hands its arguments, unchanged and in the same order, to the plugin for that area and
 * returns that plugin's result. Behaviour, error handling and request shape all live in the
 * plugins.
 */
internal class AirtableHttpClientImpl(
	private val httpClientCore: CoreAirtableHttpClient,
): AirtableHttpClient,
	ApplicationAirtableHttpClientDelegate,
	AttachmentsAirtableHttpClientDelegate,
	BillingPlanAirtableHttpClientDelegate,
	CommentsAirtableHttpClientDelegate,
	EnterpriseAirtableHttpClientDelegate,
	ExperimentExposureHttpClientDelegate,
	ForeignTableAirtableHttpClientDelegate,
	UserAirtableHttpClientDelegate,
	InterfaceSharingAirtableHttpClientDelegate,
	InterfacesAirtableHttpClientDelegate,
	LoginAirtableHttpClientDelegate,
	NotificationsAirtableHttpClientDelegate,
	RecordAirtableHttpClientDelegate,
	RevertActionHttpClientDelegate,
	TableAirtableHttpClientDelegate,
	ViewAirtableHttpClientDelegate,
	ViewSectionAirtableHttpClientDelegate,
	WorkflowAirtableHttpClientDelegate,
	WorkspaceAirtableHttpClientDelegate,
	ModelAccessAirtableHttpClientDelegate
{

	// Every plugin is built eagerly when this class is constructed, and all of them share the same
	// httpClientCore. Anything the core holds, such as state set through initialize, is therefore
	// seen by every plugin. Nothing here guards against two plugins doing the same work.
	private val applicationPlugin = ApplicationAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val attachmentsPlugin = AttachmentsAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val billingPlanPlugin = BillingPlanAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val commentsPlugin = CommentsAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val enterprisePlugin = EnterpriseAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val experimentExposurePlugin = ExperimentExposureHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val foreignTablePlugin = ForeignTableAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val userPlugin = UserAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val interfaceSharingPlugin = InterfaceSharingAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val interfacesPlugin = InterfacesAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val loginPlugin = LoginAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val notificationsPlugin = NotificationsAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val recordPlugin = RecordAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val revertActionPlugin = RevertActionHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val tablePlugin = TableAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val viewPlugin = ViewAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val viewSectionPlugin = ViewSectionAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val workflowPlugin = WorkflowAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val workspacePlugin = WorkspaceAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)
	private val modelAccessPlugin = ModelAccessAirtableHttpClientPlugin(
		httpClientCore = httpClientCore,
	)

	// Workspace-scoped calls go to workspacePlugin even when they create applications, as this one
	// does.
	override suspend fun addApplicationAsClone(
		workspaceId: String,
		applicationIdToClone: String,
		shouldDuplicateComments: Boolean,
		shouldDuplicateRows: Boolean,
	): ApplicationId {
		return workspacePlugin.addApplicationAsClone(workspaceId, applicationIdToClone, shouldDuplicateComments, shouldDuplicateRows)
	}

	override suspend fun addApplicationAsTemplateClone(
		workspaceId: String,
		templateId: String,
		shouldDuplicateRows: Boolean,
	): ApplicationId {
		return workspacePlugin.addApplicationAsTemplateClone(workspaceId, templateId, shouldDuplicateRows)
	}

	override suspend fun addFavoriteForDisplayItem(
		userId: String,
		favoriteItemSpecifier: ApiFavoriteItemSpecifier,
	): ApiGetFavoritesResponse {
		return userPlugin.addFavoriteForDisplayItem(userId, favoriteItemSpecifier)
	}

	// Returning a Unit call from a Unit function just passes the plugin's completion or exception
	// to the caller.
	override suspend fun addMostRecentlyViewedApplication(
		userId: String,
		applicationId: String,
	) {
		return userPlugin.addMostRecentlyViewedApplication(userId, applicationId)
	}

	override suspend fun addMostRecentlyViewedPageBundle(
		userId: String,
		applicationId: String,
		pageBundleId: String,
	) {
		return userPlugin.addMostRecentlyViewedPageBundle(userId, applicationId, pageBundleId)
	}

	override suspend fun addRowCommentReaction(
		applicationId: String,
		rowId: String,
		rowCommentId: String,
		emoji: String,
		pagesContext: ApiPagesContext,
	) {
		return commentsPlugin.addRowCommentReaction(applicationId, rowId, rowCommentId, emoji, pagesContext)
	}

	override suspend fun beginMobileHandoffForLoggedInUser() {
		return loginPlugin.beginMobileHandoffForLoggedInUser()
	}

	// Eleven positional arguments, several of the same type, are forwarded in declaration order.
	// When reordering parameters, update both this signature and the call.
	override suspend fun bulkManagePageBundlePermissions(
		applicationId: String,
		pagesContext: ApiPagesContext,
		existingIndividualCollaboratorPermissionChangeRule: ApiExistingIndividualCollaboratorPermissionChangeRule,
		permissionLevel: ApiPermissionLevel,
		shouldSuppressInviteNotifications: Boolean,
		message: String,
		shareEntrypoint: ApiInviteEntrypoint,
		emails: List<String>,
		groupIds: List<UserGroupId>,
		pageBundleIds: List<PageBundleId>,
		userIds: List<UserId>,
	) {
		return interfaceSharingPlugin.bulkManagePageBundlePermissions(applicationId, pagesContext, existingIndividualCollaboratorPermissionChangeRule, permissionLevel, shouldSuppressInviteNotifications, message, shareEntrypoint, emails, groupIds, pageBundleIds, userIds)
	}

	override suspend fun canRequestAccess(
		modelId: String,
		pagesContext: ApiPagesContext,
	): ApiCanRequestAccessResponse {
		return modelAccessPlugin.canRequestAccess(modelId, pagesContext)
	}

	override suspend fun cancelMultipartUpload(
		applicationId: String,
		multipartUpload: ApiMultipartUpload,
	) {
		return attachmentsPlugin.cancelMultipartUpload(applicationId, multipartUpload)
	}

	override suspend fun completeMultipartUpload(
		applicationId: String,
		pagesContext: ApiPagesContext,
		completeMultipartUpload: ApiCompleteMultipartUpload,
	): ApiCompleteMultipartUploadResponse {
		return attachmentsPlugin.completeMultipartUpload(applicationId, pagesContext, completeMultipartUpload)
	}

	override suspend fun createApplication(
		applicationName: String,
		workspaceId: String,
		applicationId: String,
		color: String,
	) {
		return applicationPlugin.createApplication(applicationName, workspaceId, applicationId, color)
	}

	override suspend fun createChoiceAndUpdateCellInRow(
		applicationId: String,
		rowId: String,
		columnId: String,
		pageElementId: String,
		choiceObj: ApiSelectChoice,
		pagesContext: ApiPagesContext,
	) {
		return recordPlugin.createChoiceAndUpdateCellInRow(applicationId, rowId, columnId, pageElementId, choiceObj, pagesContext)
	}

	override suspend fun createEmptyTable(
		applicationId: String,
		tableId: String,
		name: String,
	) {
		return tablePlugin.createEmptyTable(applicationId, tableId, name)
	}

	override suspend fun createEmptyWorkspace(
		workspaceId: String,
		name: String,
	) {
		return workspacePlugin.createEmptyWorkspace(workspaceId, name)
	}

	override suspend fun createMultipartUpload(
		applicationId: String,
		pagesContext: ApiPagesContext,
		uploadCandidate: ApiUploadCandidate,
	): ApiMultipartUpload {
		return attachmentsPlugin.createMultipartUpload(applicationId, pagesContext, uploadCandidate)
	}

	override suspend fun createRow(
		applicationId: String,
		tableId: String,
		rowId: String,
		cellValuesByColumnId: Map<ColumnId, JsonElement>,
		pagesContext: ApiPagesContext,
		pageNavigationDeeplink: ApiPageNavigationDeeplink,
	): RowCreateResponse {
		return recordPlugin.createRow(applicationId, tableId, rowId, cellValuesByColumnId, pagesContext, pageNavigationDeeplink)
	}

	override suspend fun createRowComment(
		applicationId: String,
		rowId: String,
		text: String,
		pagesContext: ApiPagesContext,
		rowCommentId: String,
		rootRowCommentId: String,
		cellLevel: ApiRowCommentCellLevel,
		pageNavigationDeeplink: ApiPageNavigationDeeplink,
	): CommentId {
		return commentsPlugin.createRowComment(applicationId, rowId, text, pagesContext, rowCommentId, rootRowCommentId, cellLevel, pageNavigationDeeplink)
	}

	override suspend fun createViewSection(
		applicationId: String,
		tableId: String,
		viewSectionId: String,
		name: String,
	) {
		return viewSectionPlugin.createViewSection(applicationId, tableId, viewSectionId, name)
	}

	override suspend fun deleteRow(
		applicationId: String,
		rowId: String,
		pagesContext: ApiPagesContext,
	) {
		return recordPlugin.deleteRow(applicationId, rowId, pagesContext)
	}

	override suspend fun deleteRowCommentReaction(
		applicationId: String,
		rowId: String,
		rowCommentId: String,
		emoji: String,
		pagesContext: ApiPagesContext,
	) {
		return commentsPlugin.deleteRowCommentReaction(applicationId, rowId, rowCommentId, emoji, pagesContext)
	}

	override suspend fun destroyApplication(applicationId: String) {
		return applicationPlugin.destroyApplication(applicationId)
	}

	override suspend fun destroyPage(
		applicationId: String,
		pageId: String,
	) {
		return interfacesPlugin.destroyPage(applicationId, pageId)
	}

	override suspend fun destroyRowComment(
		applicationId: String,
		rowId: String,
		rowCommentId: String,
		pagesContext: ApiPagesContext,
	) {
		return commentsPlugin.destroyRowComment(applicationId, rowId, rowCommentId, pagesContext)
	}

	override suspend fun destroyTable(
		applicationId: String,
		tableId: String,
	): ApiDestroyTableResponse {
		return tablePlugin.destroyTable(applicationId, tableId)
	}

	override suspend fun destroyViewSection(
		applicationId: String,
		viewSectionId: String,
	) {
		return viewSectionPlugin.destroyViewSection(applicationId, viewSectionId)
	}

	override suspend fun enqueueExternalDataSync(
		applicationId: String,
		tableId: String,
		pagesContext: ApiPagesContext,
	): ApiEnqueueExternalDataSyncResponse {
		return tablePlugin.enqueueExternalDataSync(applicationId, tableId, pagesContext)
	}

	override suspend fun getApplicationScaffoldingData(applicationId: String): ApiApplicationScaffoldingData {
		return applicationPlugin.getApplicationScaffoldingData(applicationId)
	}

	override suspend fun getFavoritesForDisplayList(userId: String): ApiGetFavoritesResponse {
		return userPlugin.getFavoritesForDisplayList(userId)
	}

	// A null flag is forwarded as null rather than defaulted to false, so the plugin can leave the
	// field unset.
	override suspend fun getHomescreenV2ForDisplayList(
		userId: String,
		shouldIncludePageBundleSharingApplications: Boolean?,
	): ApiListApplicationsAndPageBundlesForDisplayResponse {
		return userPlugin.getHomescreenV2ForDisplayList(userId, shouldIncludePageBundleSharingApplications)
	}

	override suspend fun getRecentlyViewedForDisplayList(userId: String): ApiGetMostRecentlyViewedResponse {
		return userPlugin.getRecentlyViewedForDisplayList(userId)
	}

	// limit and offset are forwarded without checks. Zero or negative values reach the plugin as
	// they are.
	override suspend fun getRowsMatchingName(
		applicationId: String,
		tableId: String,
		searchString: String,
		limit: Int,
		offset: Int,
		includeColumnData: Boolean,
		returnOnlyPrimaryColumn: Boolean,
		rowIdsToIgnore: List<RowId>,
		forForeignKeyCell: ApplicationReadRowsMatchingNameParams.ForeignKeyCell,
	): ApiApplicationReadRowsMatchingNamesResponse {
		return foreignTablePlugin.getRowsMatchingName(applicationId, tableId, searchString, limit, offset, includeColumnData, returnOnlyPrimaryColumn, rowIdsToIgnore, forForeignKeyCell)
	}

	override suspend fun getUrlForAttachmentDownload(
		applicationId: String,
		rowId: String,
		columnId: String,
		attachmentId: String,
		pagesContext: ApiPagesContext,
	): String {
		return attachmentsPlugin.getUrlForAttachmentDownload(applicationId, rowId, columnId, attachmentId, pagesContext)
	}

	override suspend fun getUrlMultipartUpload(
		applicationId: String,
		pagesContext: ApiPagesContext,
		uploadPartCandidate: ApiUploadPartCandidate,
	): String {
		return attachmentsPlugin.getUrlMultipartUpload(applicationId, pagesContext, uploadPartCandidate)
	}

	// Both fetch flags are nullable and passed on as given. Null means no choice is sent from this
	// layer.
	override suspend fun getUserGroups(
		enterpriseAccountId: String,
		filter: String,
		shouldFetchAncestorEnterpriseAccountsUserGroups: Boolean?,
		shouldFetchDescendantEnterpriseAccountsUserGroups: Boolean?,
	): ApiGetUserGroupsResponse {
		return enterprisePlugin.getUserGroups(enterpriseAccountId, filter, shouldFetchAncestorEnterpriseAccountsUserGroups, shouldFetchDescendantEnterpriseAccountsUserGroups)
	}

	override suspend fun getUserInfoByEmail(
		userId: String,
		email: String,
	): ApiGetUserInfoByEmailResponse {
		return userPlugin.getUserInfoByEmail(userId, email)
	}

	override suspend fun getUserInfoForAddingGroupMember(enterpriseAccountId: String): ApiGetUserInfoForAddingGroupMemberResponse {
		return enterprisePlugin.getUserInfoForAddingGroupMember(enterpriseAccountId)
	}

	// This is the only non-suspending member here, so it can be called before any coroutine
	// exists. Only applicationPlugin receives the id. Other plugins see its effect only through
	// whatever the shared core keeps.
	override fun initialize(secretSocketId: String) {
		return applicationPlugin.initialize(secretSocketId)
	}

	// Unlike getRowsMatchingName, this takes a single columnId and a list of ApiQuerySpec filters.
	// listRowsMatchingNameAndFilters takes a list of column ids and one ApiQueryFiltersSpec. Do
	// not mix them up.
	override suspend fun listForeignKeyRowsMatchingNameAndFilters(
		applicationId: String,
		tableId: String,
		searchString: String,
		limit: Int,
		offset: Int,
		columnId: String,
		filters: List<ApiQuerySpec>,
		pagesContext: ApiPagesContext,
	): ApiTableListRowsMatchingNameAndFiltersResponse {
		return foreignTablePlugin.listForeignKeyRowsMatchingNameAndFilters(applicationId, tableId, searchString, limit, offset, columnId, filters, pagesContext)
	}

	override suspend fun listRowsMatchingNameAndFilters(
		applicationId: String,
		tableId: String,
		searchString: String,
		limit: Int,
		offset: Int,
		columnIds: List<ColumnId>,
		forForeignKeyData: ForForeignKeyData,
		filters: ApiQueryFiltersSpec,
		pagesContext: ApiPagesContext,
	): ApiTableListRowsMatchingNameAndFiltersResponse {
		return foreignTablePlugin.listRowsMatchingNameAndFilters(applicationId, tableId, searchString, limit, offset, columnIds, forForeignKeyData, filters, pagesContext)
	}

	override suspend fun loadApplication(
		applicationId: String,
		includeDataForTableIds: List<String>,
		includeDataForViewIds: List<String>,
		shouldIncludeSchemaChecksum: Boolean,
		mayOnlyIncludeRowAndCellDataForIncludedViews: Boolean,
		mayExcludeCellDataForLargeViews: Boolean,
		requestId: String,
	): ApiApplicationReadResponse {
		return applicationPlugin.loadApplication(applicationId, includeDataForTableIds, includeDataForViewIds, shouldIncludeSchemaChecksum, mayOnlyIncludeRowAndCellDataForIncludedViews, mayExcludeCellDataForLargeViews, requestId)
	}

	override suspend fun loadApplicationCollaboratorsForShareDialog(applicationId: String): ApiLoadApplicationCollaboratorsForShareDialogResponse {
		return applicationPlugin.loadApplicationCollaboratorsForShareDialog(applicationId)
	}

	override suspend fun loadBillingPlan(
		workspaceId: String,
		billingPlanId: String,
	): ApiBillingPlanForHomescreen {
		return billingPlanPlugin.loadBillingPlan(workspaceId, billingPlanId)
	}

	override suspend fun loadInterfacePage(
		requestId: String,
		applicationId: String,
		pageBundleId: String,
		pageId: String,
		homePageIdForFullScreenRowPageIfExists: String,
		expectedPageLayoutSchemaVersion: Int,
	): ApiReadForPagesResponse {
		return interfacesPlugin.loadInterfacePage(requestId, applicationId, pageBundleId, pageId, homePageIdForFullScreenRowPageIfExists, expectedPageLayoutSchemaVersion)
	}

	// A row id mapped to null is passed through as null. It is not turned into an empty list, so
	// the plugin can tell "no column list given" apart from "no columns".
	override suspend fun loadSignedAttachmentUrls(
		requestId: String,
		applicationId: String,
		tableId: String,
		columnIdsOrNullByRowId: Map<String, List<String>?>,
	): Map<String, String> {
		return attachmentsPlugin.loadSignedAttachmentUrls(requestId, applicationId, tableId, columnIdsOrNullByRowId)
	}

	override suspend fun loadTemplateMetadata(): ApiTemplateDataWrapper {
		return applicationPlugin.loadTemplateMetadata()
	}

	override suspend fun loadWorkspaceCollaboratorsForShareDialog(workspaceId: String): ApiLoadWorkspaceCollaboratorsForShareDialogResponse {
		return workspacePlugin.loadWorkspaceCollaboratorsForShareDialog(workspaceId)
	}

	override suspend fun logExperimentExposures(exposures: List<ApiLogExperimentExposure>) {
		return experimentExposurePlugin.logExperimentExposures(exposures)
	}

	// isFirstLogin is typed as a String, not a Boolean, and is forwarded unchanged.
	override suspend fun loginWithMobileTransitionToken(
		transitionCode: String,
		isFirstLogin: String,
	): ApiLoginWithTransitionTokenResponse {
		return loginPlugin.loginWithMobileTransitionToken(transitionCode, isFirstLogin)
	}

	override suspend fun markAllNotificationsAsRead() {
		return notificationsPlugin.markAllNotificationsAsRead()
	}

	// targetIndex may be null and is forwarded as null. Any default placement is decided by the
	// plugin or the server, not here.
	override suspend fun moveApplication(
		applicationId: String,
		workspaceId: String,
		targetWorkspaceId: String,
		targetIndex: Int?,
	) {
		return workspacePlugin.moveApplication(applicationId, workspaceId, targetWorkspaceId, targetIndex)
	}

	// targetIndex is not nullable here, unlike moveApplication, so the caller must always supply a
	// position.
	override suspend fun moveViewOrViewSection(
		applicationId: String,
		tableId: String,
		viewOrViewSectionId: String,
		targetIndex: Int,
		targetViewSectionId: String,
	) {
		return tablePlugin.moveViewOrViewSection(applicationId, tableId, viewOrViewSectionId, targetIndex, targetViewSectionId)
	}

	// The result is keyed by String, one ApiShareResponse per key, exactly as the plugin returns
	// it.
	override suspend fun multiShareAndInvite(
		pageBundleId: String,
		permissionLevel: ApiPageBundlePermissionLevel,
		message: String,
		shareEntrypoint: ApiInviteEntrypoint,
		shouldSuppressInviteNotifications: Boolean,
		emails: List<String>,
		groupIds: List<UserGroupId>,
	): Map<String, ApiShareResponse> {
		return interfaceSharingPlugin.multiShareAndInvite(pageBundleId, permissionLevel, message, shareEntrypoint, shouldSuppressInviteNotifications, emails, groupIds)
	}

	override suspend fun multiShareAndInviteToApplication(
		applicationId: String,
		permissionLevel: ApiPermissionLevel,
		message: String,
		emails: List<String>,
		groupIds: List<UserGroupId>,
	): Map<String, ApiShareResponse> {
		return applicationPlugin.multiShareAndInviteToApplication(applicationId, permissionLevel, message, emails, groupIds)
	}

	override suspend fun multiShareAndInviteToWorkspace(
		workspaceId: String,
		permissionLevel: ApiPermissionLevel,
		message: String,
		emails: List<String>,
		groupIds: List<UserGroupId>,
	): Map<String, ApiShareResponse> {
		return workspacePlugin.multiShareAndInviteToWorkspace(workspaceId, permissionLevel, message, emails, groupIds)
	}

	// Unit is written out explicitly, but this behaves the same as the other Unit-returning
	// forwards.
	override suspend fun publishPageBundle(
		applicationId: String,
		pageBundleId: String,
		pageIdsToPublish: List<PageId>,
	): Unit {
		return interfacesPlugin.publishPageBundle(applicationId, pageBundleId, pageIdsToPublish)
	}

	// attachmentId is forwarded as a plain String alongside rowId and columnId. The order is
	// applicationId, rowId, columnId, attachmentId.
	override suspend fun readCellComments(
		applicationId: String,
		rowId: String,
		columnId: String,
		attachmentId: String,
	): ApiRowReadCellCommentsResponse {
		return commentsPlugin.readCellComments(applicationId, rowId, columnId, attachmentId)
	}

	// Overloaded with the version below that takes no pagesContext. Each override forwards to the
	// matching plugin overload, so removing one breaks only the callers that pick that arity.
	override suspend fun readQueries(
		applicationId: String,
		queries: List<ApiQuery>,
		subscribeToRealtimeUpdates: Boolean,
		pagesContext: ApiPagesContext,
	): ApiQueryModel {
		return interfacesPlugin.readQueries(applicationId, queries, subscribeToRealtimeUpdates, pagesContext)
	}

	override suspend fun readQueries(
		applicationId: String,
		queries: List<ApiQuery>,
		subscribeToRealtimeUpdates: Boolean,
	): ApiQueryModel {
		return interfacesPlugin.readQueries(applicationId, queries, subscribeToRealtimeUpdates)
	}

	// cursor, limit and both nullable flags go straight to commentsPlugin. Paging rules are
	// applied there, not here.
	override suspend fun readRowComments(
		applicationId: String,
		rowId: String,
		limit: Int,
		pagesContext: ApiPagesContext,
		cursor: String,
		shouldIncludeOnlyRowLevelComments: Boolean?,
		requestedColumnIdsForCellComments: List<ColumnId>,
		shouldIncludeRowActivityOrCommentUserObjById: Boolean?,
	): ApiRowReadRowCommentsResponse {
		return commentsPlugin.readRowComments(applicationId, rowId, limit, pagesContext, cursor, shouldIncludeOnlyRowLevelComments, requestedColumnIdsForCellComments, shouldIncludeRowActivityOrCommentUserObjById)
	}

	override suspend fun readSharingInfo(
		applicationId: String,
		pagesContext: ApiPagesContext,
	): ApiApplicationReadSharingInfoResponse {
		return interfaceSharingPlugin.readSharingInfo(applicationId, pagesContext)
	}

	// workflowExecutionId arrives as a String here, while triggerWorkflow returns a typed
	// WorkflowExecutionId. Callers convert between the two.
	override suspend fun readWorkflowExecutionStatus(
		applicationId: String,
		rowId: String,
		workflowTriggerConnectionId: String,
		workflowExecutionId: String,
		pagesContext: ApiPagesContext,
	): ApiWorkflowExecutionStatus {
		return workflowPlugin.readWorkflowExecutionStatus(applicationId, rowId, workflowTriggerConnectionId, workflowExecutionId, pagesContext)
	}

	override suspend fun removeFavoriteForDisplayItem(
		userId: String,
		favoriteItemSpecifier: ApiFavoriteItemSpecifier,
	): ApiGetFavoritesResponse {
		return userPlugin.removeFavoriteForDisplayItem(userId, favoriteItemSpecifier)
	}

	override suspend fun requestAccess(
		modelId: String,
		pagesContext: ApiPagesContext,
	): ApiRequestAccessResponse {
		return modelAccessPlugin.requestAccess(modelId, pagesContext)
	}

	// Note the argument order here: columnId comes before rowId. getUrlForAttachmentDownload takes
	// rowId first. Both are plain Strings, so swapping them still compiles and sends the wrong
	// ids.
	override suspend fun resolveAttachmentSource(
		applicationId: String,
		columnId: String,
		rowId: String,
		attachmentId: String,
	): ApiResolveAttachmentSourceResponse {
		return attachmentsPlugin.resolveAttachmentSource(applicationId, columnId, rowId, attachmentId)
	}

	override suspend fun revertAction(
		applicationId: String,
		actionId: String,
	) {
		return revertActionPlugin.revertAction(applicationId, actionId)
	}

	// Keyed by column, each entry listing the rows to update in that column.
	override suspend fun triggerAsyncColumnUpdateCells(
		applicationId: String,
		tableId: String,
		rowIdsByColumnId: Map<ColumnId, List<RowId>>,
		pagesContext: ApiPagesContext,
	) {
		return tablePlugin.triggerAsyncColumnUpdateCells(applicationId, tableId, rowIdsByColumnId, pagesContext)
	}

	override suspend fun triggerWorkflow(
		applicationId: String,
		rowId: String,
		workflowTriggerConnectionId: String,
		pagesContext: ApiPagesContext,
	): WorkflowExecutionId {
		return workflowPlugin.triggerWorkflow(applicationId, rowId, workflowTriggerConnectionId, pagesContext)
	}

	override suspend fun unshareApplication(
		applicationId: String,
		collaboratorUserId: String,
	) {
		return applicationPlugin.unshareApplication(applicationId, collaboratorUserId)
	}

	override suspend fun unshareWorkspace(
		workspaceId: String,
		collaboratorUserId: String,
	) {
		return workspacePlugin.unshareWorkspace(workspaceId, collaboratorUserId)
	}

	override suspend fun updateApplicationColor(
		applicationId: String,
		color: String,
	) {
		return applicationPlugin.updateApplicationColor(applicationId, color)
	}

	override suspend fun updateApplicationDescription(
		applicationId: String,
		newDescription: String,
	) {
		return applicationPlugin.updateApplicationDescription(applicationId, newDescription)
	}

	override suspend fun updateApplicationIcon(
		applicationId: String,
		icon: String,
	) {
		return applicationPlugin.updateApplicationIcon(applicationId, icon)
	}

	override suspend fun updateApplicationName(
		applicationId: String,
		newName: String,
	) {
		return applicationPlugin.updateApplicationName(applicationId, newName)
	}

	override suspend fun updateArrayTypeCellByAddingItem(
		applicationId: String,
		rowId: String,
		columnId: String,
		item: JsonElement,
		pagesContext: ApiPagesContext,
	) {
		return recordPlugin.updateArrayTypeCellByAddingItem(applicationId, rowId, columnId, item, pagesContext)
	}

	override suspend fun updateArrayTypeCellByRemovingItem(
		applicationId: String,
		rowId: String,
		columnId: String,
		item: JsonElement,
		pagesContext: ApiPagesContext,
	) {
		return recordPlugin.updateArrayTypeCellByRemovingItem(applicationId, rowId, columnId, item, pagesContext)
	}

	override suspend fun updateArrayTypeCellByRemovingItemById(
		applicationId: String,
		rowId: String,
		columnId: String,
		itemId: String,
		pagesContext: ApiPagesContext,
	) {
		return recordPlugin.updateArrayTypeCellByRemovingItemById(applicationId, rowId, columnId, itemId, pagesContext)
	}

	// The outer key is the row and the inner key is the column, which is the reverse of the
	// (columnId, rowIds) shape used by triggerAsyncColumnUpdateCells.
	override suspend fun updateCells(
		applicationId: String,
		tableId: String,
		cellValuesByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement>>,
		pagesContext: ApiPagesContext,
	) {
		return recordPlugin.updateCells(applicationId, tableId, cellValuesByRowIdThenColumnId, pagesContext)
	}

	override suspend fun updateDescription(
		applicationId: String,
		viewId: String,
		description: String,
	) {
		return viewPlugin.updateDescription(applicationId, viewId, description)
	}

	override suspend fun updateManualSort(
		applicationId: String,
		tableId: String,
		columnId: String,
		placement: ApiManualSortPlacement,
		targetRowId: String,
		rowIds: List<RowId>,
		pagesContext: ApiPagesContext,
	) {
		return tablePlugin.updateManualSort(applicationId, tableId, columnId, placement, targetRowId, rowIds, pagesContext)
	}

	override suspend fun updateName(
		workspaceId: String,
		name: String,
	) {
		return workspacePlugin.updateName(workspaceId, name)
	}

	override suspend fun updatePrimitiveCell(
		applicationId: String,
		rowId: String,
		columnId: String,
		cellValue: JsonElement,
		pagesContext: ApiPagesContext,
	) {
		return recordPlugin.updatePrimitiveCell(applicationId, rowId, columnId, cellValue, pagesContext)
	}

	// Unlike createRowComment, cellLevel comes before pagesContext here. Keep the order when
	// forwarding, because the compiler will not catch a mismatch.
	override suspend fun updateRowComment(
		applicationId: String,
		rowId: String,
		rowCommentId: String,
		text: String,
		cellLevel: ApiRowCommentCellLevel,
		pagesContext: ApiPagesContext,
		pageNavigationDeeplink: ApiPageNavigationDeeplink,
	) {
		return commentsPlugin.updateRowComment(applicationId, rowId, rowCommentId, text, cellLevel, pagesContext, pageNavigationDeeplink)
	}

	override suspend fun updateTableDescription(
		applicationId: String,
		tableId: String,
		description: String,
	) {
		return tablePlugin.updateTableDescription(applicationId, tableId, description)
	}

	override suspend fun updateTableName(
		applicationId: String,
		tableId: String,
		name: String,
	) {
		return tablePlugin.updateTableName(applicationId, tableId, name)
	}

	override suspend fun updateViewName(
		applicationId: String,
		viewId: String,
		name: String,
	) {
		return viewPlugin.updateViewName(applicationId, viewId, name)
	}

	override suspend fun updateViewSectionName(
		applicationId: String,
		viewSectionId: String,
		name: String,
	) {
		return viewSectionPlugin.updateViewSectionName(applicationId, viewSectionId, name)
	}
}
