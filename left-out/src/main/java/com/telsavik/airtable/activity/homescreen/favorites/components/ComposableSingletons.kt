/*
 * Two shared composable lambdas each render HomeFavoriteGridItem with a fixed sample item: the
 * first a page bundle, the second an application. Both pass previewDummy() as the interaction
 * callback and a Sentry-tagged Modifier. Each lambda is built once as a field, so every caller
 * reuses the same instance.
 */
package com.telsavik.airtable.activity.homescreen.favorites.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.PermissionLevel
import io.sentry.compose.SentryModifier.sentryTag
import java.time.Instant

/**
 * The integer key given to composableLambdaInstance matches the number in the field name, and
 * false marks the lambda as untracked.
 */
@kotlin.jvm.JvmField
internal val lambda1056058523 = composableLambdaInstance(-1056058523, false, @Composable {
    // Instant.now() is read on each composition, so the timestamp changes whenever this lambda
    // recomposes.
    val item = HomescreenListItem.PageBundle(
        "3",
        "My Interface",
        Instant.now(),
        false,
        HomescreenListItem.DisplayIcon(
            HomescreenListItem.IconInfo(
                R.drawable.ic_ambulance,
                null,
                "",
                false,
                ApplicationColor.RED_DUSTY
            )
        ),
        "2",
    )

    HomeFavoriteGridItem(
        item = item,
        interactionCallback = previewDummy(),
        modifier = Modifier
            .sentryTag("<anonymous>")
    )
})

@kotlin.jvm.JvmField
internal val lambda145060977 = composableLambdaInstance(145060977, false, @Composable {
    // Named arguments leave the unnamed IconInfo fields at their defaults, unlike the first item,
    // which passes every field by position.
    HomeFavoriteGridItem(
        item = HomescreenListItem.Application(
            id = "id",
            name = "Homescreen Item",
            lastVisitedAt = Instant.now(),
            favorite = true,
            displayIcon = HomescreenListItem.DisplayIcon(
                info = HomescreenListItem.IconInfo(
                    iconEmoji = "umbrella",
                    color = ApplicationColor.YELLOW,
                    name = "Test",
                )
            ),
            permissionLevel = PermissionLevel.READ,
        ),
        interactionCallback = previewDummy(),
        modifier = Modifier
            .sentryTag("<anonymous>")
    )
})
