package com.telsavik.airtable.model.lib.featureflag

/**
 * User-level feature flags and their server values.
 */
public enum class UserFeatureFlag(override val serverValue: String) : FeatureFlag {
    /** Shake to submit feedback from within the app **/
    ANDROID_SHAKE_TO_SUBMIT_FEEDBACK("androidShakeToSubmitFeedback"),

    /** Should the app use the new http client? */
    ANDROID_HTTP_CLIENT("androidHttpClient"),

    /** Should the app use the new realtime implementation? */
    ANDROID_REALTIME_CLIENT("androidRealtimeClient"),

    /** Should the app use the new SAR implementation? */
    ANDROID_SAR_V2("androidSarV2"),

    /** Should the app use the new Kanban for interfaces? */
    ANDROID_INTERFACE_KANBAN("androidInterfaceKanbanView"),

    /**
     * Server values must stay unique across all FeatureFlag enums, since they identify the flag on
     * the server.
     */
    ANDROID_INTERFACE_SHARING("androidInterfaceSharing"),

    /**
     * Server value lacks the android prefix and names web, so renaming it would point at a
     * different server flag.
     */
    ANDROID_APPLICATION_ICONS_REFRESH("applicationIconsRefreshWeb"),

    ANDROID_INTERFACE_INBOX("androidInterfaceConstrainedInbox"),

    /**
     * Grouping and filter narrowing are separate flags and can be toggled independently.
     */
    ANDROID_INTERFACE_END_USER_NARROWING_GROUPING("androidInterfaceEndUserNarrowingGrouping"),
    ANDROID_INTERFACE_END_USER_NARROWING_FILTER("androidInterfaceEndUserNarrowingFilter"),

    /**
     * Read into InterfaceFeatureFlags.isGridViewEnabled.
     */
    ANDROID_INTERFACE_GRID_VIEW("androidInterfaceGridView"),
    /**
     * Read into InterfaceFeatureFlags.isRestrictedLicensesEnabled.
     */
    ANDROID_RESTRICTED_LICENSES("androidRestrictedLicenses"),

    /** Hide the Contact Support menu item */
    MOBILE_HIDE_CONTACT_SUPPORT_ITEM("mobileHideContactSupportItem"),

    /**
     * Read into InterfaceFeatureFlags.isCommentReactionsEnabled.
     */
    ANDROID_COMMENT_REACTIONS("androidCommentReactions"),
    /**
     * Not part of InterfaceFeatureFlags; callers check it directly.
     */
    ANDROID_RICH_TEXT_IN_LOOKUP_FIELDS("androidRichTextInLookupFields"),

    /** Enables AI generation in Interfaces */
    ANDROID_INTERFACE_AI_GENERATE("androidInterfaceAiGenerate"),

    /**
     * Read into InterfaceFeatureFlags.isPivotTablesEnabled.
     */
    ANDROID_PIVOT_TABLES("androidPivotTables"),

    // Interface list view, version 2
    ANDROID_INTERFACE_LIST_VIEW_V2("androidInterfaceListViewV2"),

    /** Should the app use dark mode colors? */
    ANDROID_DARK_MODE("androidDarkMode"),

    /** Enables Query Container Hierarchy */
    ANDROID_QUERY_CONTAINER_HIERARCHY("androidQueryContainerHierarchy"),

    /** Enables enterprise colors */
    ANDROID_ENTERPRISE_COLORS("androidEnterpriseColors"),

    /** Enables Section Visibility */
    ANDROID_SECTION_VISIBILITY("androidSectionVisibility"),

    /** Enables Date Quick Filter */
    ANDROID_DATE_QUICK_FILTER("androidDateQuickFilter"),

    /** Enables Kanban Page Element */
    ANDROID_KANBAN_PAGE_ELEMENT("androidKanbanPageElement"),

    /** Consolidate the app tiles on home */
    ANDROID_HOME_APP_TILE_CONSOLIDATION("androidHomeAppTileConsolidation"),

    /** Starred screen for the consolidated app tiles on home */
    ANDROID_HOME_APP_TILE_CONSOLIDATION_STARRED_SCREEN("androidHomeAppTileConsolidationStarredScreen"),

    /** Enables Advanced AI Fields */
    ANDROID_ADVANCED_AI_FIELDS("androidAdvancedAiFields"),

    /** Enables the Public Feedback Form */
    ANDROID_PUBLIC_FEEDBACK_FORM("androidPublicFeedbackForm"),

    /** Whether a native session load is required */
    ANDROID_REQUIRES_NATIVE_SESSION_LOAD("androidRequiresNativeSessionLoad"),
}
