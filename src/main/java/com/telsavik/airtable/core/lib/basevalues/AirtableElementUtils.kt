/*
 * Builds and recognizes element ids made of a three-letter type prefix followed by 14 random
 * alphanumeric characters. Every is* predicate checks only the prefix with startsWith and returns
 * false for null. The generate* functions join a prefix to generateIdString() and return either
 * the raw string or a typed id wrapper. The object also implements AirtableIdGenerator for filter
 * and comment ids. It holds no mutable state, and each generated id gets its own SecureRandom, so
 * calls need no ordering.
 */
package com.telsavik.airtable.core.lib.basevalues

import java.security.SecureRandom

@Suppress("TooManyFunctions")
object AirtableElementUtils : AirtableIdGenerator {

    /**
     * Counts only the random part, so a prefixed id is 17 characters long, for example "rec" plus
     * 14 characters.
     */
    private const val ID_LENGTH = 14
    /**
     * Holds 62 characters (26 upper, 26 lower, 10 digits), and generateIdString picks each
     * position from it with nextInt(62).
     */
    private const val POSSIBLE_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private const val PREFIX_WORKSPACE = "wsp"
    private const val PREFIX_BILLING_PLAN = "pln"
    private const val PREFIX_APPLICATION = "app"
    private const val PREFIX_TABLE = "tbl"
    private const val PREFIX_VIEW = "viw"
    /**
     * This is the one prefix left public, so code outside the object can build or match view
     * section ids by hand.
     */
    const val PREFIX_VIEW_SECTION = "vsc"
    private const val PREFIX_ROW = "rec"
    /**
     * Has the same value as PREFIX_SELECT below, so a prefix alone cannot tell a choice id from a
     * select id.
     */
    private const val PREFIX_CHOICE = "sel"
    private const val PREFIX_SELECT = "sel"
    private const val PREFIX_COLUMN = "fld"
    private const val PREFIX_COMMENT = "com"
    private const val PREFIX_ATTACHMENT = "att"
    private const val PREFIX_USER = "usr"
    private const val PREFIX_USER_GROUP = "ugp"
    private const val PREFIX_INVITE = "inv"
    private const val PREFIX_ENTERPRISE = "ent"
    private const val PREFIX_ENTERPRISE_COLOR = "eco"
    /**
     * All prefixes are exactly three characters, so startsWith tells two types apart unless their
     * prefix strings are equal.
     */
    private const val PREFIX_PAGE = "pag"
    private const val PREFIX_PAGE_BUNDLE = "pbd"
    private const val PREFIX_EXTERNAL_TABLE_SYNC = "ets"
    private const val PREFIX_QUERY = "qry"
    private const val PREFIX_SHARE = "shr"
    private const val PREFIX_PAGE_BOOKMARK = "pbk"
    private const val PREFIX_PAGE_BUNDLE_SHARING_INTENT = "pbs"
    private const val PREFIX_PAGE_REVISION = "pgr"
    private const val PREFIX_PAGE_ELEMENT = "pel"
    private const val PREFIX_PAGE_ELEMENT_OUTPUT = "peo"
    private const val PREFIX_PAGE_LOAD = "pgl"
    private const val PREFIX_WORKFLOW_EXECUTION = "wfx"
    private const val PREFIX_WORKFLOW_TRIGGER_CONNECTION = "wtc"
    private const val PREFIX_FILTER = "flt"
    private const val PREFIX_SORT = "srt"
    private const val PREFIX_GROUP_LEVEL = "glv"
    private const val PREFIX_SAVED_FILTER_SET = "sfs"
    private const val PREFIX_PAGE_LAYOUT_ELEMENT_ROW = "ple"
    private const val PREFIX_PAGE_LAYOUT_COLUMNS_ROW = "plr"
    private const val PREFIX_PAGE_LAYOUT_COLUMN = "plc"
    private const val PREFIX_MENTION = "men"
    private const val PREFIX_EXPLORE_APPLICATION = "exp"
    private const val PREFIX_PAGE_LAYOUT_ROW_CANVAS = "plo"
    private const val PREFIX_PAGE_LAYOUT_FULL_CANVAS_ELEMENT = "plf"
    private const val PREFIX_PAGE_LAYOUT_CANVAS_AREA = "pla"
    private const val PREFIX_REQUEST = "req"
    private const val PREFIX_PAGE_LAYOUT_HORIZONTAL_BAR = "plh"
    private const val PREFIX_PAGE_LAYOUT_HORIZONTAL_BAR_ROW = "pli"
    private const val PREFIX_PAGE_LAYOUT_HORIZONTAL_BAR_ELEMENT = "plj"
    private const val PREFIX_PAGE_LAYOUT_SLOT_ELEMENT = "pls"

