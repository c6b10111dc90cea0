/*
 * Builds the login marketing screen: a logo, a pager of marketing pages that advances on its own,
 * and login and signup buttons that pass clicks to callbacks from the caller. LoginMarketingScreen
 * lays out the column and gives the middle space to MarketingContentPager, which takes its page
 * count from MarketingPages and draws each entry with MarketingPageContent. The pager's autoscroll
 * coroutine is keyed on the settled page, so a manual swipe restarts the countdown. The constants
 * at the end set the autoscroll delay and the spring used to animate each scroll.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.component.button.AirtableOutlinedButton
import com.telsavik.airtable.common.ui.compose.component.button.AirtableSolidButton
import com.telsavik.airtable.common.ui.compose.component.pager.PagerPageIndicator
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Top-level login marketing screen. Contains the marketing pager and login/signup buttons.
 */
@Composable
fun LoginMarketingScreen(
    onLoginClicked: () -> Unit,
    onSignupClicked: () -> Unit,
) {
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AirtableTheme.colors.background.default),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_airtable_logo_full),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = Spacing.xxlarge)
                    .height(IconSizes.medium),
            )

            // weight(1f) gives the pager all the height left after the logo, spacers and buttons,
            // which keeps the buttons at the bottom on any screen height.
            MarketingContentPager(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(Spacing.large))

            AirtableSolidButton(
                backgroundColor = MaterialTheme.colorScheme.primary,
                contentColor = AirtableTheme.colors.background.default,
                enabled = true,
                text = stringResource(R.string.login_button),
                onClick = onLoginClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large),
            )

            AirtableOutlinedButton(
                backgroundColor = AirtableTheme.colors.background.default,
                contentColor = AirtableTheme.colors.foreground.default,
                enabled = true,
                text = stringResource(R.string.signup_button),
                onClick = onSignupClicked,
                borderColor = AirtableTheme.colors.border.default,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large),
            )

            Spacer(modifier = Modifier.height(Spacing.xlarge))
        }
    }
}

@Composable
private fun MarketingContentPager(
    modifier: Modifier = Modifier,
) {
    // The page count comes from MarketingPages, which holds three entries, so valid page indices
    // are 0 to 2.
    val pagerState = rememberPagerState(
        pageCount = { MarketingPages.size },
    )

    // Autoscroll to the next page after a delay; restarts whenever the settled page changes.
    LaunchedEffect(pagerState.settledPage) {
        // Leaves at once if the effect's coroutine has already been cancelled before it starts.
        if (!isActive) return@LaunchedEffect

        // Each settled page stays on screen for the full delay before the first advance.
        delay(PAGER_AUTOSCROLL_DELAY_MS)
        do {
            // The target wraps with modulo: from settled page 2 of 3, (2 + 1) % 3 = 0, so it
            // scrolls back to the first page. Once the scroll settles, the changed settledPage key
            // relaunches the effect with a fresh delay.
            pagerState.animateScrollToPage(
                page = (pagerState.settledPage + 1) % MarketingPages.size,
                animationSpec = PAGER_AUTOSCROLL_ANIMATION_SPEC,
            )
            // Stops the loop if cancellation arrived during the scroll, such as when the screen
            // leaves composition or the key changes.
            if (!isActive) break
            delay(PAGER_AUTOSCROLL_DELAY_MS)
        } while (true)
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // With fill = false the pager takes only the height its content needs, up to the space
        // left, so Arrangement.Center keeps the pager and indicator centred together.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f, fill = false),
        ) { pageIndex ->
            val page = MarketingPages[pageIndex]

            MarketingPageContent(
                page,
            )
        }

        Spacer(modifier = Modifier.height(Spacing.xlarge))

        // The indicator reads the same pagerState, so it follows the current page whether the
        // change came from a swipe or from autoscroll.
        PagerPageIndicator(pagerState)
    }
}

@Composable
internal fun MarketingPageContent(
    page: MarketingPage,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weight with fill = false lets the image shrink, keeping its aspect ratio through
        // ContentScale.Fit, so the title and description below still fit.
        Image(
            painter = painterResource(page.imageAssetRes),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.weight(1f, fill = false),
        )

        Spacer(modifier = Modifier.height(Spacing.large))

        Text(
            text = stringResource(page.titleRes),
            style = AirtableTheme.typography.header.default,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(Spacing.normal))

        Text(
            text = stringResource(page.descriptionRes),
            style = AirtableTheme.typography.text.defaultNormal,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The preview wraps the screen in AirtableTheme because the screen reads AirtableTheme colors and
 * typography; the callbacks do nothing.
 */
@Composable
@Preview
private fun LoginMarketingScreenPreview() {
    AirtableTheme {
        LoginMarketingScreen(
            onLoginClicked = {},
            onSignupClicked = {},
        )
    }
}

/**
 * List order sets the pager order, and the pager looks up each page by pageIndex. Each entry pairs
 * a drawable with its title and description string resources.
 */
internal val MarketingPages = listOf(
    MarketingPage(
        imageAssetRes = R.drawable.signup_marketing_0,
        titleRes = R.string.marketing_page_0_title,
        descriptionRes = R.string.marketing_page_0_description,
    ),
    MarketingPage(
        imageAssetRes = R.drawable.signup_marketing_1,
        titleRes = R.string.marketing_page_1_title,
        descriptionRes = R.string.marketing_page_1_description,
    ),
    MarketingPage(
        imageAssetRes = R.drawable.signup_marketing_2,
        titleRes = R.string.marketing_page_2_title,
        descriptionRes = R.string.marketing_page_2_description,
    ),
)

/**
 * Used both before the first advance and between later advances.
 */
private const val PAGER_AUTOSCROLL_DELAY_MS = 5000L
/**
 * The low stiffness gives a slow, soft scroll between pages.
 */
private val PAGER_AUTOSCROLL_ANIMATION_SPEC = spring<Float>(
    stiffness = 50.0f,
)
