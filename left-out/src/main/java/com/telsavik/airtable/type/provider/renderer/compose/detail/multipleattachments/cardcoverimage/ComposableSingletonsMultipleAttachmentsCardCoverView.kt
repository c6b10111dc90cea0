/*
 * Keeps six composable lambdas as fields of one object, each built once through
 * composableLambdaInstance with its own fixed key and tracked set to false, so every caller
 * reading a field gets the same instance. Two take a BoxScope receiver and fill a box: one draws a
 * centered placeholder icon and one draws nothing. The other four take no receiver, and each shows
 * one card cover state: error, loading, empty, or loaded with a fixed sample attachment. No field
 * reads another, so they can be used in any order.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.attachments.ImageAttachmentPlaceholder
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.model.lib.interfaces.CoverFitType
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsCardElementState
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.UiAttachmentPreview
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.UiUploadedAttachmentPreview

// Shared composable lambdas for the card cover views.
object `ComposableSingletons$MultipleAttachmentsCardCoverViewKt` {

    // Placeholder image shown centered in the card cover box.
    @Suppress("ktlint")
    internal val `lambda$-2042325656`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -2042325656,
        tracked = false,
        block = @Composable { boxScope: BoxScope ->
            with(boxScope) {
                // The block runs inside with(boxScope) because Modifier.align is only available on
                // a BoxScope receiver. The placeholder gets the no-attachments text and a tint in
                // the theme's quietest color, and it is centered and sized to the extra-large icon
                // size.
                ImageAttachmentPlaceholder(
                    stringResource(R.string.no_attachments_text),
                    ColorFilter.tint(AirtableTheme.colors.quietest),
                    Modifier.align(Alignment.Center).size(IconSizes.xlarge),
                )
            }
        }
    ) as Function3<BoxScope, Composer, Int, Unit>

    // Renders nothing inside the card cover box.
    @Suppress("ktlint")
    internal val `lambda$-1817933031`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1817933031,
        tracked = false,
        block = @Composable { _: BoxScope ->

        }
    ) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Shows the error cover view, which takes no inputs.
     */
    @Suppress("ktlint")
    internal val `lambda$1120279156`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1120279156,
        tracked = false,
        block = @Composable {
            CardCoverErrorView()
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Gives the loaded cover view a hard-coded state instead of one built from real data.
     */
    @Suppress("ktlint")
    internal val `lambda$1314294487`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1314294487,
        tracked = false,
        block = @Composable {
            // Holds one uploaded preview with an overlong filename, a video mime type, the empty
            // attachment id, the placeholder load method and position 0, wrapped with an
            // attachment count of 1.
            val attachmentElement = MultipleAttachmentsCardElementState.Loaded(
            UiUploadedAttachmentPreview(
                actualFilename = "Image label that is super long long long long long long long long",
                mimeType = "video/mp4",
                attachmentId = AttachmentId.empty,
                defaultLoadMethod = UiAttachmentPreview.LoadMethod.Placeholder,
                position = 0,
            ),
                attachmentCount = 1
            )
            // The cover uses CROP fitting, and the media viewer click handler is empty, so a tap
            // does nothing.
            CardCoverLoadedView(
                attachmentElement = attachmentElement,
                coverFitType = CoverFitType.CROP,
                onClickMediaViewer = {},
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Shows the loading cover view, which takes no inputs.
     */
    @Suppress("ktlint")
    internal val `lambda$1936540456`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1936540456,
        tracked = false,
        block = @Composable {
            CardCoverLoadingView()
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Shows the empty cover view; unlike the placeholder lambda above, it needs no BoxScope.
     */
    @Suppress("ktlint")
    internal val `lambda$809055993`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 809055993,
        tracked = false,
        block = @Composable {
            CardCoverEmptyView()
        }
    ) as Function2<Composer, Int, Unit>
}