    /**
     * Matches on prefix only, with no length or character check, so "req" alone or "request" also
     * returns true, while null falls through the elvis operator to false.
     */
    fun isRequestId(elementId: String?) = elementId?.startsWith(PREFIX_REQUEST) ?: false

    fun isWorkspaceId(elementId: String?) = elementId?.startsWith(PREFIX_WORKSPACE) ?: false

    fun isApplicationId(elementId: String?) = elementId?.startsWith(PREFIX_APPLICATION) ?: false

    fun isTableId(elementId: String?) = elementId?.startsWith(PREFIX_TABLE) ?: false

    fun isViewId(elementId: String?) = elementId?.startsWith(PREFIX_VIEW) ?: false

    fun isViewSectionId(elementId: String?) = elementId?.startsWith(PREFIX_VIEW_SECTION) ?: false

    fun isRowId(elementId: String?) = elementId?.startsWith(PREFIX_ROW) ?: false

    /**
     * Because PREFIX_CHOICE equals PREFIX_SELECT, this also returns true for any id carrying the
     * select prefix.
     */
    fun isChoiceId(elementId: String?) = elementId?.startsWith(PREFIX_CHOICE) ?: false

    fun isColumnId(elementId: String?) = elementId?.startsWith(PREFIX_COLUMN) ?: false

    fun isCommentId(elementId: String?) = elementId?.startsWith(PREFIX_COMMENT) ?: false

    fun isAttachmentId(elementId: String?) = elementId?.startsWith(PREFIX_ATTACHMENT) ?: false

    @JvmStatic
    fun isUserId(userId: String?) = userId?.startsWith(PREFIX_USER) ?: false

    @JvmStatic
    fun isUserGroupId(userGroupId: String?) = userGroupId?.startsWith(PREFIX_USER_GROUP) ?: false

    @JvmStatic
    fun isInviteId(inviteId: String?) = inviteId?.startsWith(PREFIX_INVITE) ?: false

    @JvmStatic
    fun isEnterpriseAccountId(enterpriseAccountId: String?) = enterpriseAccountId?.startsWith(PREFIX_ENTERPRISE)
        ?: false

    @JvmStatic
    fun isEnterpriseColorId(enterpriseColorId: String?) = enterpriseColorId?.startsWith(PREFIX_ENTERPRISE_COLOR)
        ?: false

    fun isPageId(pageId: String?) = pageId?.startsWith(PREFIX_PAGE) ?: false

    fun isPageBundleId(pageBundleId: String?) = pageBundleId?.startsWith(PREFIX_PAGE_BUNDLE) ?: false

    fun isQueryId(queryId: String?) = queryId?.startsWith(PREFIX_QUERY) ?: false

    /**
     * Wrapped onto two lines only for length, and it behaves like the other prefix checks.
     */
    fun isExternalTableSyncId(externalTableSyncId: String?) =
        externalTableSyncId?.startsWith(PREFIX_EXTERNAL_TABLE_SYNC) ?: false

    fun isShareId(shareId: String?) = shareId?.startsWith(PREFIX_SHARE) ?: false

    fun isBillingPlanId(billingPlanId: String?) = billingPlanId?.startsWith(PREFIX_BILLING_PLAN) ?: false

    fun isPageBookmarkId(pageBookmarkId: String?) = pageBookmarkId?.startsWith(PREFIX_PAGE_BOOKMARK) ?: false

