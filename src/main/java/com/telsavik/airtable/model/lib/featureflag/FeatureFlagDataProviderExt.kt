/*
 * Adds two shortcuts on FeatureFlagDataProvider: one checks the two-way sync application flag for
 * a non-null application id, and the other reads eleven user flags into one InterfaceFeatureFlags
 * value.
 */
package com.telsavik.airtable.model.lib.featureflag

/**
 * Whether two-way sync is enabled for the given application.
 */
public fun FeatureFlagDataProvider.isTwoWaySyncEnabled(
    applicationId: String,
): Boolean = isApplicationFeatureEnabled(ApplicationFeatureFlag.TWO_WAY_SYNC_SERVER, applicationId)

/**
 * Makes eleven isUserFeatureEnabled lookups with logExposure left at its default of false; the
 * result is fixed when built, so call again to see later flag changes.
 */
public fun FeatureFlagDataProvider.getInterfaceFeatureFlags(): InterfaceFeatureFlags {
    // Named arguments tie each flag to its field, so a new Interface flag needs a UserFeatureFlag
    // entry, a field and a line here.
    return InterfaceFeatureFlags(
        isLevelsBasedKanbanEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_INTERFACE_KANBAN,
        ),
        isKanbanPageElementEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_KANBAN_PAGE_ELEMENT,
        ),
        isSharingEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_INTERFACE_SHARING,
        ),
        isInboxEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_INTERFACE_INBOX,
        ),
        isGridViewEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_INTERFACE_GRID_VIEW,
        ),
        isRestrictedLicensesEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_RESTRICTED_LICENSES,
        ),
        isCommentReactionsEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_COMMENT_REACTIONS,
        ),
        isPivotTablesEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_PIVOT_TABLES,
        ),
        isQueryContainerHierarchyEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_QUERY_CONTAINER_HIERARCHY,
        ),
        isSectionVisibilityEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_SECTION_VISIBILITY,
        ),
        isAdvancedAiFieldsEnabled = isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_ADVANCED_AI_FIELDS,
        ),
    )
}
