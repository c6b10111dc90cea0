/*
 * Recognises and creates element ids of the form three-letter type prefix followed by a random
 * body. The is*Id checks only test the prefix: a null id gives false, and length and characters
 * are not checked, so "tblX" counts as a table id. The generate*Id functions append a 14-character
 * body from generateIdString, producing ids such as a row id of "rec" plus 14 characters, 17 in
 * all. @JvmStatic marks which members Java callers can reach without INSTANCE.
 */
package com.telsavik.airtable.corelib.routing

import java.security.SecureRandom

object AirtableElementUtils {
    private const val PREFIX_WORKSPACE = "wsp"
    private const val PREFIX_APPLICATION = "app"
    private const val PREFIX_TABLE = "tbl"
    const val PREFIX_VIEW_SECTION = "vsc"
    private const val PREFIX_VIEW = "viw"
    private const val PREFIX_RECORD = "rec"
    private const val PREFIX_COLUMN = "fld"
    private const val PREFIX_REQUEST = "req"
    private const val PREFIX_COMMENT = "com"
    private const val PREFIX_SORT = "srt"
    private const val PREFIX_FILTER = "flt"
    private const val PREFIX_SELECT = "sel"
    private const val PREFIX_USER = "usr"
    private const val PREFIX_USER_GROUP = "ugp"
    private const val PREFIX_ATTACHMENT = "att"
    private const val PREFIX_MENTION = "men"
    private const val PREFIX_INVITE = "inv"
    private const val PREFIX_GROUP_LEVEL = "glv"
    /**
     * 62 characters: upper case, lower case and digits.
     */
    private const val POSSIBLE_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /**
     * With 62 choices per position, a body has 62^14 possible values.
     */
    private const val ID_LENGTH = 14

    /**
     * Prefixes are distinct three-letter strings, so an id matches at most one of these checks.
     */
    fun isWorkspaceId(elementId: String?) = elementId?.startsWith(PREFIX_WORKSPACE) == true

    fun isApplicationId(elementId: String?) = elementId?.startsWith(PREFIX_APPLICATION) == true

    fun isTableId(elementId: String?) = elementId?.startsWith(PREFIX_TABLE) == true

    fun isViewId(elementId: String?) = elementId?.startsWith(PREFIX_VIEW) == true

    fun isRecordId(elementId: String?) = elementId?.startsWith(PREFIX_RECORD) == true

    fun isColumnId(elementId: String?) = elementId?.startsWith(PREFIX_COLUMN) == true

    fun isCommentId(elementId: String?) = elementId?.startsWith(PREFIX_COMMENT) == true

    fun isAttachmentId(elementId: String?) = elementId?.startsWith(PREFIX_ATTACHMENT) == true

    @JvmStatic
    fun isUserId(userId: String?) = userId?.startsWith(PREFIX_USER) == true

    @JvmStatic
    fun isUserGroupId(userGroupId: String?) = userGroupId?.startsWith(PREFIX_USER_GROUP) == true

    @JvmStatic
    fun isInviteId(inviteId: String?) = inviteId?.startsWith(PREFIX_INVITE) == true

    @JvmStatic
    fun generateRequestId() = "$PREFIX_REQUEST${generateIdString()}"

    fun generateRowId() = "$PREFIX_RECORD${generateIdString()}"

    @JvmStatic
    fun generateAttachmentId() = "$PREFIX_ATTACHMENT${generateIdString()}"

    @JvmStatic
    fun generateSelectId() = "$PREFIX_SELECT${generateIdString()}"

    fun generateSortId() = "$PREFIX_SORT${generateIdString()}"

    fun generateGroupLevelId() = "$PREFIX_GROUP_LEVEL${generateIdString()}"

    @JvmStatic
    fun generateFilterId() = "$PREFIX_FILTER${generateIdString()}"

    fun generateMentionId() = "$PREFIX_MENTION${generateIdString()}"

    /**
     * Creates a new SecureRandom on each call, and nextInt(62) selects each of the 14 characters
     * independently and uniformly.
     */
    private fun generateIdString(): String {
        val secureRandom = SecureRandom()
        return (1..ID_LENGTH)
            .map { POSSIBLE_ID_CHARS[secureRandom.nextInt(POSSIBLE_ID_CHARS.length)] }
            .joinToString("")
    }
}
