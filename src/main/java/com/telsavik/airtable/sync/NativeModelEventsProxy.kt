/*
 * Declares the callbacks that JavaScript running in an Android WebView calls to push sync events
 * and replies into native code. Each method marked @JavascriptInterface becomes callable from the
 * page once an implementation is registered with addJavascriptInterface. The WebView runs those
 * calls on its own background thread rather than the main thread, so implementations must move UI
 * work elsewhere. Payloads arrive as strings, booleans, ints and string arrays. Parameters named
 * with Json hold text that the implementation parses itself.
 */
package com.telsavik.airtable.sync

import android.webkit.JavascriptInterface

/**
 * The page reaches these methods by name at run time, so renaming one or changing its parameters
 * still compiles on both sides but breaks the page's calls. In a Kotlin implementation, a null
 * sent from JavaScript for a parameter typed as non-null String fails Kotlin's parameter null
 * check and throws, so null may be passed only where a parameter is marked with ?.
 */
interface NativeModelEventsProxy {

    var isEnabled: Boolean

    /**
     * Also unannotated, so only native code can call it.
     */
    fun signout()

    /**
     * The status comes as a free-form String; no set of allowed values is declared here.
     */
    @JavascriptInterface
    fun receiveStatus(status: String)

    @JavascriptInterface
    fun receiveRowActivitiesAndCommentsPayload(rowId: String, json: String)

    @JavascriptInterface
    fun onSessionDataLoaded(data: String)

    /**
     * applicationId may be null, so implementations must accept the action without knowing its
     * application.
     */
    @JavascriptInterface
    fun onPerformedSubstantialRevertableActionFromOwnClient(actionSummary: String, actionId: String, applicationId: String?)

    /**
     * rowIds and columnIds arrive as Array<String>; html is nullable, so a call can carry the ids
     * with no markup.
     */
    @JavascriptInterface
    fun receiveHtmlForEmail(
        rowIds: Array<String>,
        columnIds: Array<String>,
        viewId: String,
        tableId: String,
        tableName: String,
        html: String?,
    )

    /**
     * enterpriseAccountUsersJson is nullable, so a reply for requestId may carry no user data.
     */
    @JavascriptInterface
    fun onEnterpriseAccountUsersLoaded(requestId: String, enterpriseAccountId: String, enterpriseAccountUsersJson: String?)

    @JavascriptInterface
    fun onAttachmentUploadPoliciesLoaded(requestId: String, attachmentUploadPoliciesJson: String)

    @JavascriptInterface
    fun updateApplicationIsEkmAttachmentUploadEnabled(applicationId: String, isEkmAttachmentUploadEnabled: Boolean)

    @JavascriptInterface
    fun onRequestError(requestId: String, message: String)

    @JavascriptInterface
    fun onCrudRequestEnqueued(requestId: String)

    @JavascriptInterface
    fun onCrudRequestCompleted(requestId: String)

    /**
     * requestId is nullable, so this payload can arrive either as a reply to a request or with no
     * request attached.
     */
    @JavascriptInterface
    fun onActiveViewDataLoaded(activeViewData: String, requestId: String?)

    /**
     * First of two overloads; it lacks visibleTableOrder, so a call through it gives no table
     * order. transactionNumber arrives as nullable text, not a number, and must be parsed before
     * any numeric use.
     */
    @JavascriptInterface
    fun onTableLoaded(tableData: String, appBlanketJson: String?, signedUrlMappingJson: String, applicationV2EnabledFeatureNamesJson: String, uploadedUserContentCdnSettingJson: String?, transactionNumber: String?, requestId: String?)

    /**
     * Same payload plus visibleTableOrder, placed just before requestId; keep the handling of the
     * shared arguments the same in both overloads.
     */
    @JavascriptInterface
    fun onTableLoaded(
        tableData: String,
        appBlanketJson: String?,
        signedUrlMappingJson: String,
        applicationV2EnabledFeatureNamesJson: String,
        uploadedUserContentCdnSettingJson: String?,
        transactionNumber: String?,
        visibleTableOrder: Array<String>,
        requestId: String?,
    )

