package com.telsavik.airtable.model.lib.featureflag

/**
 * A data class to hold all of the Interface feature flags to get/check them with one call
 */
public data class InterfaceFeatureFlags(
    val isLevelsBasedKanbanEnabled: Boolean,
    val isKanbanPageElementEnabled: Boolean,
    val isSharingEnabled: Boolean,
    val isInboxEnabled: Boolean,
    val isGridViewEnabled: Boolean,
    val isRestrictedLicensesEnabled: Boolean,
    val isCommentReactionsEnabled: Boolean,
    val isPivotTablesEnabled: Boolean,
    val isQueryContainerHierarchyEnabled: Boolean,
    val isSectionVisibilityEnabled: Boolean,
    val isAdvancedAiFieldsEnabled: Boolean,
)
