/*
 * Holds two composable lambdas: the login marketing screen with empty click handlers, and the
 * content of one pager page.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

internal val lambdaMinus467646138: @Composable () -> Unit = {
            LoginMarketingScreen(
                onCreateAccountClick = {},
                onLogInClick = {},
            )
        }

/**
 * The pager passes the page index, which selects the matching MarketingPages entry.
 */
internal val lambdaMinus704946625: @Composable PagerScope.(Int) -> Unit = { page ->
            MarketingPageContent(page = MarketingPages[page])
        }