    @JavascriptInterface
    fun onActiveGridViewCalculatedSummaryByColumnIdsLoaded(viewId: String, calculatedSummaryByColumnIdsJson: String)

    @JavascriptInterface
    fun onActiveGridViewSummaryConfigUpdated(viewId: String, columnId: String, calculatedSummaryJson: String)

    @JavascriptInterface
    fun onNonActiveTablesLoaded(tablesJson: String)

    @JavascriptInterface
    fun triggerActiveTableLockChanged(lockJson: String)

    @JavascriptInterface
    fun triggerSocketPermanentlyDisconnected()

    @JavascriptInterface
    fun triggerSyncingToServerError()

    @JavascriptInterface
    fun triggerLocalRichTextCellValue(tableId: String, rowId: String, columnId: String, value: String?)

    @JavascriptInterface
    fun triggerReplaceCellValue(tableId: String, rowId: String, columnId: String, value: String?)

    @JavascriptInterface
    fun triggerAttachmentAdded(tableId: String, rowId: String, columnId: String, value: String, signedUrlMappingJson: String)

    @JavascriptInterface
    fun triggerAttachmentUpdated(tableId: String, rowId: String, columnId: String, value: String, attachmentObjectJson: String)

    @JavascriptInterface
    fun triggerActiveTableDestroyRow(tableId: String, rowId: String)

    /**
     * personalViewOwnerId is nullable, so the change may arrive without an owner id.
     */
    @JavascriptInterface
    fun triggerActiveTableViewMutabilityTypeChange(viewId: String, personalViewOwnerId: String?, viewLockJson: String)

    @JavascriptInterface
    fun triggerReorderActiveViewColumns(viewId: String, columnOrderJson: String)

    /**
     * overallColumnIndex comes as nullable text rather than a number: for example "3" must be
     * parsed to 3 before use, and null has to be handled on its own.
     */
    @JavascriptInterface
    fun triggerActiveViewParentTableAddNewColumn(viewId: String, columnId: String, isVisible: Boolean, overallColumnIndex: String?)

    @JavascriptInterface
    fun triggerActiveViewParentTableDestroyRow(viewId: String, rowId: String)

    @JavascriptInterface
    fun triggerActiveViewParentTableDestroyColumn(viewId: String, columnId: String)

    /**
     * visibleRowIndex follows the same rule as overallColumnIndex, as nullable text to be parsed,
     * such as "0" to 0; groupPathsJson may also be null.
     */
    @JavascriptInterface
    fun triggerActiveViewParentTableAddNewRow(viewId: String, rowId: String, visibleRowIndex: String?, groupPathsJson: String?)

    /**
     * createdFromUserSuccess is typed String even though similar arguments such as isFromSelf are
     * Boolean, so implementations have to read it as text.
     */
    @JavascriptInterface
    fun triggerActiveTableAddNewRow(tableId: String, rowJson: String, createdFromUserSuccess: String)

    @JavascriptInterface
    fun triggerActiveViewRowOrderUpdated(viewJson: String)

    /**
     * isFromSelf arrives as a real Boolean, converted from the JavaScript value by the bridge.
     */
    @JavascriptInterface
    fun triggerActiveViewFiltersUpdated(viewId: String, filterConfigJson: String, isFromSelf: Boolean)

    @JavascriptInterface
    fun triggerActiveViewLastSortsAppliedUpdated(viewId: String, sortConfigJson: String)

    @JavascriptInterface
    fun triggerActiveTableAddNewColumn(tableId: String, columnModelJson: String)

    @JavascriptInterface
    fun triggerActiveTableDestroyColumn(tableId: String, columnId: String)

    /**
     * coverColumnId is nullable, as is coverFitType in the next callback, so either change may
     * arrive with no value.
     */
    @JavascriptInterface
    fun triggerActiveViewCoverColumnIdChanged(viewId: String, coverColumnId: String?)

    @JavascriptInterface
    fun triggerActiveViewCoverFitTypeChanged(viewId: String, coverFitType: String?)

    /**
     * Carries both the new date column ranges and a new view payload in one call.
     */
    @JavascriptInterface
    fun triggerDateColumnRangesChanged(viewId: String, dateColumnRangesJson: String, newViewJson: String)

