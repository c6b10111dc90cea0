/*
 * Builds the featured-template entries for the create-application bottom sheet from the template
 * data held in the session. Featured template ids are looked up in the metadata map, and ids
 * without metadata are dropped without notice. Each remaining template becomes a Template action
 * whose icon comes from its shared application record. Running an action first resets the
 * session's active models to the template and its application, then passes a workspace id and the
 * caller's intent stream to the bottom sheet delegate. With no template data the result is an
 * empty list.
 */
package com.telsavik.airtable.activity.homescreen.services

import com.telsavik.airtable.activity.homescreen.bottomsheet.createapplication.CreateApplicationBottomSheetDelegate
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateApplicationBottomSheetAction
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.android.core.lib.utils.ApplicationTextIconUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class CreateFeaturedTemplateListUseCase @Inject constructor(
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val sessionManager: MobileSessionManager,
) {

    operator fun invoke(
        callbacks: CreateApplicationBottomSheetDelegate,
        mutableIntentKeyStream: MutableSharedFlow<IntentKey>
    ): List<CreateApplicationBottomSheetAction.Template> {
        val templateData = sessionManager.session.templateData ?: return emptyList()
        return templateData.featuredCategory.templateIds
            .mapNotNull { templateId -> templateData.templateMetadataById[templateId] }
            .map { template ->
                val applicationColorDefinition = ApplicationColor.fromString(template.sharedApplicationRecord.color)
                // The feature flag is read for each template while the list is built, not when the
                // action later runs.
                CreateApplicationBottomSheetAction.Template(
                    title = template.sharedApplicationRecord.name,
                    subtitle = template.snippet,
                    iconInfo = HomescreenListItem.IconInfo(
                        iconName = template.sharedApplicationRecord.icon,
                        fallbackDisplayText = ApplicationTextIconUtils.getLettersForAppIcon(
                            template.sharedApplicationRecord.name
                        ),
                        shouldRenderRefreshedIcon = featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_APPLICATION_ICONS_REFRESH),
                        colorDefinition = applicationColorDefinition,
                    ),
                    onAction = {
                        prepareForTemplatePreview(
                            templateId = template.id,
                            templateApplication = template.sharedApplicationRecord
                        )

                        val workspaceId = template.sharedApplicationRecord.workspaceId
                        // Fall back to a freshly generated workspace id when the template has none
                        callbacks.onTemplateClicked(
                            workspaceId = if (workspaceId.isNullOrEmpty()) AirtableModelId.create<WorkspaceId>()
                            else workspaceId.assertModelIdType<WorkspaceId>(),
                            mutableIntentKeyStream = mutableIntentKeyStream
                        )
                    },
                )
            }
    }

    /**
     * Active models are cleared before the template and its application are set, so the two
     * setters are applied after the reset instead of being undone by it.
     */
    private fun prepareForTemplatePreview(templateId: String, templateApplication: Application) {
        sessionManager.clearAllActiveModels()
        sessionManager.setActiveTemplate(templateId)
        sessionManager.setActiveApplication(templateApplication)
    }
}
