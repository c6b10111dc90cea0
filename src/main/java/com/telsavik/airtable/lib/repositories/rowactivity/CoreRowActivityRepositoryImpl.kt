/*
 * Keeps each row's loaded activity in an in-memory map inside a state flow keyed by row. Callers
 * use it to read comments, look up commenter details and patch one row's activity in place. Every
 * write goes through update on the flow, so each change swaps in a whole new map that collectors
 * receive as a fresh value. Both reset hooks inherited from the application-aware base class empty
 * the map.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.airtable.model.lib.rowactivity.RowActivityUserInfo
import com.telsavik.airtable.model.lib.rowactivity.RowComment
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class CoreRowActivityRepositoryImpl @Inject constructor(
    scope: CoroutineScope,
    private val userSessionRepository: UserSessionRepository,
    coreApplicationRepository: CoreApplicationRepository,
) : ApplicationAwareCoreRepository(scope, userSessionRepository, coreApplicationRepository), CoreRowActivityRepository {
    /**
     * Starts empty. A row is absent until its activity is stored here, and the updates below only
     * change rows that are already present.
     */
    override val rowActivityByRowKey = MutableStateFlow<Map<RowKey, RowActivity>>(emptyMap())

    override fun getRowCommentOrNull(rowKey: RowKey, rowCommentId: String): RowComment? {
        // Yields null when the row has no cached activity, when the id is unknown, or when the
        // item under that id is a kind of activity other than a comment.
        return getRowActivityOrNull(rowKey)?.itemsById?.get(rowCommentId) as? RowComment
    }

    override fun clearOnApplicationChange() {
        clear()
    }

    override fun clearOnSessionReset() {
        clear()
    }

    private fun clear() {
        rowActivityByRowKey.update { emptyMap() }
    }

    override fun updateRowActivityIfPresent(rowKey: RowKey, block: (RowActivity) -> RowActivity) {
        rowActivityByRowKey.update {
            // A row with no entry is not created, and the map is returned unchanged. Because
            // update retries on contention, block may run more than once, so it should have no
            // side effects.
            it[rowKey]?.let { rowActivity -> it + (rowKey to block(rowActivity)) } ?: it
        }
    }

    override fun getUserInfo(rowKey: RowKey, userId: String): RowActivityUserInfo? {
        // Details stored with the row take precedence. The current session's user list is the
        // fallback when the row is not cached or does not list this user.
        return rowActivityByRowKey.value[rowKey]
            ?.userInfoByUserId?.get(UserId(userId))
            ?: getUserInfoFromSession(userId)
    }

    private fun getUserInfoFromSession(userId: String): RowActivityUserInfo? {
        // Null when the session does not know the user, which makes the whole lookup return null.
        val basicUser = userSessionRepository.getCurrentUserSession().usersById[userId]
        return basicUser?.let {
            RowActivityUserInfo(
                id = UserId(userId),
                name = basicUser.name,
                profilePicUrl = basicUser.profilePicUrl,
            )
        }
    }
}