    @JavascriptInterface
    fun triggerActiveViewRowColorsUpdated(viewId: String, colorByRowIdJson: String)

    @JavascriptInterface
    fun onUserByEmailFound(requestId: String, userId: String)

    /**
     * The created event carries isFromSelf, while the updated and destroyed events below do not,
     * so only creation can be told apart by origin.
     */
    @JavascriptInterface
    fun triggerActiveApplicationTableRowCommentCreated(tableId: String, rowId: String, rowCommentObjJson: String, isFromSelf: Boolean)

    @JavascriptInterface
    fun triggerActiveApplicationTableRowCommentUpdated(tableId: String, rowId: String, rowCommentObjJson: String)

    @JavascriptInterface
    fun triggerActiveApplicationTableRowCommentDestroyed(tableId: String, rowId: String, rowCommentId: String)

    @JavascriptInterface
    fun triggerEmailVerified()

    /**
     * httpStatusCode arrives as text: a code such as "404" must be parsed to 404 before any
     * numeric comparison.
     */
    @JavascriptInterface
    fun triggerClientErrorDetected(clientErrorMessage: String, httpStatusCode: String)

    /**
     * viewIndex is an Int here, unlike the text indexes used for row and column positions; the
     * same tableId, viewJson and viewIndex shape recurs in three later view callbacks.
     */
    @JavascriptInterface
    fun triggerAddNewViewToActiveTable(tableId: String, viewJson: String, viewIndex: Int)

    @JavascriptInterface
    fun triggerAddNewViewToActiveTableFromUserSuccess(tableId: String, viewJson: String, viewIndex: Int)

    @JavascriptInterface
    fun triggerDuplicateViewFromUserSuccess(tableId: String, viewJson: String, viewIndex: Int)

    @JavascriptInterface
    fun triggerDuplicateRowFromUserSuccess(requestId: String, rowId: String)

    @JavascriptInterface
    fun triggerDuplicateActiveViewFromUserSuccess(tableId: String, viewJson: String, viewIndex: Int)

    @JavascriptInterface
    fun triggerDestroyViewInActiveTable(tableId: String, viewId: String)

    @JavascriptInterface
    fun triggerViewOrderChangedInTable(tableId: String, viewsJson: String)

    @JavascriptInterface
    fun triggerViewSectionOrderChanged(tableId: String, viewSectionJson: String)

    /**
     * pinnedViewSectionJson is nullable, so the call may carry no pinned section.
     */
    @JavascriptInterface
    fun triggerPinnedViewSectionChanged(tableId: String, pinnedViewSectionJson: String?)

    @JavascriptInterface
    fun triggerColumnConfigChange(tableId: String, columnJson: String)

    /**
     * defaultValueJson is nullable, so implementations must accept a call with no default value
     * text.
     */
    @JavascriptInterface
    fun triggerColumnDefaultChange(tableId: String, columnId: String, defaultValueJson: String?)

    @JavascriptInterface
    fun triggerExternalTableSyncStateChanged(tableId: String, syncState: String)

    @JavascriptInterface
    fun triggerColumnNameChange(tableId: String, columnId: String, newName: String)

    @JavascriptInterface
    fun triggerColumnDescriptionChange(tableId: String, columnId: String, newDescription: String?)

    @JavascriptInterface
    fun triggerColumnLockChanged(tableId: String, columnId: String, columnLockJson: String)

    @JavascriptInterface
    fun triggerPrimaryColumnIdChange(tableId: String, primaryColumnId: String, columnOrderJson: String)

    @JavascriptInterface
    fun triggerRowCommentCountChanged(tableId: String, rowId: String, rowCommentCountsJson: String?)

    /**
     * Success and failure both arrive as a single payload string; which method fires, not the
     * payload, separates the outcomes.
     */
    @JavascriptInterface
    fun resendVerificationEmailSuccess(payload: String)

    @JavascriptInterface
    fun resendVerificationEmailFailure(payload: String)

    @JavascriptInterface
    fun receiveNotificationsData(payload: String)

