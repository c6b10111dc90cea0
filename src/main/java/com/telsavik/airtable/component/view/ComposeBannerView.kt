/*
 * Compose warning banner hosted in a View hierarchy; two string resource ids held in Compose state
 * drive what it draws.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.component.banner.WarningBanner
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * A warning banner for View-based screens: shows the title and description set with [setContent],
 * and nothing before that.
 */
class ComposeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state, so setting these recomposes Content with the new strings.
     */
    private var titleResource by mutableStateOf<Int?>(null)
    private var descriptionResource by mutableStateOf<Int?>(null)

    /**
     * Sets both ids together; a later call replaces them and the banner redraws.
     */
    fun setContent(@StringRes bannerTitle: Int, @StringRes bannerDescription: Int) {
        titleResource = bannerTitle
        descriptionResource = bannerDescription
    }

    @Composable
    override fun Content() {
        // With no title the composable emits nothing at all, not even the theme wrapper.
        val title = titleResource ?: return
        AirtableTheme {
            // A null description id passes null to WarningBanner.
            WarningBanner(
                title = stringResource(title),
                description = descriptionResource?.let { stringResource(it) },
            )
        }
    }
}
