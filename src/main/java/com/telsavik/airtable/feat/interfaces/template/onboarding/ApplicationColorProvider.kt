/*
 * Supplies every ApplicationColor entry, in declaration order, as a preview parameter so that one
 * preview renders per color.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.model.lib.api.ApplicationColor

/**
 * Every application color, for the app preview's color previews.
 */
internal class ApplicationColorProvider : PreviewParameterProvider<ApplicationColor> {
    override val values: Sequence<ApplicationColor> = ApplicationColor.entries.asSequence()
}
