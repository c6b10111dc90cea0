package com.telsavik.airtable.model.lib.api

import android.text.TextUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.model.lib.BasicUser
import com.telsavik.airtable.model.lib.SessionUser
import com.telsavik.airtable.model.lib.UserGroup
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so MobileSession() is an empty session that still reports
 * isInitialized as true; only a session built with isInitialized = false, like EmptySession,
 * reports otherwise.
 */
data class MobileSession(
    val originatingUserRecord: SessionUser = SessionUser(),
    val secretSocketId: String = "",
    val socketServerBaseUrl: String = "",
    val applicationIds: Set<ApplicationId> = LinkedHashSet(),
    val usersById: Map<String, BasicUser> = LinkedHashMap(),
    val groupsById: Map<String, UserGroup> = LinkedHashMap(),
    val groupIdsThisSessionUserIsMemberOf: MutableSet<String> = LinkedHashSet(),
    val enabledFeatureNames: List<String> = emptyList(),
    val enabledEnterpriseFeatureNames: EnabledEnterpriseFeatureNames = EnabledEnterpriseFeatureNames(),
    val constants: ConstantContainer = ConstantContainer(),
    val enterpriseAccountsById: Map<EnterpriseAccountId, EnterpriseAccount> = emptyMap(),
    val enterpriseAccountIdsUserIsMemberOf: Set<String> = emptySet(),
    val enterpriseAccountIdsWhereUserHasRestrictedLicense: Set<EnterpriseAccountId> = emptySet(),
    val enterpriseColorsByEnterpriseAccountId: Map<EnterpriseAccountId, List<EnterpriseColor>> = emptyMap(),
    @Transient val isInitialized: Boolean = true,
) {
    /**
     * Declared in the body rather than the constructor, so templateData is left out of equals,
     * hashCode, toString and copy, and a copied session starts with null here.
     */
    @Transient
    var templateData: TemplateDataWrapper? = null

    /**
     * Always false when isUserIdPresent() is false; otherwise an id matches either the user's own
     * id or any group id, so "grpA" matches when the group set holds "grpA".
     */
    fun doesCollaboratorIdMatchActiveUser(collaboratorId: String?): Boolean =
        originatingUserRecord.isUserIdPresent() && (
            TextUtils.equals(collaboratorId, originatingUserRecord.id) ||
                    groupIdsThisSessionUserIsMemberOf.contains(collaboratorId))

    /**
     * Both limits fall back to 0 when not supplied.
     */
    @Serializable
    data class ConstantContainer(
        val maxAllowedTemplatesForNewUser: Int = 0,
        val minRequiredTemplatesForNewUser: Int = 0
    )

    /**
     * Differs from MobileSession() only in isInitialized being false.
     */
    companion object {
        // Placeholder session that is explicitly marked as not yet initialized
        @JvmStatic
        val EmptySession = MobileSession(isInitialized = false)
    }
}