    fun isPageBundleSharingIntentId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_BUNDLE_SHARING_INTENT)
        ?: false

    fun isPageRevisionId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_REVISION) ?: false

    fun isPageElementId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_ELEMENT) ?: false

    fun isPageElementOutputId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_ELEMENT_OUTPUT) ?: false

    fun isPageLayoutElementRowId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_LAYOUT_ELEMENT_ROW)
        ?: false

    fun isPageLayoutColumnsRowId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_LAYOUT_COLUMNS_ROW)
        ?: false

    fun isPageLayoutColumnId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_LAYOUT_COLUMN) ?: false

    fun isPageLayoutRowCanvasId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_LAYOUT_ROW_CANVAS)
        ?: false

    /**
     * isPageLayoutFullCanvasElementId and the checks below use the same null-to-false startsWith
     * pattern.
     */
    fun isPageLayoutFullCanvasElementId(elementId: String?) = elementId?.startsWith(
        PREFIX_PAGE_LAYOUT_FULL_CANVAS_ELEMENT,
    ) ?: false

    fun isPageLayoutCanvasAreaId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_LAYOUT_CANVAS_AREA)
        ?: false

    fun isPageLayoutHorizontalBarId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_LAYOUT_HORIZONTAL_BAR)
        ?: false

    fun isPageLayoutHorizontalBarRowId(elementId: String?) = elementId?.startsWith(
        PREFIX_PAGE_LAYOUT_HORIZONTAL_BAR_ROW,
    ) ?: false

    fun isPageLayoutHorizontalBarElementId(elementId: String?) = elementId?.startsWith(
        PREFIX_PAGE_LAYOUT_HORIZONTAL_BAR_ELEMENT,
    ) ?: false

    fun isPageLayoutSlotElementId(elementId: String?) = elementId?.startsWith(PREFIX_PAGE_LAYOUT_SLOT_ELEMENT)
        ?: false

    fun isSavedFilterSetId(elementId: String?) = elementId?.startsWith(PREFIX_SAVED_FILTER_SET) ?: false

    fun isFilterId(elementId: String?) = elementId?.startsWith(PREFIX_FILTER) ?: false

    fun isGroupLevelId(elementId: String?) = elementId?.startsWith(PREFIX_GROUP_LEVEL) ?: false

    fun isWorkflowTriggerConnectionId(elementId: String?) = elementId?.startsWith(
        PREFIX_WORKFLOW_TRIGGER_CONNECTION,
    ) ?: false

    fun isWorkflowExecutionId(elementId: String?) = elementId?.startsWith(PREFIX_WORKFLOW_EXECUTION) ?: false

    fun isExploreApplicationId(elementId: String?) = elementId?.startsWith(PREFIX_EXPLORE_APPLICATION) ?: false

    /**
     * Generates a 14 length random alphanumeric id prefixed with req
     * @return The new request id
     */
    @JvmStatic
    @JvmOverloads
    fun generateRequestId(
        existingIdSet: Set<String> = emptySet(),
    ): String {
        // Retries until the candidate is absent from existingIdSet. With the default empty set,
        // the loop always ends after one pass.
        var newId: String
        do {
            // The returned id is not added to existingIdSet, so callers that generate several ids
            // in a row must add each one themselves to keep them distinct.
            newId = PREFIX_REQUEST + generateIdString()
        } while (existingIdSet.contains(newId))
        return newId
    }

    /**
     * Returns a bare String, while generateTypedApplicationId wraps the same shape of value in
     * ApplicationId.
     */
    fun generateApplicationId() = PREFIX_APPLICATION + generateIdString()

    fun generateTypedApplicationId() = ApplicationId(PREFIX_APPLICATION + generateIdString())

    fun generateWorkspaceId() = WorkspaceId(PREFIX_WORKSPACE + generateIdString())

    fun generateTableId() = TableId(PREFIX_TABLE + generateIdString())

    @Deprecated(
        "Should generate typed row id instead.",
        ReplaceWith("generateTypedRowId()", imports = emptyArray()),
    )
    /**
     * Yields the same "rec" string that generateTypedRowId wraps in RowId. Only the return type
     * differs.
     */
    fun generateRowId() = PREFIX_ROW + generateIdString()

    fun generateTypedRowId() = RowId(PREFIX_ROW + generateIdString())

    @JvmStatic
    fun generateAttachmentId() = PREFIX_ATTACHMENT + generateIdString()

    @JvmStatic
    fun generateTypedAttachmentId() = AttachmentId(generateAttachmentId())

    /**
     * Generates a 14 length random alphanumeric id prefixed with sel
     * @return The new choice id (select option choice) that can be assigned to a select cell, etc
     */
    @JvmStatic
    fun generateChoiceId() = PREFIX_CHOICE + generateIdString()

    /**
     * Generates a 14 length random alphanumeric id prefixed with usr
     * @return The new user id
     */
    fun generateUserId() = UserId(PREFIX_USER + generateIdString())

    /**
     * Has no matching is* predicate in this object, so sort ids cannot be recognized here.
     */
    fun generateSortId() = PREFIX_SORT + generateIdString()

    fun generateGroupLevelId() = PREFIX_GROUP_LEVEL + generateIdString()

    /**
     * Satisfies AirtableIdGenerator.generateFilterId. The result starts with "flt" and therefore
     * passes isFilterId.
     */
    override fun generateFilterId() = PREFIX_FILTER + generateIdString()

    /**
     * Satisfies AirtableIdGenerator.generateRowCommentId by wrapping a "com" id in CommentId,
     * which isCommentId then recognizes.
     */
    override fun generateRowCommentId() = CommentId(PREFIX_COMMENT + generateIdString())

    @JvmStatic
    fun generateMentionId() = PREFIX_MENTION + generateIdString()

    fun generatePageLoadId() = PREFIX_PAGE_LOAD + generateIdString()

    fun generateQueryId() = QueryId(PREFIX_QUERY + generateIdString())

    fun generatePageElementOutputId() = PageElementOutputId(PREFIX_PAGE_ELEMENT_OUTPUT + generateIdString())

    fun generateColumnId() = ColumnId(PREFIX_COLUMN + generateIdString())

    /**
     * PageElementId is nested in LayoutNodeId, so the "pel" id is returned as that nested type.
     */
    fun generatePageElementId() = LayoutNodeId.PageElementId(PREFIX_PAGE_ELEMENT + generateIdString())

    fun generatePageId() = PageId(PREFIX_PAGE + generateIdString())

    fun generatePageBundleId() = PageBundleId(PREFIX_PAGE_BUNDLE + generateIdString())

    fun generateEnterpriseAccountId() = EnterpriseAccountId(PREFIX_ENTERPRISE + generateIdString())

    fun generateEnterpriseColorId() = EnterpriseColorId(PREFIX_ENTERPRISE_COLOR + generateIdString())

    fun generateViewId() = ViewId(PREFIX_VIEW + generateIdString())

    fun generateViewSectionId() = ViewSectionId(PREFIX_VIEW_SECTION + generateIdString())

    /**
     * Generates a random alphanumeric id of fixed length, WITHOUT any table/row id prefix.
     */
    @JvmStatic
    fun generateUntypedId(): String {
        // The result has no prefix, so it is 14 characters. It can still begin with a real prefix
        // such as "rec" (a chance of 1 in 62^3), in which case an is* check would return true.
        return generateIdString()
    }

    private fun generateIdString(): String {
        // Creates a fresh SecureRandom on every call and keeps none in the object, so concurrent
        // callers do not share a generator instance.
        val static = SecureRandom()

        // Maps each index 0..13 to one randomly chosen character, then joinToString("")
        // concatenates them with no separator. That gives 62^14 possible strings.
        return (0 until ID_LENGTH).map {
            POSSIBLE_ID_CHARS[static.nextInt(POSSIBLE_ID_CHARS.length)]
        }.joinToString("")
    }
}
