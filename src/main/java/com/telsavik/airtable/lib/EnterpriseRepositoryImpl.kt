/*
 * Fetches the user and user-group lists of an enterprise account over HTTP and caches them per
 * account id. Each fetched user and group is also indexed by its own id. The suspend methods check
 * the per-account cache first. Otherwise they request, store the id list and fill the by-id maps.
 * getUser and getUserGroup only read those maps, so they return null until a fetch that includes
 * that id has succeeded. HTTP failures are published and turned into an empty list.
 */
package com.telsavik.airtable.lib

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.adapter.modeladapters.enterprise.toAppModel
import com.telsavik.airtable.model.lib.EnterpriseUser
import com.telsavik.airtable.model.lib.EnterpriseUserGroup
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.lib.client.delegates.EnterpriseAirtableHttpClientDelegate
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxSingle

@Singleton
public class EnterpriseRepositoryImpl @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) : EnterpriseRepository {
    /**
     * Per-account id lists; an entry exists only after a successful request, and it is never
     * refreshed once stored.
     */
    private val enterpriseAccountUsersByAccountId: MutableMap<EnterpriseAccountId, List<UserId>> = mutableMapOf()
    private val enterpriseUserGroupsByAccountId: MutableMap<EnterpriseAccountId, List<UserGroupId>> = mutableMapOf()

    /**
     * Filled only as a side effect of the account fetches above; nothing else adds or removes
     * entries.
     */
    private val usersById: MutableMap<UserId, EnterpriseUser> = mutableMapOf()
    private val userGroupsById: MutableMap<UserGroupId, EnterpriseUserGroup> = mutableMapOf()

    /**
     * Each subscription runs the suspend version, so a repeat subscription is served from the
     * cache once a fetch has succeeded.
     */
    override fun getEnterpriseAccountUserIds(enterpriseAccountId: EnterpriseAccountId): Single<List<UserId>> {
        return rxSingle { suspendGetEnterpriseAccountUserIds(enterpriseAccountId) }
    }

    override suspend fun suspendGetEnterpriseAccountUserIds(enterpriseAccountId: EnterpriseAccountId): List<UserId> {
        enterpriseAccountUsersByAccountId[enterpriseAccountId]?.let { return it }
        // Failed requests are not cached, so a later call retries
        return try {
            // Only an AirtableHttpException is caught here; the id list is cached before the users
            // are indexed.
            val users = airtableHttpClient.getUserInfoForAddingGroupMember(enterpriseAccountId).users
            val userIds = users.map { user -> user.id }
            enterpriseAccountUsersByAccountId[enterpriseAccountId] = userIds
            users.forEach { user ->
                usersById[user.id] = user.toAppModel()
            }
            userIds
        } catch (e: AirtableHttpException) {
            genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(e)
            // An empty result after a failure looks the same as an account that has no users.
            emptyList()
        }
    }

    override suspend fun suspendGetEnterpriseUserGroupIds(enterpriseAccountId: EnterpriseAccountId): List<UserGroupId> {
        enterpriseUserGroupsByAccountId[enterpriseAccountId]?.let { return it }
        // Failed requests are not cached, so a later call retries
        return try {
            // The injected client must also be an EnterpriseAirtableHttpClientDelegate; otherwise
            // the cast throws ClassCastException, which the handler below does not catch.
            val userGroups = (airtableHttpClient as EnterpriseAirtableHttpClientDelegate).getUserGroups(enterpriseAccountId).userGroups
            val userGroupIds = userGroups.map { userGroupInformation -> userGroupInformation.id }
            enterpriseUserGroupsByAccountId[enterpriseAccountId] = userGroupIds
            userGroups.forEach { userGroupInformation ->
                userGroupsById[userGroupInformation.id] = userGroupInformation.toAppModel()
            }
            userGroupIds
        } catch (e: AirtableHttpException) {
            genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(e)
            emptyList()
        }
    }

    /**
     * Returns a user only if some earlier account fetch included it.
     */
    override fun getUser(userId: UserId): EnterpriseUser? {
        return usersById[userId]
    }

    override fun getUserGroup(userGroupId: UserGroupId): EnterpriseUserGroup? {
        return userGroupsById[userGroupId]
    }
}
