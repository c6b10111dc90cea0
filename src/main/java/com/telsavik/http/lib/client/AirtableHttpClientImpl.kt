/*
 * Exposes the client's whole HTTP API as a forwarding layer: every override passes its arguments,
 * unchanged and in the same order, to one feature plugin and returns that plugin's result as is.
 * All plugins are built once, while this object is constructed, from the single
 * CoreAirtableHttpClient given to the constructor, so they all share that core and whatever state
 * it holds. No method here validates input, fills in defaults, catches exceptions or retries, so
 * nulls, empty lists and thrown failures pass straight through in both directions. The one
 * non-suspending entry point is initialize, and it reaches only applicationPlugin.
 */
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
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.core.lib.basevalues.WorkflowTriggerConnectionId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

/**
 * Meets AirtableHttpClient plus the twenty delegate interfaces listed after it, whose names match
 * the twenty plugin fields below. Each override is a one-line call into a plugin, so a new
 * operation needs a new forwarding override here that targets the plugin owning it. Because the
 * class is internal, only code in this module can construct it.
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

	// Plugins are created eagerly, in declaration order, while this object is constructed, and
	// every one receives the same httpClientCore reference. The fields are private vals that are
	// never reassigned, so each plugin lives exactly as long as this client.
	private val applicationPlugin = ApplicationAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Serves every attachment call below: the multipart upload steps, download and part URLs,
	// signed URL loading and attachment source resolution.
	private val attachmentsPlugin = AttachmentsAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Used only by loadBillingPlan.
	private val billingPlanPlugin = BillingPlanAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Receives all row-comment traffic: creating, updating and destroying comments, adding and
	// deleting reactions, and both comment reads.
	private val commentsPlugin = CommentsAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Backs the two calls keyed by EnterpriseAccountId, getUserGroups and
	// getUserInfoForAddingGroupMember.
	private val enterprisePlugin = EnterpriseAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Used only by logExperimentExposures.
	private val experimentExposurePlugin = ExperimentExposureHttpClientPlugin(
		httpClientCore,
	)
	// Backs the three row-search calls: getRowsMatchingName,
	// listForeignKeyRowsMatchingNameAndFilters and listRowsMatchingNameAndFilters.
	private val foreignTablePlugin = ForeignTableAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Handles favorites, recently viewed items, the homescreen list and getUserInfoByEmail.
	private val userPlugin = UserAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Handles page-bundle sharing: bulkManagePageBundlePermissions, multiShareAndInvite and
	// readSharingInfo.
	private val interfaceSharingPlugin = InterfaceSharingAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Handles interface pages: destroyPage, loadInterfacePage, publishPageBundle and both
	// readQueries overloads.
	private val interfacesPlugin = InterfacesAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Backs the two mobile login calls, beginMobileHandoffForLoggedInUser and
	// loginWithMobileTransitionToken.
	private val loginPlugin = LoginAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Used only by markAllNotificationsAsRead.
	private val notificationsPlugin = NotificationsAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Owns row creation and deletion, choice creation and every cell-update call except
	// triggerAsyncColumnUpdateCells, which goes to tablePlugin.
	private val recordPlugin = RecordAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Used only by revertAction.
	private val revertActionPlugin = RevertActionHttpClientPlugin(
		httpClientCore,
	)
	// Besides table create, destroy and rename calls, this plugin also receives
	// moveViewOrViewSection, manual sort, external data sync and async column updates.
	private val tablePlugin = TableAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Used by updateDescription and updateViewName, the two calls keyed by ViewId.
	private val viewPlugin = ViewAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Creates, destroys and renames view sections; moving them goes through tablePlugin instead.
	private val viewSectionPlugin = ViewSectionAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Backs triggerWorkflow and readWorkflowExecutionStatus.
	private val workflowPlugin = WorkflowAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Receives application cloning and moving as well as workspace calls, so addApplicationAsClone
	// and moveApplication land here rather than in applicationPlugin.
	private val workspacePlugin = WorkspaceAirtableHttpClientPlugin(
		httpClientCore,
	)
	// Backs canRequestAccess and requestAccess, both keyed by a plain String modelId.
	private val modelAccessPlugin = ModelAccessAirtableHttpClientPlugin(
		httpClientCore,
	)

	// The two Boolean flags are forwarded by position, so their order must match the plugin's
	// parameters; a swap there would exchange the comment and row choices without any compile
	// error. The returned ApplicationId comes straight from the plugin.
	override suspend fun addApplicationAsClone(
		workspaceId: WorkspaceId,
		applicationIdToClone: ApplicationId,
		shouldDuplicateComments: Boolean,
		shouldDuplicateRows: Boolean,
	): ApplicationId {
		return workspacePlugin.addApplicationAsClone(workspaceId, applicationIdToClone, shouldDuplicateComments, shouldDuplicateRows)
	}

	// templateId is an untyped String that reaches the plugin unchanged.
	override suspend fun addApplicationAsTemplateClone(
		workspaceId: WorkspaceId,
		templateId: String,
		shouldDuplicateRows: Boolean,
	): ApplicationId {
		return workspacePlugin.addApplicationAsTemplateClone(workspaceId, templateId, shouldDuplicateRows)
	}

	// Returns the same ApiGetFavoritesResponse type that getFavoritesForDisplayList and
	// removeFavoriteForDisplayItem produce.
	override suspend fun addFavoriteForDisplayItem(
		userId: UserId,
		favoriteItemSpecifier: ApiFavoriteItemSpecifier,
	): ApiGetFavoritesResponse {
		return userPlugin.addFavoriteForDisplayItem(userId, favoriteItemSpecifier)
	}

	override suspend fun addMostRecentlyViewedApplication(
		userId: UserId,
		applicationId: ApplicationId,
	) {
		return userPlugin.addMostRecentlyViewedApplication(userId, applicationId)
	}

	// Unlike addMostRecentlyViewedApplication, this call needs the owning applicationId as well as
	// the pageBundleId.
	override suspend fun addMostRecentlyViewedPageBundle(
		userId: UserId,
		applicationId: ApplicationId,
		pageBundleId: PageBundleId,
	) {
		return userPlugin.addMostRecentlyViewedPageBundle(userId, applicationId, pageBundleId)
	}

	// The emoji string is passed without any check; the parameter list is identical to
	// deleteRowCommentReaction's, so the two differ only in which plugin method they call.
	override suspend fun addRowCommentReaction(
		applicationId: ApplicationId,
		rowId: RowId,
		rowCommentId: CommentId,
		emoji: String,
		pagesContext: ApiPagesContext?,
	) {
		return commentsPlugin.addRowCommentReaction(applicationId, rowId, rowCommentId, emoji, pagesContext)
	}

	// Takes no arguments, so this call gives the plugin nothing about which user is handing off.
	override suspend fun beginMobileHandoffForLoggedInUser() {
		return loginPlugin.beginMobileHandoffForLoggedInUser()
	}

	// Eleven arguments are forwarded positionally. The four target lists (emails, groupIds,
	// pageBundleIds, userIds) are all nullable, and nothing here checks that any of them is
	// non-null or non-empty before the request is sent.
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
	) {
		return interfaceSharingPlugin.bulkManagePageBundlePermissions(applicationId, pagesContext, existingIndividualCollaboratorPermissionChangeRule, permissionLevel, shouldSuppressInviteNotifications, message, shareEntrypoint, emails, groupIds, pageBundleIds, userIds)
	}

	// Shares its modelId and pagesContext signature with requestAccess; this one only queries, the
	// other submits the request.
	override suspend fun canRequestAccess(
		modelId: String,
		pagesContext: ApiPagesContext?,
	): ApiCanRequestAccessResponse {
		return modelAccessPlugin.canRequestAccess(modelId, pagesContext)
	}

	// Accepts the ApiMultipartUpload that createMultipartUpload returns. Unlike the other upload
	// steps, it takes no pagesContext.
	override suspend fun cancelMultipartUpload(
		applicationId: ApplicationId,
		multipartUpload: ApiMultipartUpload,
	) {
		return attachmentsPlugin.cancelMultipartUpload(applicationId, multipartUpload)
	}

	// Final upload step. The plugin turns the ApiCompleteMultipartUpload description into an
	// ApiCompleteMultipartUploadResponse, and nothing in this class tracks whether the parts were
	// uploaded first.
	override suspend fun completeMultipartUpload(
		applicationId: ApplicationId,
		pagesContext: ApiPagesContext?,
		completeMultipartUpload: ApiCompleteMultipartUpload,
	): ApiCompleteMultipartUploadResponse {
		return attachmentsPlugin.completeMultipartUpload(applicationId, pagesContext, completeMultipartUpload)
	}

	// Here workspaceId is a plain String, while every other workspace-taking method takes
	// WorkspaceId. The caller supplies the new applicationId itself, and the call returns nothing.
	override suspend fun createApplication(
		applicationName: String,
		workspaceId: String,
		applicationId: ApplicationId,
		color: String,
	) {
		return applicationPlugin.createApplication(applicationName, workspaceId, applicationId, color)
	}

	// pageElementId is nullable and forwarded as is; the choice object and the target cell travel
	// together in one plugin call.
	override suspend fun createChoiceAndUpdateCellInRow(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		pageElementId: LayoutNodeId.PageElementId?,
		choiceObj: ApiSelectChoice,
		pagesContext: ApiPagesContext?,
	) {
		return recordPlugin.createChoiceAndUpdateCellInRow(applicationId, rowId, columnId, pageElementId, choiceObj, pagesContext)
	}

	// As with createApplication and createEmptyWorkspace, the caller chooses the new id, here
	// tableId, instead of receiving one back.
	override suspend fun createEmptyTable(
		applicationId: ApplicationId,
		tableId: TableId,
		name: String,
	) {
		return tablePlugin.createEmptyTable(applicationId, tableId, name)
	}

	override suspend fun createEmptyWorkspace(
		workspaceId: WorkspaceId,
		name: String,
	) {
		return workspacePlugin.createEmptyWorkspace(workspaceId, name)
	}

	// First multipart step. The returned ApiMultipartUpload is the value cancelMultipartUpload
	// accepts, while part URLs come from getUrlMultipartUpload.
	override suspend fun createMultipartUpload(
		applicationId: ApplicationId,
		pagesContext: ApiPagesContext?,
		uploadCandidate: ApiUploadCandidate,
	): ApiMultipartUpload {
		return attachmentsPlugin.createMultipartUpload(applicationId, pagesContext, uploadCandidate)
	}

	// cellValuesByColumnId is nullable at two levels, the map itself and each value. The nullable
	// RowCreateResponse from the plugin is returned unchanged, so callers must handle null.
	override suspend fun createRow(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		cellValuesByColumnId: Map<ColumnId, JsonElement?>?,
		pagesContext: ApiPagesContext?,
		pageNavigationDeeplink: ApiPageNavigationDeeplink?,
	): RowCreateResponse? {
		return recordPlugin.createRow(applicationId, tableId, rowId, cellValuesByColumnId, pagesContext, pageNavigationDeeplink)
	}

	// rowCommentId and rootRowCommentId share a type and sit next to each other, so only the
	// positional order of this forwarding keeps them apart. The returned CommentId is the key that
	// the reaction, update and destroy calls take.
	override suspend fun createRowComment(
		applicationId: ApplicationId,
		rowId: RowId,
		text: String,
		pagesContext: ApiPagesContext?,
		rowCommentId: CommentId?,
		rootRowCommentId: CommentId?,
		cellLevel: ApiRowCommentCellLevel?,
		pageNavigationDeeplink: ApiPageNavigationDeeplink?,
	): CommentId {
		return commentsPlugin.createRowComment(applicationId, rowId, text, pagesContext, rowCommentId, rootRowCommentId, cellLevel, pageNavigationDeeplink)
	}

	// The caller supplies viewSectionId; tableId is needed only here, since destroyViewSection and
	// updateViewSectionName identify the section without it.
	override suspend fun createViewSection(
		applicationId: ApplicationId,
		tableId: TableId,
		viewSectionId: ViewSectionId,
		name: String,
	) {
		return viewSectionPlugin.createViewSection(applicationId, tableId, viewSectionId, name)
	}

	// Identifies the row by applicationId and rowId only; no tableId is passed.
	override suspend fun deleteRow(
		applicationId: ApplicationId,
		rowId: RowId,
		pagesContext: ApiPagesContext?,
	) {
		return recordPlugin.deleteRow(applicationId, rowId, pagesContext)
	}

	override suspend fun deleteRowCommentReaction(
		applicationId: ApplicationId,
		rowId: RowId,
		rowCommentId: CommentId,
		emoji: String,
		pagesContext: ApiPagesContext?,
	) {
		return commentsPlugin.deleteRowCommentReaction(applicationId, rowId, rowCommentId, emoji, pagesContext)
	}

	// Takes only the applicationId and returns nothing from the plugin.
	override suspend fun destroyApplication(applicationId: ApplicationId) {
		return applicationPlugin.destroyApplication(applicationId)
	}

	override suspend fun destroyPage(
		applicationId: ApplicationId,
		pageId: PageId,
	) {
		return interfacesPlugin.destroyPage(applicationId, pageId)
	}

	override suspend fun destroyRowComment(
		applicationId: ApplicationId,
		rowId: RowId,
		rowCommentId: CommentId,
		pagesContext: ApiPagesContext?,
	) {
		return commentsPlugin.destroyRowComment(applicationId, rowId, rowCommentId, pagesContext)
	}

	// One of the few destroy calls that returns a body, ApiDestroyTableResponse, which is passed
	// back unchanged.
	override suspend fun destroyTable(
		applicationId: ApplicationId,
		tableId: TableId,
	): ApiDestroyTableResponse {
		return tablePlugin.destroyTable(applicationId, tableId)
	}

	override suspend fun destroyViewSection(
		applicationId: ApplicationId,
		viewSectionId: ViewSectionId,
	) {
		return viewSectionPlugin.destroyViewSection(applicationId, viewSectionId)
	}

	// Returns the plugin's ApiEnqueueExternalDataSyncResponse as is.
	override suspend fun enqueueExternalDataSync(
		applicationId: ApplicationId,
		tableId: TableId,
		pagesContext: ApiPagesContext?,
	): ApiEnqueueExternalDataSyncResponse {
		return tablePlugin.enqueueExternalDataSync(applicationId, tableId, pagesContext)
	}

	override suspend fun getApplicationScaffoldingData(applicationId: ApplicationId): ApiApplicationScaffoldingData {
		return applicationPlugin.getApplicationScaffoldingData(applicationId)
	}

	override suspend fun getFavoritesForDisplayList(userId: UserId): ApiGetFavoritesResponse {
		return userPlugin.getFavoritesForDisplayList(userId)
	}

	// A null shouldIncludePageBundleSharingApplications is forwarded as null rather than being
	// replaced by true or false.
	override suspend fun getHomescreenV2ForDisplayList(
		userId: UserId,
		shouldIncludePageBundleSharingApplications: Boolean?,
	): ApiListApplicationsAndPageBundlesForDisplayResponse {
		return userPlugin.getHomescreenV2ForDisplayList(userId, shouldIncludePageBundleSharingApplications)
	}

	override suspend fun getRecentlyViewedForDisplayList(userId: UserId): ApiGetMostRecentlyViewedResponse {
		return userPlugin.getRecentlyViewedForDisplayList(userId)
	}

	// Ids are plain Strings here, unlike listRowsMatchingNameAndFilters. limit and offset are both
	// Int and forwarded positionally: with limit 20 and offset 40 the plugin receives 20 then 40,
	// so a swapped plugin signature would request 40 rows starting at 20 without a compile error.
	// The same holds for the two adjacent Booleans.
	override suspend fun getRowsMatchingName(
		applicationId: String,
		tableId: String,
		searchString: String,
		limit: Int,
		offset: Int,
		includeColumnData: Boolean,
		returnOnlyPrimaryColumn: Boolean,
		rowIdsToIgnore: List<RowId>?,
		forForeignKeyCell: ApplicationReadRowsMatchingNameParams.ForeignKeyCell?,
	): ApiApplicationReadRowsMatchingNamesResponse {
		return foreignTablePlugin.getRowsMatchingName(applicationId, tableId, searchString, limit, offset, includeColumnData, returnOnlyPrimaryColumn, rowIdsToIgnore, forForeignKeyCell)
	}

	// Takes rowId before columnId, while resolveAttachmentSource takes columnId before rowId; each
	// forwards in its own order, so callers must follow each signature.
	override suspend fun getUrlForAttachmentDownload(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: String,
		attachmentId: String,
		pagesContext: ApiPagesContext?,
	): String {
		return attachmentsPlugin.getUrlForAttachmentDownload(applicationId, rowId, columnId, attachmentId, pagesContext)
	}

	// Returns one URL String for the part described by uploadPartCandidate; the caller repeats it
	// per part.
	override suspend fun getUrlMultipartUpload(
		applicationId: ApplicationId,
		pagesContext: ApiPagesContext?,
		uploadPartCandidate: ApiUploadPartCandidate,
	): String {
		return attachmentsPlugin.getUrlMultipartUpload(applicationId, pagesContext, uploadPartCandidate)
	}

	// filter and both Boolean flags are nullable and reach the plugin as null when omitted.
	override suspend fun getUserGroups(
		enterpriseAccountId: EnterpriseAccountId,
		filter: String?,
		shouldFetchAncestorEnterpriseAccountsUserGroups: Boolean?,
		shouldFetchDescendantEnterpriseAccountsUserGroups: Boolean?,
	): ApiGetUserGroupsResponse {
		return enterprisePlugin.getUserGroups(enterpriseAccountId, filter, shouldFetchAncestorEnterpriseAccountsUserGroups, shouldFetchDescendantEnterpriseAccountsUserGroups)
	}

	override suspend fun getUserInfoByEmail(
		userId: UserId,
		email: String,
	): ApiGetUserInfoByEmailResponse {
		return userPlugin.getUserInfoByEmail(userId, email)
	}

	override suspend fun getUserInfoForAddingGroupMember(enterpriseAccountId: EnterpriseAccountId): ApiGetUserInfoForAddingGroupMemberResponse {
		return enterprisePlugin.getUserInfoForAddingGroupMember(enterpriseAccountId)
	}

	// The only non-suspending override. secretSocketId goes to applicationPlugin alone; no other
	// plugin receives it through this class.
	override fun initialize(secretSocketId: String) {
		return applicationPlugin.initialize(secretSocketId)
	}

	// Takes a single columnId String and a List of ApiQuerySpec, whereas
	// listRowsMatchingNameAndFilters takes an optional List of ColumnId and one
	// ApiQueryFiltersSpec; both still go to foreignTablePlugin.
	override suspend fun listForeignKeyRowsMatchingNameAndFilters(
		applicationId: ApplicationId,
		tableId: TableId,
		searchString: String,
		limit: Int,
		offset: Int,
		columnId: String,
		filters: List<ApiQuerySpec>,
		pagesContext: ApiPagesContext?,
	): ApiTableListRowsMatchingNameAndFiltersResponse {
		return foreignTablePlugin.listForeignKeyRowsMatchingNameAndFilters(applicationId, tableId, searchString, limit, offset, columnId, filters, pagesContext)
	}

	override suspend fun listRowsMatchingNameAndFilters(
		applicationId: ApplicationId,
		tableId: TableId,
		searchString: String,
		limit: Int,
		offset: Int,
		columnIds: List<ColumnId>?,
		forForeignKeyData: ForForeignKeyData?,
		filters: ApiQueryFiltersSpec,
		pagesContext: ApiPagesContext?,
	): ApiTableListRowsMatchingNameAndFiltersResponse {
		return foreignTablePlugin.listRowsMatchingNameAndFilters(applicationId, tableId, searchString, limit, offset, columnIds, forForeignKeyData, filters, pagesContext)
	}

	// Forwards seven arguments positionally, including two adjacent List of String and three
	// adjacent Booleans, so the plugin's parameter order must stay in step. Ids here are plain
	// Strings, and requestId comes last, unlike loadInterfacePage.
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

	override suspend fun loadApplicationCollaboratorsForShareDialog(applicationId: ApplicationId): ApiLoadApplicationCollaboratorsForShareDialogResponse {
		return applicationPlugin.loadApplicationCollaboratorsForShareDialog(applicationId)
	}

	override suspend fun loadBillingPlan(
		workspaceId: WorkspaceId,
		billingPlanId: String,
	): ApiBillingPlanForHomescreen {
		return billingPlanPlugin.loadBillingPlan(workspaceId, billingPlanId)
	}

	// requestId comes first here. pageBundleId, pageId and the home page id are all nullable and
	// forwarded as given, and expectedPageLayoutSchemaVersion is a plain Int.
	override suspend fun loadInterfacePage(
		requestId: String,
		applicationId: ApplicationId,
		pageBundleId: PageBundleId?,
		pageId: PageId?,
		homePageIdForFullScreenRowPageIfExists: PageId?,
		expectedPageLayoutSchemaVersion: Int,
	): ApiReadForPagesResponse {
		return interfacesPlugin.loadInterfacePage(requestId, applicationId, pageBundleId, pageId, homePageIdForFullScreenRowPageIfExists, expectedPageLayoutSchemaVersion)
	}

	// Each row id maps to a list of column ids or to null, and that map, null entries included,
	// reaches the plugin unchanged, as does the plugin's String-to-String map result.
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

	override suspend fun loadWorkspaceCollaboratorsForShareDialog(workspaceId: WorkspaceId): ApiLoadWorkspaceCollaboratorsForShareDialogResponse {
		return workspacePlugin.loadWorkspaceCollaboratorsForShareDialog(workspaceId)
	}

	// An empty exposures list is still forwarded; nothing here skips the call.
	override suspend fun logExperimentExposures(exposures: List<ApiLogExperimentExposure>) {
		return experimentExposurePlugin.logExperimentExposures(exposures)
	}

	// isFirstLogin is typed as a String, not a Boolean, and is passed through without conversion.
	override suspend fun loginWithMobileTransitionToken(
		transitionCode: String,
		isFirstLogin: String,
	): ApiLoginWithTransitionTokenResponse {
		return loginPlugin.loginWithMobileTransitionToken(transitionCode, isFirstLogin)
	}

	override suspend fun markAllNotificationsAsRead() {
		return notificationsPlugin.markAllNotificationsAsRead()
	}

	// targetIndex is nullable here but a required Int in moveViewOrViewSection.
	override suspend fun moveApplication(
		applicationId: ApplicationId,
		workspaceId: WorkspaceId,
		targetWorkspaceId: WorkspaceId,
		targetIndex: Int?,
	) {
		return workspacePlugin.moveApplication(applicationId, workspaceId, targetWorkspaceId, targetIndex)
	}

	// View or section ids are plain Strings and the call goes to tablePlugin, not to viewPlugin or
	// viewSectionPlugin.
	override suspend fun moveViewOrViewSection(
		applicationId: ApplicationId,
		tableId: TableId,
		viewOrViewSectionId: String,
		targetIndex: Int,
		targetViewSectionId: String?,
	) {
		return tablePlugin.moveViewOrViewSection(applicationId, tableId, viewOrViewSectionId, targetIndex, targetViewSectionId)
	}

	// The three multiShareAndInvite variants go to three plugins: page bundles to
	// interfaceSharingPlugin, applications to applicationPlugin and workspaces to workspacePlugin.
	// Here the message and both target lists are nullable.
	override suspend fun multiShareAndInvite(
		pageBundleId: PageBundleId,
		permissionLevel: ApiPageBundlePermissionLevel,
		message: String?,
		shareEntrypoint: ApiInviteEntrypoint?,
		shouldSuppressInviteNotifications: Boolean,
		emails: List<String>?,
		groupIds: List<UserGroupId>?,
	): Map<String, ApiShareResponse> {
		return interfaceSharingPlugin.multiShareAndInvite(pageBundleId, permissionLevel, message, shareEntrypoint, shouldSuppressInviteNotifications, emails, groupIds)
	}

	// Unlike the page-bundle and workspace variants, message and both lists are non-null here.
	override suspend fun multiShareAndInviteToApplication(
		applicationId: ApplicationId,
		permissionLevel: ApiPermissionLevel,
		message: String,
		emails: List<String>,
		groupIds: List<UserGroupId>,
	): Map<String, ApiShareResponse> {
		return applicationPlugin.multiShareAndInviteToApplication(applicationId, permissionLevel, message, emails, groupIds)
	}

	override suspend fun multiShareAndInviteToWorkspace(
		workspaceId: WorkspaceId,
		permissionLevel: ApiPermissionLevel,
		message: String?,
		emails: List<String>,
		groupIds: List<UserGroupId>,
	): Map<String, ApiShareResponse> {
		return workspacePlugin.multiShareAndInviteToWorkspace(workspaceId, permissionLevel, message, emails, groupIds)
	}

	// A null pageIdsToPublish is forwarded as null; nothing here expands it into a list of pages.
	override suspend fun publishPageBundle(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId,
		pageIdsToPublish: List<PageId>?,
	) {
		return interfacesPlugin.publishPageBundle(applicationId, pageBundleId, pageIdsToPublish)
	}

	override suspend fun readCellComments(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		attachmentId: AttachmentId,
	): ApiRowReadCellCommentsResponse {
		return commentsPlugin.readCellComments(applicationId, rowId, columnId, attachmentId)
	}

	// The overload with pagesContext forwards it, null included, to the plugin's four-argument
	// readQueries.
	override suspend fun readQueries(
		applicationId: ApplicationId,
		queries: List<ApiQuery>,
		subscribeToRealtimeUpdates: Boolean,
		pagesContext: ApiPagesContext?,
	): ApiQueryModel {
		return interfacesPlugin.readQueries(applicationId, queries, subscribeToRealtimeUpdates, pagesContext)
	}

	// Forwards to the plugin's three-argument overload rather than calling the four-argument
	// override with a null pagesContext.
	override suspend fun readQueries(
		applicationId: ApplicationId,
		queries: List<ApiQuery>,
		subscribeToRealtimeUpdates: Boolean,
	): ApiQueryModel {
		return interfacesPlugin.readQueries(applicationId, queries, subscribeToRealtimeUpdates)
	}

	// cursor and the three optional flags default to nothing here; nulls are forwarded as given,
	// together with limit.
	override suspend fun readRowComments(
		applicationId: ApplicationId,
		rowId: RowId,
		limit: Int,
		pagesContext: ApiPagesContext?,
		cursor: String?,
		shouldIncludeOnlyRowLevelComments: Boolean?,
		requestedColumnIdsForCellComments: List<ColumnId>?,
		shouldIncludeRowActivityOrCommentUserObjById: Boolean?,
	): ApiRowReadRowCommentsResponse {
		return commentsPlugin.readRowComments(applicationId, rowId, limit, pagesContext, cursor, shouldIncludeOnlyRowLevelComments, requestedColumnIdsForCellComments, shouldIncludeRowActivityOrCommentUserObjById)
	}

	override suspend fun readSharingInfo(
		applicationId: ApplicationId,
		pagesContext: ApiPagesContext?,
	): ApiApplicationReadSharingInfoResponse {
		return interfaceSharingPlugin.readSharingInfo(applicationId, pagesContext)
	}

	// Takes the WorkflowExecutionId that triggerWorkflow returns, alongside String application and
	// row ids.
	override suspend fun readWorkflowExecutionStatus(
		applicationId: String,
		rowId: String,
		workflowTriggerConnectionId: WorkflowTriggerConnectionId,
		workflowExecutionId: WorkflowExecutionId,
		pagesContext: ApiPagesContext?,
	): ApiWorkflowExecutionStatus {
		return workflowPlugin.readWorkflowExecutionStatus(applicationId, rowId, workflowTriggerConnectionId, workflowExecutionId, pagesContext)
	}

	override suspend fun removeFavoriteForDisplayItem(
		userId: UserId,
		favoriteItemSpecifier: ApiFavoriteItemSpecifier,
	): ApiGetFavoritesResponse {
		return userPlugin.removeFavoriteForDisplayItem(userId, favoriteItemSpecifier)
	}

	override suspend fun requestAccess(
		modelId: String,
		pagesContext: ApiPagesContext?,
	): ApiRequestAccessResponse {
		return modelAccessPlugin.requestAccess(modelId, pagesContext)
	}

	override suspend fun resolveAttachmentSource(
		applicationId: ApplicationId,
		columnId: String,
		rowId: RowId,
		attachmentId: String,
	): ApiResolveAttachmentSourceResponse {
		return attachmentsPlugin.resolveAttachmentSource(applicationId, columnId, rowId, attachmentId)
	}

	// The only method here whose ApplicationId is nullable; null is passed on as null.
	override suspend fun revertAction(
		applicationId: ApplicationId?,
		actionId: String,
	) {
		return revertActionPlugin.revertAction(applicationId, actionId)
	}

	// rowIdsByColumnId groups row ids under each column and is forwarded whole in one call.
	override suspend fun triggerAsyncColumnUpdateCells(
		applicationId: ApplicationId,
		tableId: TableId,
		rowIdsByColumnId: Map<ColumnId, List<RowId>>,
		pagesContext: ApiPagesContext?,
	) {
		return tablePlugin.triggerAsyncColumnUpdateCells(applicationId, tableId, rowIdsByColumnId, pagesContext)
	}

	// Returns the WorkflowExecutionId from the plugin, the id readWorkflowExecutionStatus later
	// needs.
	override suspend fun triggerWorkflow(
		applicationId: String,
		rowId: String,
		workflowTriggerConnectionId: WorkflowTriggerConnectionId,
		pagesContext: ApiPagesContext?,
	): WorkflowExecutionId {
		return workflowPlugin.triggerWorkflow(applicationId, rowId, workflowTriggerConnectionId, pagesContext)
	}

	// collaboratorUserId is a plain String, not a UserId.
	override suspend fun unshareApplication(
		applicationId: ApplicationId,
		collaboratorUserId: String,
	) {
		return applicationPlugin.unshareApplication(applicationId, collaboratorUserId)
	}

	override suspend fun unshareWorkspace(
		workspaceId: WorkspaceId,
		collaboratorUserId: String,
	) {
		return workspacePlugin.unshareWorkspace(workspaceId, collaboratorUserId)
	}

	override suspend fun updateApplicationColor(
		applicationId: ApplicationId,
		color: String,
	) {
		return applicationPlugin.updateApplicationColor(applicationId, color)
	}

	override suspend fun updateApplicationDescription(
		applicationId: ApplicationId,
		newDescription: String,
	) {
		return applicationPlugin.updateApplicationDescription(applicationId, newDescription)
	}

	override suspend fun updateApplicationIcon(
		applicationId: ApplicationId,
		icon: String?,
	) {
		return applicationPlugin.updateApplicationIcon(applicationId, icon)
	}

	override suspend fun updateApplicationName(
		applicationId: ApplicationId,
		newName: String,
	) {
		return applicationPlugin.updateApplicationName(applicationId, newName)
	}

	// Adds a whole JsonElement item to an array cell; updateArrayTypeCellByRemovingItem removes by
	// the same kind of value, and updateArrayTypeCellByRemovingItemById removes by id.
	override suspend fun updateArrayTypeCellByAddingItem(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		item: JsonElement,
		pagesContext: ApiPagesContext?,
	) {
		return recordPlugin.updateArrayTypeCellByAddingItem(applicationId, rowId, columnId, item, pagesContext)
	}

	override suspend fun updateArrayTypeCellByRemovingItem(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		item: JsonElement,
		pagesContext: ApiPagesContext?,
	) {
		return recordPlugin.updateArrayTypeCellByRemovingItem(applicationId, rowId, columnId, item, pagesContext)
	}

	override suspend fun updateArrayTypeCellByRemovingItemById(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		itemId: String,
		pagesContext: ApiPagesContext?,
	) {
		return recordPlugin.updateArrayTypeCellByRemovingItemById(applicationId, rowId, columnId, itemId, pagesContext)
	}

	// Both the inner map and each cell value may be null, and both levels reach the plugin
	// unchanged.
	override suspend fun updateCells(
		applicationId: ApplicationId,
		tableId: TableId,
		cellValuesByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement?>?>,
		pagesContext: ApiPagesContext?,
	) {
		return recordPlugin.updateCells(applicationId, tableId, cellValuesByRowIdThenColumnId, pagesContext)
	}

	// Updates a view's description through viewPlugin; table descriptions go through
	// updateTableDescription and tablePlugin.
	override suspend fun updateDescription(
		applicationId: ApplicationId,
		viewId: ViewId,
		description: String,
	) {
		return viewPlugin.updateDescription(applicationId, viewId, description)
	}

	// targetRowId is a plain String while rowIds are typed RowId values; placement and targetRowId
	// are forwarded together for the plugin to interpret.
	override suspend fun updateManualSort(
		applicationId: ApplicationId,
		tableId: TableId,
		columnId: ColumnId,
		placement: ApiManualSortPlacement,
		targetRowId: String,
		rowIds: List<RowId>,
		pagesContext: ApiPagesContext?,
	) {
		return tablePlugin.updateManualSort(applicationId, tableId, columnId, placement, targetRowId, rowIds, pagesContext)
	}

	// Despite the general name, this renames a workspace through workspacePlugin.
	override suspend fun updateName(
		workspaceId: WorkspaceId,
		name: String,
	) {
		return workspacePlugin.updateName(workspaceId, name)
	}

	// cellValue is a non-null JsonElement, unlike the nullable values updateCells accepts.
	override suspend fun updatePrimitiveCell(
		applicationId: ApplicationId,
		rowId: RowId,
		columnId: ColumnId,
		cellValue: JsonElement,
		pagesContext: ApiPagesContext?,
	) {
		return recordPlugin.updatePrimitiveCell(applicationId, rowId, columnId, cellValue, pagesContext)
	}

	// The parameter order differs from createRowComment: cellLevel comes before pagesContext here,
	// and each call follows its own signature.
	override suspend fun updateRowComment(
		applicationId: ApplicationId,
		rowId: RowId,
		rowCommentId: CommentId,
		text: String,
		cellLevel: ApiRowCommentCellLevel?,
		pagesContext: ApiPagesContext?,
		pageNavigationDeeplink: ApiPageNavigationDeeplink?,
	) {
		return commentsPlugin.updateRowComment(applicationId, rowId, rowCommentId, text, cellLevel, pagesContext, pageNavigationDeeplink)
	}

	override suspend fun updateTableDescription(
		applicationId: ApplicationId,
		tableId: TableId,
		description: String,
	) {
		return tablePlugin.updateTableDescription(applicationId, tableId, description)
	}

	override suspend fun updateTableName(
		applicationId: ApplicationId,
		tableId: TableId,
		name: String,
	) {
		return tablePlugin.updateTableName(applicationId, tableId, name)
	}

	override suspend fun updateViewName(
		applicationId: ApplicationId,
		viewId: ViewId,
		name: String,
	) {
		return viewPlugin.updateViewName(applicationId, viewId, name)
	}

	// Identifies the section by applicationId and viewSectionId only, like destroyViewSection.
	override suspend fun updateViewSectionName(
		applicationId: ApplicationId,
		viewSectionId: ViewSectionId,
		name: String,
	) {
		return viewSectionPlugin.updateViewSectionName(applicationId, viewSectionId, name)
	}
}
