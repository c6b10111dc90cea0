/*
 * Builds enterprise color palettes for an application when the ANDROID_ENTERPRISE_COLORS user flag
 * is on. It resolves the application's workspace, finds the application's enterprise account and
 * that account's root, and reads each account's colors from the current user session. Each account
 * with colors becomes a named palette, and accounts without colors are skipped.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.EnterpriseAccount
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.usersession.UserSessionRepository

import javax.inject.Inject

class GetAvailableEnterpriseColorsUseCase @Inject constructor(
	private val userSessionRepository: UserSessionRepository,
	private val workspaceRepository: WorkspaceRepository,
	private val featureFlagDataProvider: FeatureFlagDataProvider,
) {
	/**
	 * Returns an empty list when the flag is off. Otherwise it returns one palette per associated
	 * account that has colors, in the order given by getAssociatedEnterpriseAccounts.
	 */
	operator fun invoke(application: Application): List<ColorPalette> {
		return if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_ENTERPRISE_COLORS)) {
			getAssociatedEnterpriseAccounts(application).mapNotNull {
				getColorPalette(it)
			}
		} else {
			// If the feature flag is not enabled, then we don't render any enterprise colors.
			emptyList()
		}
	}

	/**
	 * A null id gives null without reading the session, and an id missing from the session's
	 * enterpriseAccountsById map also gives null.
	 */
	private fun getEnterpriseAccountOrNull(enterpriseAccountId: EnterpriseAccountId?): EnterpriseAccount? {
		return enterpriseAccountId?.let {
			userSessionRepository.getCurrentUserSession().enterpriseAccountsById[it]
		}
	}

	private fun getAssociatedEnterpriseAccounts(application: Application): List<EnterpriseAccount> {
		// Without a workspaceId the workspace stays null and is passed as null to
		// getEnterpriseAccountId.
		val workspace = application.workspaceId
			?.let { workspaceRepository.getWorkspace(it.assertModelIdType(WorkspaceId::class.java).value) }
		val enterpriseAccount = getEnterpriseAccountOrNull(
				application.getEnterpriseAccountId(workspace)
			)
		// The root is found only when the application's own account resolved, since a null account
		// makes the root id null too.
		val rootEnterpriseAccount = getEnterpriseAccountOrNull(enterpriseAccount?.rootEnterpriseAccountId)
		val requestedAccount = enterpriseAccount ?: rootEnterpriseAccount
		// Dropping the root when it matches the requested account avoids a duplicate. Account B
		// with root A yields [B, A], account A that is its own root yields [A], and no account
		// yields an empty list.
		val applicableRootAccount = rootEnterpriseAccount
			?.takeUnless { it.id == requestedAccount?.id }
		return listOfNotNull(enterpriseAccount, applicableRootAccount)
	}

	/**
	 * Returns null, which mapNotNull then skips, when the session holds no color list for this
	 * account id. The palette is named with the account's plain name.
	 */
	private fun getColorPalette(enterpriseAccount: EnterpriseAccount): ColorPalette? {
		val colors = userSessionRepository.getCurrentUserSession().enterpriseColorsByEnterpriseAccountId[
				enterpriseAccount.id
			]
			?: return null
		return ColorPalette(
			name = DisplayableStringResource.WithPlainString(enterpriseAccount.name),
			colors = colors,
		)
	}
}
