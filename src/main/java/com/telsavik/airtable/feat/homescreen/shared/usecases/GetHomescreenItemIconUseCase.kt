/*
 * Chooses the icon for each kind of homescreen item. Bases and interfaces share one rule: a
 * recognized icon name becomes a drawable, and anything else becomes letters taken from the item's
 * name. In both cases the color comes from the base, so an interface is shown in its parent base's
 * color. Workspaces get one fixed drawable on light gray, whatever the workspace's data.
 */
package com.telsavik.airtable.feat.homescreen.shared.usecases

import com.telsavik.airtable.android.core.lib.utils.ApplicationTextIconUtils
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.feat.homescreen.shared.models.HomescreenItemIcon
import com.telsavik.airtable.feat.homescreen.shared.models.IconContent
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationIcon
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata

import dagger.Reusable

import javax.inject.Inject

@Reusable
class GetHomescreenItemIconUseCase @Inject constructor(
    private val getApplicationColorDefinition: GetApplicationColorDefinitionUseCase,
) {
    operator fun invoke(application: Application): HomescreenItemIcon {
        return HomescreenItemIcon(
            content = getAppIconContent(application),
            color = getApplicationColorDefinition(application),
        )
    }

    /**
     * Content comes from the interface's own icon and name, while the color is resolved from the
     * passed base.
     */
    operator fun invoke(pageBundleMetadata: PageBundleMetadata, application: Application): HomescreenItemIcon {
        return HomescreenItemIcon(
            content = getPageBundleIconContent(pageBundleMetadata),
            color = getApplicationColorDefinition(application),
        )
    }

    operator fun invoke(workspace: Workspace): HomescreenItemIcon {
        return HomescreenItemIcon(
            content = IconContent.Drawable(R.drawable.ic_users_three),
            color = ApplicationColor.GRAY_LIGHT,
        )
    }

    private fun getAppIconContent(application: Application): IconContent {
        return getIconContent(application.icon, application.name)
    }

    private fun getPageBundleIconContent(pageBundleMetadata: PageBundleMetadata): IconContent {
        return getIconContent(pageBundleMetadata.icon, pageBundleMetadata.name)
    }

    private fun getIconContent(iconName: String?, name: String): IconContent {
        // Whatever ApplicationIcon.fromString returns for the possibly null name is kept only if
        // it is not UNKNOWN. An unrecognized name therefore falls through to the text branch.
        val icon = iconName
            .let(ApplicationIcon::fromString)
            .takeIf { it != ApplicationIcon.UNKNOWN }
        return if (icon != null) {
            IconContent.Drawable(icon.iconRes)
        } else {
            // The letters come from ApplicationTextIconUtils using only the name, so a base and an
            // interface with the same name and no recognized icon show the same letters.
            IconContent.Text(letters = ApplicationTextIconUtils.getLettersForAppIcon(name))
        }
    }
}