    /**
     * unseenCount is the only count sent as an Int rather than as JSON text.
     */
    @JavascriptInterface
    fun onUnseenNotificationCountChanged(unseenCount: Int)

    /**
     * The pending and cleared signals take no arguments, so any state between them must be tracked
     * by the implementation.
     */
    @JavascriptInterface
    fun triggerSequentialCrudRequesterOperationsPending()

    @JavascriptInterface
    fun triggerSequentialCrudRequesterQueueCleared()

    @JavascriptInterface
    fun onRegisterForPushNotificationsSuccess()

    @JavascriptInterface
    fun onRegisterForPushNotificationsFailure(errorString: String)

    @JavascriptInterface
    fun triggerApplicationAppBlanketChange(applicationId: String, appBlanketJson: String)

    @JavascriptInterface
    fun triggerViewSectionNameChange(tableId: String, viewSectionId: String, newName: String)

    @JavascriptInterface
    fun triggerViewNameChange(tableId: String, viewId: String, newName: String)

    @JavascriptInterface
    fun triggerViewDescriptionChange(tableId: String, viewId: String, newDescription: String?)

    /**
     * applicationId and rowId are nullable while requestId is not, so this reply always carries a
     * request id even when the row or application id is absent.
     */
    @JavascriptInterface
    fun onDataLoadedForDetailView(dataForDetailView: String, applicationId: String?, rowId: String?, requestId: String)

    @JavascriptInterface
    fun onForeignRecordsLoaded(requestId: String, foreignRecordsJson: String)

    @JavascriptInterface
    fun onRowCardDataLoaded(foreignTableId: String, data: String)

    @JavascriptInterface
    fun onAttachmentDownloadUrlLoaded(requestId: String, url: String)

    @JavascriptInterface
    fun triggerWorkspaceNameChange(workspaceId: String, newName: String, oldName: String)

    @JavascriptInterface
    fun triggerWorkspaceSharedWithUser(workspaceId: String, userOrInviteOrGroupId: String, permissionLevel: String, userOrInviteOrGroupJson: String)

    @JavascriptInterface
    fun triggerWorkspaceCollaboratorPermissionsChange(workspaceId: String, collaboratorUserOrInviteOrGroupId: String, permissionLevel: String)

    @JavascriptInterface
    fun triggerWorkspaceUnsharedWithUser(workspaceId: String, userOrInviteOrGroupId: String)

    @JavascriptInterface
    fun triggerDestroyWorkspace(workspaceId: String)

    @JavascriptInterface
    fun triggerApplicationNameChange(applicationId: String, newName: String)

    @JavascriptInterface
    fun triggerApplicationDescriptionChange(applicationId: String, newDescription: String?)

    @JavascriptInterface
    fun triggerApplicationColorChange(applicationId: String, color: String)

    @JavascriptInterface
    fun triggerApplicationIconChange(applicationId: String, icon: String?)

    @JavascriptInterface
    fun triggerApplicationSharedWithUser(applicationId: String, userOrInviteOrGroupId: String, permissionLevel: String, userOrInviteOrGroupJson: String)

    @JavascriptInterface
    fun triggerApplicationUnsharedWithUser(applicationId: String, userOrInviteOrGroupId: String)

    @JavascriptInterface
    fun triggerApplicationBillingPlanChange(applicationId: String, newBillingPlanJson: String)

    @JavascriptInterface
    fun triggerApplicationMultiUseInvitesChange(applicationId: String, multiUseInvitesJson: String)

    @JavascriptInterface
    fun triggerApplicationRowUnitsLoaded(applicationId: String, tableIdToRowUnitJson: String)

    @JavascriptInterface
    fun triggerDestroyApplication(applicationId: String)

    @JavascriptInterface
    fun triggerApplicationCollaboratorPermissionsChange(applicationId: String, collaboratorUserOrInviteOrGroupId: String, permissionLevel: String)

    /**
     * Overloaded further down by onNewEmptyApplicationAddedSuccess with a trailing nullable
     * requestId; implementations have to handle both argument lists.
     */
    @JavascriptInterface
    fun onNewEmptyApplicationAddedSuccess(workspaceId: String, applicationId: String, applicationData: String)

