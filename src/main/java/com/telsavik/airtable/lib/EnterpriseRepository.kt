/*
 * Exposes enterprise account user and user-group ids, fetched either as an Rx Single or by
 * suspending. It also offers synchronous lookups of single users and groups by id.
 */
package com.telsavik.airtable.lib

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.model.lib.EnterpriseUser
import com.telsavik.airtable.model.lib.EnterpriseUserGroup
import io.reactivex.Single

public interface EnterpriseRepository {
    public fun getEnterpriseAccountUserIds(enterpriseAccountId: EnterpriseAccountId): Single<List<UserId>>

    public suspend fun suspendGetEnterpriseAccountUserIds(enterpriseAccountId: EnterpriseAccountId): List<UserId>

    public suspend fun suspendGetEnterpriseUserGroupIds(enterpriseAccountId: EnterpriseAccountId): List<UserGroupId>

    /**
     * Synchronous lookup that makes no request, so a null result is possible and callers need a
     * fallback.
     */
    public fun getUser(userId: UserId): EnterpriseUser?

    public fun getUserGroup(userGroupId: UserGroupId): EnterpriseUserGroup?
}
