/*
 * Defines the three kinds of Homescreen list entry (workspace, application and page bundle), which
 * share an id, name, timestamp, favorite flag, string resources and icon data. Each entry carries
 * a DisplayIcon, which wraps one or more IconInfo values and works out once how to split them into
 * grid rows. When it is composed, IconInfo chooses between a refreshed drawable icon, a legacy
 * font glyph, a client drawable and fallback letters. Building a DisplayIcon from an empty list
 * throws.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.ApplicationTextIconUtils
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.ApplicationIcon
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.util.ApplicationLegacyFontIconUtils
import java.time.Instant

/**
 * Row width used when the icon count is odd or exactly six; other even counts use rows of two
 * instead.
 */
private const val MAX_ICONS_IN_GRID_ROW = 3
/**
 * Used only as one chunking case; nothing here limits how many icons a DisplayIcon holds.
 */
private const val MAX_DISPLAYABLE_ICONS_IN_GRID = 6

/**
 * Items that can be shown in the Recent Applications section of the Homescreen.
 */
sealed interface HomescreenListItem {
    /**
     * Key identifying this item in the list.
     */
    val key: String

    val id: String
    val name: String
    val timestamp: Instant

    val isFavorite: Boolean

    @get:StringRes
    val itemTypeNameRes: Int

    @get:StringRes
    val lastOpenedPlaceholderTextRes: Int

    val displayIcon: DisplayIcon

    /**
     * Data for a single icon shown in a list item.
     */
    data class IconInfo(
        @DrawableRes private val clientDrawableRes: Int? = null,
        private val iconName: String?,
        private val fallbackDisplayText: String,
        /**
         * If this value is `true`, [iconName] is rendered through [ApplicationIcon.fromString],
         * otherwise through [ApplicationLegacyFontIconUtils.getAnnotatedStringForIcon].
         */
        private val shouldRenderRefreshedIcon: Boolean,
        val colorDefinition: ApplicationColorDefinition,
    ) {
        sealed interface IconType {
            data class FontIcon(val text: AnnotatedString) : IconType
            data class TextIcon(val text: String) : IconType
            data class LocalIcon(@DrawableRes val iconRes: Int) : IconType
        }

        /**
         * Returns the [IconType] that should be displayed for this list item
         */
        @Composable
        fun getRenderableIcon(): IconType = when {
            // A non-empty icon name takes priority over a client drawable, and a client drawable
            // takes priority over letters derived from the fallback text.
            iconName.isNotNullOrEmpty() -> {
                if (shouldRenderRefreshedIcon) {
                    IconType.LocalIcon(ApplicationIcon.fromString(iconName).iconRes)
                } else {
                    IconType.FontIcon(ApplicationLegacyFontIconUtils.getAnnotatedStringForIcon(iconName.orEmpty()))
                }
            }
            clientDrawableRes != null -> IconType.LocalIcon(clientDrawableRes)
            else -> IconType.TextIcon(ApplicationTextIconUtils.getLettersForAppIcon(fallbackDisplayText))

        }
    }

    data class Workspace(
        override val id: String,
        override val name: String,
        override val timestamp: Instant,
        override val isFavorite: Boolean = false,
        override val displayIcon: DisplayIcon,
        val visibleApplicationOrder: List<ApplicationId>,
    ) : HomescreenListItem {
        override val key = id

        @StringRes
        override val lastOpenedPlaceholderTextRes = R.string.homescreen_workspace_recent_last_opened

        @StringRes
        override val itemTypeNameRes = R.string.homescreen_type_workspace
    }

    data class Application(
        override val id: String,
        override val name: String,
        override val timestamp: Instant,
        override val isFavorite: Boolean = false,
        override val displayIcon: DisplayIcon,
        val currentUserEffectivePermissionLevel: PermissionLevel,
    ) : HomescreenListItem {
        override val key = id

        @StringRes
        override val lastOpenedPlaceholderTextRes = R.string.homescreen_application_recent_last_opened

        @StringRes
        override val itemTypeNameRes = R.string.homescreen_type_application
    }

    data class PageBundle(
        override val id: String,
        override val name: String,
        override val timestamp: Instant,
        override val isFavorite: Boolean = false,
        override val displayIcon: DisplayIcon,
        val parentApplicationId: String,
    ) : HomescreenListItem {
        /**
         * Joins the bundle id with its parent application id, so the same bundle id under two
         * applications gives two distinct list keys, for example "pb1-app1" and "pb1-app2".
         */
        override val key = "$id-$parentApplicationId"

        @StringRes
        override val lastOpenedPlaceholderTextRes = R.string.homescreen_pagebundle_recent_last_opened

        @StringRes
        override val itemTypeNameRes = R.string.homescreen_type_pagebundle
    }

    /**
     * Representative of the data that will be displayed in the icon region of each list item.
     */
    data class DisplayIcon(private val icons: List<IconInfo>) {
        val defaultIcon: IconInfo

        val canDisplayAsGrid: Boolean
        val chunkedIconList: List<List<IconInfo>>

        /**
         * The three derived values are computed once from the constructor list. The secondary
         * constructor wraps a single IconInfo so that it passes the non-empty check.
         */
        init {
            // check throws IllegalStateException, so an empty icon list fails at construction.
            check(icons.isNotEmpty()) { "DisplayIcon must have at least one icon" }
            defaultIcon = icons.first()
            canDisplayAsGrid = icons.size > 1
            // Six icons give two rows of 3. Five give [3, 2], seven give [3, 3, 1], four give [2,
            // 2], eight give four rows of 2, and one icon gives a single row of 1.
            chunkedIconList = if ((icons.size == MAX_DISPLAYABLE_ICONS_IN_GRID) || (icons.size % 2 != 0)) {
                icons.chunked(MAX_ICONS_IN_GRID_ROW)
            } else {
                icons.chunked(2)
            }
        }

        constructor(iconInfo: IconInfo) : this(listOf(iconInfo))

        /**
         * Equality and hashing use only the icons list, and the derived values always follow from
         * that list.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayIcon) return false

            if (icons != other.icons) return false

            return true
        }

        override fun hashCode(): Int = icons.hashCode()
        override fun toString(): String = "DisplayIcon(icons=$icons)"
    }
}