    @JavascriptInterface
    fun triggerAddNewEmptyWorkspace(workspaceJson: String)

    @JavascriptInterface
    fun forceUpgrade(shouldForceUpgrade: Boolean)

    @JavascriptInterface
    fun triggerAddNewWorkspace(workspaceJson: String, applicationsByIdJson: String, tablesByIdJson: String)

    @JavascriptInterface
    fun triggerAddNewTable(applicationId: String, tableId: String, tableName: String)

    @JavascriptInterface
    fun triggerAddNewApplication(workspaceId: String, applicationJson: String, optsJson: String, tablesById: String)

    @JavascriptInterface
    fun triggerTableNameChange(applicationId: String, tableId: String, newName: String)

    @JavascriptInterface
    fun triggerTableDescriptionChange(applicationId: String, tableId: String, newDescription: String?)

    @JavascriptInterface
    fun triggerDestroyTable(applicationId: String, tableId: String)

    @JavascriptInterface
    fun triggerParentWorkspaceSharedWithUser(applicationId: String, collaboratorUserOrInviteOrGroupId: String, permissionLevel: String, userOrInviteOrGroupJson: String)

    @JavascriptInterface
    fun triggerParentWorkspaceCollaboratorPermissionsChange(applicationId: String, collaboratorUserOrInviteOrGroupId: String, permissionLevel: String)

    @JavascriptInterface
    fun triggerParentWorkspaceUnsharedWithUser(applicationId: String, userOrInviteOrGroupId: String)

    /**
     * isOnCreatorPlan comes as a separate Boolean next to the full billing plan JSON.
     */
    @JavascriptInterface
    fun triggerWorkspaceBillingPlanChange(workspaceId: String, isOnCreatorPlan: Boolean, newBillingPlanJson: String)

    /**
     * The new order arrives as one String per call; the same holds for the table and workspace
     * reorder callbacks that follow.
     */
    @JavascriptInterface
    fun triggerReorderApplicationsWithinWorkspace(workspaceId: String, newApplicationOrder: String)

    @JavascriptInterface
    fun triggerReorderTablesWithinApplication(applicationId: String, newVisibleTableOrder: String)

    @JavascriptInterface
    fun triggerReorderWorkspaces(newWorkspaceOrder: String)

    /**
     * Two overloads, the second adding a nullable requestId, so these calls may come with or
     * without one.
     */
    @JavascriptInterface
    fun onNewApplicationFromTemplateSuccess(workspaceId: String, applicationId: String)

    @JavascriptInterface
    fun onNewApplicationFromTemplateSuccess(workspaceId: String, applicationId: String, requestId: String?)

    @JavascriptInterface
    fun onNewEmptyApplicationAddedSuccess(workspaceId: String, applicationId: String, applicationData: String, requestId: String?)

    @JavascriptInterface
    fun onNewEmptyTableAddedSuccess(applicationId: String, tableId: String, tableName: String)

    /**
     * Two overloads: the first has only workspaceId, the second adds nullable applicationId and
     * requestId.
     */
    @JavascriptInterface
    fun onApplicationCloneSuccess(workspaceId: String)

    @JavascriptInterface
    fun onApplicationCloneSuccess(workspaceId: String, applicationId: String?, requestId: String?)

    /**
     * Success and error share modelId and email; the error adds a message.
     */
    @JavascriptInterface
    fun onAddNewCollaboratorSuccess(modelId: String, email: String)

    @JavascriptInterface
    fun onAddNewCollaboratorError(modelId: String, email: String, message: String)

    @JavascriptInterface
    fun onAttachmentCommentsLoaded(requestId: String, commentsJson: String?)

    @JavascriptInterface
    fun onSuccessfullyAddedNewRowComment(tableId: String, rowId: String, rowCommentObjJson: String)

    /**
     * message is nullable on success but required on validation failure.
     */
    @JavascriptInterface
    fun onColumnNameAndConfigChangeSentAndValidationSuccess(message: String?, columnName: String)

    @JavascriptInterface
    fun onColumnNameAndConfigChangeValidationFailure(message: String)
}
