/*
 * Contract for adding and removing, in one call, the enterprise account ids where the user holds a
 * restricted license.
 */
package com.telsavik.airtable.usersession.plugins

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId

public interface UpdateUserSessionDelegate {
	public fun updateEnterpriseAccountIdsWhereUserHasRestrictedLicense(
		enterpriseAccountIdsToAdd: Collection<EnterpriseAccountId>,
		enterpriseAccountIdsToRemove: Collection<EnterpriseAccountId>,
	)
}
