/*
 * Turns homescreen display entries for applications, workspaces and page bundles into UI list
 * items. Each converter receives the model objects the caller has already looked up as nullable
 * arguments, and returns null when a required one is missing so the caller can drop that entry.
 * Application and page bundle items get a single icon, while workspace items get a set of child
 * application icons or a fallback drawable. The icon refresh flag is passed through to each icon,
 * except for the workspace fallback icon, which always sets it to false.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.ext

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.recentapplications.models.ApplicationWithColorDefinition
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata

private const val MAX_DISPLAYABLE_ICONS_FOR_WORKSPACE = 6

/**
 * Maps a [HomescreenForDisplayItem.Application] to [HomescreenListItem.Application] using the associated
 * [application] and [colorDefinition]; returns null if either of them is missing.
 */
fun HomescreenForDisplayItem.Application.toUiItem(
    application: Application?,
    colorDefinition: ApplicationColorDefinition?,
    isFavorite: Boolean = false,
    isApplicationIconRefreshEnabled: Boolean,
): HomescreenListItem? {
    if (application == null || colorDefinition == null) return null
    val id = application.id
    val name = application.name
    val timestamp = timestamp
    val icon = HomescreenListItem.DisplayIcon(
        iconInfo = application.toIconInfo(
            colorDefinition,
            isApplicationIconRefreshEnabled,
        ),
    )
    // A missing permission level falls back to READ, so the list item never carries a null
    // permission.
    val currentUserEffectivePermissionLevel = application.currentUserEffectivePermissionLevel ?: PermissionLevel.READ

    return HomescreenListItem.Application(
        id,
        name,
        timestamp,
        isFavorite,
        icon,
        currentUserEffectivePermissionLevel
    )
}

/**
 * Maps a [HomescreenForDisplayItem.Workspace] to [HomescreenListItem.Workspace] by combining its data with
 * the list of [childApplications] that sit in it
 *
 * The [HomescreenListItem.DisplayIcon] holds the icons of at most [MAX_DISPLAYABLE_ICONS_FOR_WORKSPACE] of the
 * [childApplications], or a default workspace icon if there are no child applications.
 */
fun HomescreenForDisplayItem.Workspace.toUiItem(
    workspace: Workspace?,
    childApplications: List<ApplicationWithColorDefinition>,
    isFavorite: Boolean,
    isApplicationIconRefreshEnabled: Boolean,
): HomescreenListItem? {
    // Only a missing workspace yields null; a workspace with no child applications is still shown,
    // using the fallback icon below.
    if (workspace == null) return null
    val icon = when {
        childApplications.isNotEmpty() -> {
            HomescreenListItem.DisplayIcon(
                icons = childApplications.take(MAX_DISPLAYABLE_ICONS_FOR_WORKSPACE).map {
                    it.application.toIconInfo(it.colorDefinition, isApplicationIconRefreshEnabled)
                }
            )
        }

        else -> HomescreenListItem.DisplayIcon(
            iconInfo = HomescreenListItem.IconInfo(
                clientDrawableRes = R.drawable.ic_users_three,
                iconName = null,
                fallbackDisplayText = workspace.name,
                shouldRenderRefreshedIcon = false,
                colorDefinition = ApplicationColor.UNKNOWN
            )
        )
    }

    val id = workspace.id
    val name = workspace.name
    val timestamp = timestamp

    return HomescreenListItem.Workspace(
        id,
        name,
        timestamp,
        isFavorite,
        icon,
        workspace.visibleApplicationOrder.map {
            // Null or empty entries are not dropped but replaced by an id from
            // AirtableModelId.create, so the result keeps the same length and positions as
            // visibleApplicationOrder; non-empty entries are checked through assertModelIdType.
            if (!it.isNullOrEmpty()) it.assertModelIdType<ApplicationId>() else AirtableModelId.create<ApplicationId>()
        }
    )
}

/**
 * Builds a page bundle list item, or null when the metadata or the color definition is missing.
 * Its own id and the parent application id are flattened to string values, and the icon uses the
 * bundle's icon name with the bundle name as fallback text.
 */
fun HomescreenForDisplayItem.PageBundle.toUiItem(
    pageBundleMetadata: PageBundleMetadata?,
    colorDefinition: ApplicationColorDefinition?,
    isFavorite: Boolean,
    isApplicationIconRefreshEnabled: Boolean,
): HomescreenListItem? {
    if (pageBundleMetadata == null || colorDefinition == null) return null

    val id = id
    val name = pageBundleMetadata.name
    val timestamp = timestamp

    return HomescreenListItem.PageBundle(
        id = id.stringValue,
        name = name,
        timestamp = timestamp,
        isFavorite = isFavorite,
        displayIcon = HomescreenListItem.DisplayIcon(
            iconInfo = HomescreenListItem.IconInfo(
                clientDrawableRes = R.drawable.ic_users_three,
                iconName = pageBundleMetadata.icon,
                fallbackDisplayText = name,
                shouldRenderRefreshedIcon = isApplicationIconRefreshEnabled,
                colorDefinition = colorDefinition,
            ),
        ),
        parentApplicationId = pageBundleMetadata.applicationId.stringValue,
    )
}

/**
 * Shared by the application and workspace converters; it passes no clientDrawableRes, so the icon
 * rests on the application's icon name, with its name as fallback text.
 */
private fun Application.toIconInfo(
    colorDefinition: ApplicationColorDefinition,
    isApplicationIconRefreshEnabled: Boolean
) = HomescreenListItem.IconInfo(
    iconName = icon,
    fallbackDisplayText = name,
    shouldRenderRefreshedIcon = isApplicationIconRefreshEnabled,
    colorDefinition = colorDefinition
)
