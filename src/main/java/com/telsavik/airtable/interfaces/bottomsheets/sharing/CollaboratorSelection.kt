/*
 * Holds chosen collaborators as separate sets of emails, group IDs and user IDs; each set starts
 * empty and ignores duplicates.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId

internal data class CollaboratorSelection(
    val emailAddresses: Set<String> = emptySet(),
    val groupIds: Set<UserGroupId> = emptySet(),
    val userIds: Set<UserId> = emptySet(),
)
