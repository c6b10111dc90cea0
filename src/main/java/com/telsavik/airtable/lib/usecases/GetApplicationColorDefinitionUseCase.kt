/*
 * Resolves the color definition for an application or a page bundle, and both invoke overloads
 * funnel into the same private lookup. An enterprise color is chosen only when an enterprise color
 * id is present, the enterprise colors feature flag is on and the current user session holds a
 * color with that id. Otherwise the plain color name is parsed through
 * ApplicationColor.fromString.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.EnterpriseColor
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject

class GetApplicationColorDefinitionUseCase @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    private val featureFlagDataProvider: FeatureFlagDataProvider
) {
    operator fun invoke(application: Application): ApplicationColorDefinition =
        getApplicationColorDefinition(application.color, application.enterpriseColorId)

    operator fun invoke(pageBundleMetadata: PageBundleMetadata): ApplicationColorDefinition =
        getApplicationColorDefinition(pageBundleMetadata.color, pageBundleMetadata.enterpriseColorId)

    /**
     * The enterprise definition takes precedence, and the default name is parsed only when the
     * enterprise lookup yields null.
     */
    private fun getApplicationColorDefinition(
        defaultColorName: String,
        enterpriseColorId: EnterpriseColorId?,
    ): ApplicationColorDefinition {
        val enterpriseColorDefinitionOrNull = getEnterpriseColorDefinitionOrNull(enterpriseColorId)
        return when {
            enterpriseColorDefinitionOrNull != null -> enterpriseColorDefinitionOrNull
            else -> getDefaultColorDefinition(defaultColorName)
        }
    }

    private fun getEnterpriseColorDefinitionOrNull(enterpriseColorId: EnterpriseColorId?): ApplicationColorDefinition? {
        var definition: EnterpriseColor? = null
        // takeIf turns the id into null when the feature flag is off, so the session is never read
        // and the default color wins even if a matching enterprise color exists.
        val usableEnterpriseColorId = enterpriseColorId?.takeIf {
            featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_ENTERPRISE_COLORS)
        }
        // Enterprise colors may belong to any of the user's enterprise accounts,
        // so we have to iterate through all of them to find the matching color id
        usableEnterpriseColorId?.let {
            // Accounts are scanned in the map's iteration order. The first account containing the
            // id wins and break ends the search, so the same id in a later account is ignored.
            for (enterpriseColors in userSessionRepository.getCurrentUserSession().enterpriseColorsByEnterpriseAccountId.values) {
                val color = enterpriseColors.firstOrNull { enterpriseColor ->
                    enterpriseColor.id == it
                }
                if (color != null) {
                    definition = color
                    break
                }
            }
        }
        // Stays null when the id is null, the flag is off or no account holds a color with that
        // id.
        return definition
    }

    private fun getDefaultColorDefinition(defaultColorName: String): ApplicationColorDefinition =
        ApplicationColor.fromString(defaultColorName)
}
