/*
 * Pairs each enum constant with a fixed string, serializedName, that spells the constant's name in
 * lower camel case, so UPDATE_TABLE_NAME carries "updateTableName". The type holds no logic of its
 * own. The constants are plain data, and their declaration order fixes each one's ordinal and the
 * order in which entries and values() return them. Kotlin's built-in valueOf matches the constant
 * name, not serializedName. So valueOf("UPDATE_TABLE_NAME") succeeds, while
 * valueOf("updateTableName") throws IllegalArgumentException, and turning a received string back
 * into a constant needs a search of the entries by serializedName.
 */
package com.telsavik.http.models.realtime

/**
 * serializedName is the only per-constant state and cannot change after construction. Renaming a
 * constant leaves its string unchanged, while editing a string silently changes the text that
 * constant stands for, with no compiler check. Keep every string distinct, or a search by
 * serializedName returns whichever matching constant is declared first.
 */
enum class ApiPushUpdateType(val serializedName: String) {
  /**
   * Ordinals follow this order: UPDATE_WORKSPACE_NAME is 0 and UPDATE_WORKSPACE_DESCRIPTION is 1.
   * Inserting an entry anywhere above the end shifts the ordinal of every later constant by one,
   * so append new entries at the end wherever ordinals are stored or compared.
   */
  UPDATE_WORKSPACE_NAME("updateWorkspaceName"),
  UPDATE_WORKSPACE_DESCRIPTION("updateWorkspaceDescription"),
  UPDATE_WORKSPACE_BILLING_PLAN("updateWorkspaceBillingPlan"),
  UPDATE_WORKSPACE_TRIAL_DATA("updateWorkspaceTrialData"),
  UPDATE_WORKSPACE_TAG("updateWorkspaceTag"),
  UPDATE_WORKSPACE_RESTRICTIONS("updateWorkspaceRestrictions"),
  DIFF_APPLICATION_ORDER("diffApplicationOrder"),
  SHARE_WORKSPACE_WITH_USER("shareWorkspaceWithUser"),
  UPDATE_WORKSPACE_PERMISSIONS("updateWorkspacePermissions"),
  UNSHARE_WORKSPACE_WITH_USER("unshareWorkspaceWithUser"),
  CREATE_OR_UPDATE_WORKSPACE_MULTI_USE_INVITE("createOrUpdateWorkspaceMultiUseInvite"),
  DESTROY_WORKSPACE_MULTI_USE_INVITE("destroyWorkspaceMultiUseInvite"),
  UNDESTROY_WORKSPACE("undestroyWorkspace"),
  UPDATE_APP_BLANKET("updateAppBlanket"),
  UPDATE_APPLICATION_NAME("updateApplicationName"),
  UPDATE_APPLICATION_DESCRIPTION("updateApplicationDescription"),
  UPDATE_APPLICATION_COLOR("updateApplicationColor"),
  UPDATE_APPLICATION_ICON("updateApplicationIcon"),
  UPDATE_UPLOADED_USER_CONTENT_CDN_SETTING("updateUploadedUserContentCdnSetting"),
  UPDATE_APPLICATION_DEFAULT_VIEW_MUTABILITY_TYPE("updateApplicationDefaultViewMutabilityType"),
  UPDATE_APPLICATION_MAINTENANCE_MODE_SETTINGS("updateApplicationMaintenanceModeSettings"),
  DESTROY_APPLICATION_MAINTENANCE_MODE_SETTINGS("destroyApplicationMaintenanceModeSettings"),
  MOVE_APPLICATION_OUT_OF_WORKSPACE("moveApplicationOutOfWorkspace"),
  MOVE_APPLICATION_INTO_WORKSPACE("moveApplicationIntoWorkspace"),
  DIFF_TABLE_ORDER("diffTableOrder"),
  SHARE_APPLICATION_WITH_USER("shareApplicationWithUser"),
  UPDATE_APPLICATION_PERMISSIONS("updateApplicationPermissions"),
  UNSHARE_APPLICATION_WITH_USER("unshareApplicationWithUser"),
  CREATE_OR_UPDATE_APPLICATION_MULTI_USE_INVITE("createOrUpdateApplicationMultiUseInvite"),
  DESTROY_APPLICATION_MULTI_USE_INVITE("destroyApplicationMultiUseInvite"),
  ENABLE_APPLICATION_REVISION_HISTORY("enableApplicationRevisionHistory"),
  DISABLE_APPLICATION_REVISION_HISTORY("disableApplicationRevisionHistory"),
  UNDESTROY_APPLICATION("undestroyApplication"),
  UPDATE_BLOCK_KV_STORE_PATH("updateBlockKvStorePath"),
  UPDATE_BLOCK_INSTALLATION_NAME("updateBlockInstallationName"),
  UPDATE_BLOCK_INSTALLATION_DESCRIPTION("updateBlockInstallationDescription"),
  ENABLE_BLOCK_INSTALLATION_SHARING("enableBlockInstallationSharing"),
  DISABLE_BLOCK_INSTALLATION_SHARING("disableBlockInstallationSharing"),
  UPDATE_BLOCK_INSTALLATION_SHARE("updateBlockInstallationShare"),
  /**
   * The parent-workspace entries mirror several workspace-level kinds under their own strings,
   * such as "updateParentWorkspaceTag" beside "updateWorkspaceTag" from UPDATE_WORKSPACE_TAG. Each
   * is a separate constant, so a match on one never matches the other.
   */
  SHARE_PARENT_WORKSPACE_WITH_USER("shareParentWorkspaceWithUser"),
  UPDATE_PARENT_WORKSPACE_PERMISSIONS("updateParentWorkspacePermissions"),
  UNSHARE_PARENT_WORKSPACE_WITH_USER("unshareParentWorkspaceWithUser"),
  UPDATE_PARENT_WORKSPACE_BILLING_PLAN("updateParentWorkspaceBillingPlan"),
  UPDATE_PARENT_WORKSPACE_TAG("updateParentWorkspaceTag"),
  UPDATE_PARENT_WORKSPACE_RESTRICTIONS("updateParentWorkspaceRestrictions"),
  /**
   * Enabling, disabling and updating sharing are three separate constants rather than one constant
   * with an on/off value, and the same split is repeated for block installations and views.
   */
  ENABLE_APPLICATION_SHARING("enableApplicationSharing"),
  DISABLE_APPLICATION_SHARING("disableApplicationSharing"),
  UPDATE_APPLICATION_SHARE("updateApplicationShare"),
  UPDATE_BLOCK_INSTALLATION_STATE("updateBlockInstallationState"),
  UPDATE_TABLE_NAME("updateTableName"),
  UPDATE_TABLE_DESCRIPTION("updateTableDescription"),
  UPDATE_TABLE_ROW_UNIT("updateTableRowUnit"),
  UPDATE_TABLE_LOCK("updateTableLock"),
  UPDATE_TABLE_EXTERNAL_SYNC_BY_ID("updateTableExternalSyncById"),
  UPDATE_TABLE_SYNC_TARGET_CONFIGURATION("updateTableSyncTargetConfiguration"),
  DIFF_VIEW_ORDER("diffViewOrder"),
  DIFF_MEANINGFUL_COLUMN_ORDER("diffMeaningfulColumnOrder"),
  UPDATE_VIEW_SECTION_NAME("updateViewSectionName"),
  UPDATE_VIEW_SECTION_VIEW_ORDER("updateViewSectionViewOrder"),
  DIFF_VIEW_SECTION_VIEW_ORDER("diffViewSectionViewOrder"),
  UPDATE_VIEW_NAME("updateViewName"),
  UPDATE_VIEW_DESCRIPTION("updateViewDescription"),
  UPDATE_FILTERS("updateFilters"),
  UPDATE_GROUP_LEVELS("updateGroupLevels"),
  UPDATE_LAST_SORTS_APPLIED("updateLastSortsApplied"),
  DIFF_COLUMN_ORDER("diffColumnOrder"),
  DIFF_ROW_ORDER("diffRowOrder"),
  UPDATE_FROZEN_COLUMN_COUNT("updateFrozenColumnCount"),
  ENABLE_VIEW_SHARING("enableViewSharing"),
  DISABLE_VIEW_SHARING("disableViewSharing"),
  UPDATE_VIEW_SHARE("updateViewShare"),
  UPDATE_VIEW_PERSONAL_FOR_USER_ID("updateViewPersonalForUserId"),
  UPDATE_COLOR_CONFIG("updateColorConfig"),
  UPDATE_CALENDAR_DATE_COLUMN_RANGES("updateCalendarDateColumnRanges"),
  UPDATE_TIMELINE_DATE_COLUMN_RANGES("updateTimelineDateColumnRanges"),
  UPDATE_FORM_DESCRIPTION("updateFormDescription"),
  UPDATE_FORM_SUBMIT_BUTTON_LABEL("updateFormSubmitButtonLabel"),
  UPDATE_FORM_REDIRECT_URL("updateFormRedirectUrl"),
  UPDATE_FORM_IS_NOT_ACCEPTING_RESPONSES("updateFormIsNotAcceptingResponses"),
  UPDATE_FORM_NOT_ACCEPTING_RESPONSES_MESSAGE("updateFormNotAcceptingResponsesMessage"),
  UPDATE_FORM_AFTER_SUBMIT_MESSAGE("updateFormAfterSubmitMessage"),
  UPDATE_FORM_REFRESH_AFTER_SUBMIT("updateFormRefreshAfterSubmit"),
  UPDATE_FORM_SUBMISSION_NOTIFICATION_PREFERENCES_BY_USER_ID("updateFormSubmissionNotificationPreferencesByUserId"),
  UPDATE_FORM_FIELD_OPTION("updateFormFieldOption"),
  UPDATE_FORM_COVER_IMAGE_URL("updateFormCoverImageUrl"),
  UPDATE_FORM_LOGO_IMAGE_URL("updateFormLogoImageUrl"),
  UPDATE_FORM_IS_AIRTABLE_BRANDING_REMOVED("updateFormIsAirtableBrandingRemoved"),
  UPDATE_SUMMARY_BAR_CONFIG_FOR_COLUMN("updateSummaryBarConfigForColumn"),
  UPDATE_ROW_HEIGHT("updateRowHeight"),
  UPDATE_TEXT_DIRECTION("updateTextDirection"),
  UPDATE_WORKDAY_OPTION("updateWorkdayOption"),
  UPDATE_DEFAULT_POSITION_AND_TIMESCALE("updateDefaultPositionAndTimescale"),
  UPDATE_LABEL_CONFIG_FOR_COLUMN("updateLabelConfigForColumn"),
  UPDATE_SUMMARY_BARS_CONFIG("updateSummaryBarsConfig"),
  UPDATE_SHOULD_SPLIT_GROUP_KEYS("updateShouldSplitGroupKeys"),
  UPDATE_VISUALIZATION_ENCODINGS("updateVisualizationEncodings"),
  UPDATE_VISUALIZATION_PARAMETERS("updateVisualizationParameters"),
  UPDATE_LEVELS_CONFIG("updateLevelsConfig"),
  UPDATE_COVER_COLUMN_ID("updateCoverColumnId"),
  UPDATE_COVER_FIT_TYPE("updateCoverFitType"),
  /**
   * Unlike most entries, these two strings do not start with "update", so a prefix test on
   * "update" misses them.
   */
  LOCK_VIEW("lockView"),
  UNLOCK_VIEW("unlockView"),
  UPDATE_COLUMN_NAME("updateColumnName"),
  UPDATE_COLUMN_DESCRIPTION("updateColumnDescription"),
  UPDATE_COLUMN_CONFIG("updateColumnConfig"),
  UPDATE_COLUMN_LOCK("updateColumnLock"),
  UPDATE_CELL_OBJECT("updateCellObject"),
  UPDATE_ROW_TEMPLATE_NAME("updateRowTemplateName"),
  UPDATE_ROW_TEMPLATE_DESCRIPTION("updateRowTemplateDescription"),
  UPDATE_RICH_TEXT_CELL_BY_APPLYING_OPERATION("updateRichTextCellByApplyingOperation"),
  SET_RICH_TEXT_CELL_VALUE("setRichTextCellValue"),
  UPDATE_PRIMITIVE_CELL("updatePrimitiveCell"),
  UPDATE_LOOKUP_CELL("updateLookupCell"),
  UPDATE_ROW_NOTIFICATION_LEVEL("updateRowNotificationLevel"),
  CREATE_ROW_COMMENT("createRowComment"),
  UPDATE_ROW_COMMENT("updateRowComment"),
  DESTROY_ROW_COMMENT("destroyRowComment"),
  UPDATE_ROW_EXTERNAL_RESOURCE_INFO("updateRowExternalResourceInfo"),
  /**
   * The array-cell entries come in near pairs that differ only by "ById", for example
   * REMOVE_ITEM_FROM_ARRAY_TYPE_CELL and REMOVE_ITEM_BY_ID_FROM_ARRAY_TYPE_CELL. They are distinct
   * constants with distinct strings and must be kept apart when matching.
   */
  ADD_ITEM_TO_ARRAY_TYPE_CELL("addItemToArrayTypeCell"),
  REMOVE_ITEM_FROM_ARRAY_TYPE_CELL("removeItemFromArrayTypeCell"),
  REMOVE_ITEM_BY_ID_FROM_ARRAY_TYPE_CELL("removeItemByIdFromArrayTypeCell"),
  MOVE_ITEM_IN_ARRAY_TYPE_CELL("moveItemInArrayTypeCell"),
  MOVE_ITEM_BY_ID_IN_ARRAY_TYPE_CELL("moveItemByIdInArrayTypeCell"),
  UPDATE_ITEM_IN_ARRAY_TYPE_CELL("updateItemInArrayTypeCell"),
  REPLACE_ARRAY_TYPE_CELL_WITH_ITEMS("replaceArrayTypeCellWithItems"),
  DIFF_WORKSPACE_ORDER("diffWorkspaceOrder"),
  UPDATE_USER_NAME("updateUserName"),
  UPDATE_USER_EMAIL("updateUserEmail"),
  UPDATE_USER_PROFILE_PIC_URL("updateUserProfilePicUrl"),
  UPDATE_USER_STATE("updateUserState"),
  UPDATE_USER_ENTERPRISE_USER_TYPES("updateUserEnterpriseUserTypes"),
  ADD_USER_TO_GROUP("addUserToGroup"),
  REMOVE_USER_FROM_GROUP("removeUserFromGroup"),
  CREATE_BLOCK_RELEASE("createBlockRelease"),
  COMPLETE_BLOCK_DEVELOPMENT_BUILD("completeBlockDevelopmentBuild"),
  COMPLETE_BLOCK_RELEASE_BUILD("completeBlockReleaseBuild"),
  UPDATE_BLOCK_LATEST_RELEASE("updateBlockLatestRelease"),
  UPDATE_BLOCK_RELEASE_STATE("updateBlockReleaseState"),
  UPDATE_BLOCK_INSTALLATION_PAGE_NAME("updateBlockInstallationPageName"),
  DIFF_BLOCK_INSTALLATION_PAGE_ORDER("diffBlockInstallationPageOrder"),
  UPDATE_BLOCK_INSTALLATION_PAGE_LAYOUTS("updateBlockInstallationPageLayouts"),
  MOVE_BLOCK_INSTALLATION_TO_PAGE("moveBlockInstallationToPage"),
  UPDATE_WORKFLOW_SECTION_NAME("updateWorkflowSectionName"),
  UPDATE_WORKFLOW_SECTION_WORKFLOW_ORDER("updateWorkflowSectionWorkflowOrder"),
  UPDATE_WORKFLOW_SECTION_FRACTIONAL_INDEX("updateWorkflowSectionFractionalIndex"),
  UPDATE_WORKFLOW_TRIGGER_CONNECTION_STATUS("updateWorkflowTriggerConnectionStatus"),
  UPDATE_WORKFLOW_NAME("updateWorkflowName"),
  UPDATE_WORKFLOW_DESCRIPTION("updateWorkflowDescription"),
  UPDATE_WORKFLOW_LIVE_WORKFLOW_DEPLOYMENT_ID("updateWorkflowLiveWorkflowDeploymentId"),
  UPDATE_WORKFLOW_TARGET_WORKFLOW_DEPLOYMENT_ID("updateWorkflowTargetWorkflowDeploymentId"),
  UPDATE_WORKFLOW_VERSION("updateWorkflowVersion"),
  UPDATE_WORKFLOW_LIVE_WORKFLOW_DEPLOYMENT_VERSION("updateWorkflowLiveWorkflowDeploymentVersion"),
  UPDATE_WORKFLOW_DEPLOYMENT_STATUS("updateWorkflowDeploymentStatus"),
  UPDATE_WORKFLOW_DEPLOYMENT_ERROR("updateWorkflowDeploymentError"),
  UPDATE_WORKFLOW_GRAPH_ENTRY_WORKFLOW_ACTION_ID("updateWorkflowGraphEntryWorkflowActionId"),
  UPDATE_WORKFLOW_GRAPH_ACTIONS_BY_ID("updateWorkflowGraphActionsById"),
  UPDATE_WORKFLOW_GRAPH_ALWAYS_GROUP_NAME("updateWorkflowGraphAlwaysGroupName"),
  UPDATE_WORKFLOW_GRAPH_ALWAYS_GROUP_DESCRIPTION("updateWorkflowGraphAlwaysGroupDescription"),
  /**
   * The workflow action, decision and trigger groups repeat a parallel set of suffixes
   * (InputSchemas, InputExpressions, OutputSchema, TestResult, ExternalAccountId, Description),
   * but the sets are not identical. Actions have NextWorkflowActionId, decisions have
   * NextWorkflowNodeIds, and triggers have neither, so code built for one group cannot assume the
   * same kinds exist in another.
   */
  UPDATE_WORKFLOW_ACTION_WORKFLOW_ACTION_TYPE_ID("updateWorkflowActionWorkflowActionTypeId"),
  UPDATE_WORKFLOW_ACTION_INPUT_SCHEMAS("updateWorkflowActionInputSchemas"),
  UPDATE_WORKFLOW_ACTION_INPUT_EXPRESSIONS("updateWorkflowActionInputExpressions"),
  UPDATE_WORKFLOW_ACTION_OUTPUT_SCHEMA("updateWorkflowActionOutputSchema"),
  UPDATE_WORKFLOW_ACTION_TEST_RESULT("updateWorkflowActionTestResult"),
  UPDATE_WORKFLOW_ACTION_EXTERNAL_ACCOUNT_ID("updateWorkflowActionExternalAccountId"),
  UPDATE_WORKFLOW_ACTION_NEXT_WORKFLOW_ACTION_ID("updateWorkflowActionNextWorkflowActionId"),
  UPDATE_WORKFLOW_ACTION_DESCRIPTION("updateWorkflowActionDescription"),
  UPDATE_WORKFLOW_DECISION_WORKFLOW_DECISION_TYPE_ID("updateWorkflowDecisionWorkflowDecisionTypeId"),
  UPDATE_WORKFLOW_DECISION_INPUT_SCHEMAS("updateWorkflowDecisionInputSchemas"),
  UPDATE_WORKFLOW_DECISION_INPUT_EXPRESSIONS("updateWorkflowDecisionInputExpressions"),
  UPDATE_WORKFLOW_DECISION_OUTPUT_SCHEMA("updateWorkflowDecisionOutputSchema"),
  UPDATE_WORKFLOW_DECISION_TEST_RESULT("updateWorkflowDecisionTestResult"),
  UPDATE_WORKFLOW_DECISION_EXTERNAL_ACCOUNT_ID("updateWorkflowDecisionExternalAccountId"),
  UPDATE_WORKFLOW_DECISION_NEXT_WORKFLOW_NODE_IDS("updateWorkflowDecisionNextWorkflowNodeIds"),
  UPDATE_WORKFLOW_DECISION_DESCRIPTION("updateWorkflowDecisionDescription"),
  UPDATE_WORKFLOW_TRIGGER_WORKFLOW_TRIGGER_TYPE_ID("updateWorkflowTriggerWorkflowTriggerTypeId"),
  UPDATE_WORKFLOW_TRIGGER_INPUT_SCHEMAS("updateWorkflowTriggerInputSchemas"),
  UPDATE_WORKFLOW_TRIGGER_INPUT_EXPRESSIONS("updateWorkflowTriggerInputExpressions"),
  UPDATE_WORKFLOW_TRIGGER_OUTPUT_SCHEMA("updateWorkflowTriggerOutputSchema"),
  UPDATE_WORKFLOW_TRIGGER_TEST_RESULT("updateWorkflowTriggerTestResult"),
  UPDATE_WORKFLOW_TRIGGER_EXTERNAL_ACCOUNT_ID("updateWorkflowTriggerExternalAccountId"),
  UPDATE_WORKFLOW_TRIGGER_DESCRIPTION("updateWorkflowTriggerDescription"),
  SET_ITEM_IN_WORKFLOW_INPUT_EXPRESSION("setItemInWorkflowInputExpression"),
  REMOVE_ITEM_FROM_WORKFLOW_INPUT_EXPRESSION("removeItemFromWorkflowInputExpression"),
  UPDATE_PAGE_BUNDLE_NAME("updatePageBundleName"),
  UPDATE_PAGE_BUNDLE_DESCRIPTION("updatePageBundleDescription"),
  UPDATE_PAGE_BUNDLE_ICON("updatePageBundleIcon"),
  UPDATE_PAGE_BUNDLE_COLOR("updatePageBundleColor"),
  UPDATE_PAGE_BUNDLE_INDEX("updatePageBundleIndex"),
  UPDATE_PAGE_BUNDLE_LAST_PUBLISHED_TIME("updatePageBundleLastPublishedTime"),
  /**
   * Several page bundle and page fields have both a plain entry and an "Unpublished" entry, such
   * as "updatePageBundleName" and "updatePageBundleUnpublishedName". These are separate constants,
   * so matching one never matches the other.
   */
  UPDATE_PAGE_BUNDLE_UNPUBLISHED_NAME("updatePageBundleUnpublishedName"),
  UPDATE_PAGE_BUNDLE_UNPUBLISHED_DESCRIPTION("updatePageBundleUnpublishedDescription"),
  UPDATE_PAGE_BUNDLE_UNPUBLISHED_COLOR("updatePageBundleUnpublishedColor"),
  UPDATE_PAGE_BUNDLE_UNPUBLISHED_ICON("updatePageBundleUnpublishedIcon"),
  SHARE_PAGE_BUNDLE_WITH_COLLABORATOR("sharePageBundleWithCollaborator"),
  UPDATE_PAGE_BUNDLE_PERMISSIONS("updatePageBundlePermissions"),
  UNSHARE_PAGE_BUNDLE_WITH_COLLABORATOR("unsharePageBundleWithCollaborator"),
  UPDATE_PAGE_INDEX("updatePageIndex"),
  UPDATE_PAGE_NAME("updatePageName"),
  UPDATE_PAGE_DESCRIPTION("updatePageDescription"),
  UPDATE_PAGE_WORKING_DRAFT_LAYOUT("updatePageWorkingDraftLayout"),
  UPDATE_PAGE_PUBLISHED_LAYOUT("updatePagePublishedLayout"),
  UPDATE_PAGE_UNPUBLISHED_NAME("updatePageUnpublishedName"),
  UPDATE_PAGE_UNPUBLISHED_DESCRIPTION("updatePageUnpublishedDescription"),
  UPDATE_PAGE_UNPUBLISHED_INDEX("updatePageUnpublishedIndex"),
  /**
   * As the last entry it has no trailing comma, so an entry appended after it needs a comma added
   * here. Any property or function declared in the enum body would also need a semicolon after the
   * final entry.
   */
  UPDATE_PAGE_UNPUBLISHED_IS_HIDDEN_FROM_NAVIGATION("updatePageUnpublishedIsHiddenFromNavigation")
}
