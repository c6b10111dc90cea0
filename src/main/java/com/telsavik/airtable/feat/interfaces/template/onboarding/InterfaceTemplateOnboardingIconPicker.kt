/*
 * Lets the user pick an app icon from a swipeable grid, with the first choice being no icon, shown
 * as letters from the app name. IconPicker builds the list of choices, splits it into pages and
 * hands each page to IconsPage. IconsPage lays each page out as a fixed grid of PickIconButton
 * cells. Each button highlights itself when its icon equals the current selection and reports taps
 * through onIconPicked. The caller owns the selection and passes it back in.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.android.core.lib.utils.ApplicationTextIconUtils
import com.telsavik.airtable.android.core.lib.utils.prepend
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarColorDefinition
import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.common.ui.compose.component.pager.PagerPageIndicator
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.utils.toComposeColor
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationIcon

/**
 * Must equal rows times columns (4 × 6 = 24). Otherwise a page either has entries the grid never
 * draws or has empty cells.
 */
private const val APP_ICONS_PER_PAGE = 24
private const val APP_ICON_ROWS_PER_PAGE = 4
private const val APP_ICON_COLUMNS_PER_PAGE = 6

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IconPicker(
  height: Dp,
  appName: String,
  appColor: ApplicationColor,
  currentlySelectedIcon: ApplicationIcon?,
  onIconPicked: (ApplicationIcon?) -> Unit,
  onNext: () -> Unit,
) = Column(
  modifier = Modifier
    .height(height),
  verticalArrangement = Arrangement.spacedBy(Spacing.normal, Alignment.Top),
  horizontalAlignment = Alignment.Start
) {
  // null at the front is the "no icon" option
  val pages = ApplicationIcon.userVisibleIcons.prepend(null).chunked(APP_ICONS_PER_PAGE)
  // The page count comes from the chunked list. For example, 50 icons plus the null entry make 51
  // choices, which give pages of 24, 24 and 3.
  val pagerState = rememberPagerState { pages.size }
  // Weight 1 lets the pager fill the height left over after the indicator and the next button.
  HorizontalPager(
    state = pagerState,
    modifier = Modifier.weight(1f)
  ) { page ->
    IconsPage(
      pageIndex = page,
      icons = pages[page],
      selectedIcon = currentlySelectedIcon,
      onIconPicked = onIconPicked,
      appName = appName,
      appColor = appColor
    )
  }
  // targetPage moves the indicator to the page a swipe is settling on, before the scroll ends.
  PagerPageIndicator(pages.size, pagerState.targetPage)
  InterfaceTemplateOnboardingPickerNextButton(onClick = onNext)
}

@Composable
private fun IconsPage(
  pageIndex: Int,
  icons: List<ApplicationIcon?>,
  selectedIcon: ApplicationIcon?,
  onIconPicked: (ApplicationIcon?) -> Unit,
  appName: String,
  appColor: ApplicationColor,
) = Column(
  modifier = Modifier
    .padding(horizontal = Spacing.large)
    .padding(top = Spacing.medium)
    .height(IntrinsicSize.Min),
  verticalArrangement = Arrangement.Top,
  horizontalAlignment = Alignment.Start,
) {
  // Each row is weighted equally, so the rows share the page height even when the last page has
  // few icons.
  repeat(APP_ICON_ROWS_PER_PAGE) { row ->
    Row(
      modifier = Modifier.weight(1f),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Index is row × 6 + col, so row 1, column 2 reads entry 8. Past the end of a short page,
      // getOrNull yields null.
      repeat(APP_ICON_COLUMNS_PER_PAGE) { col ->
        val icon = icons.getOrNull(row * APP_ICON_COLUMNS_PER_PAGE + col)
        // The Box is kept even when empty, so the cells in a row keep equal widths.
        Box(
          modifier = Modifier.weight(1f),
          contentAlignment = Alignment.Center
        ) {
          // Null is prepended only once, at index 0 of page 0. On later pages a null cell can only
          // be a slot past the list end, so nothing is drawn there.
          if (icon != null || pageIndex == 0) {
            PickIconButton(
              icon = icon,
              selectedIcon = selectedIcon,
              onIconPicked = onIconPicked,
              appName = appName,
              appBarColors = appColor.appBarColors()
            )
          }
        }
      }
    }
  }
}

@Composable
private fun PickIconButton(
  icon: ApplicationIcon?,
  selectedIcon: ApplicationIcon?,
  onIconPicked: (ApplicationIcon?) -> Unit,
  appName: String,
  appBarColors: AppBarColorDefinition,
) {
  // Equality also covers the no-icon entry: null equals null when nothing is selected, so the
  // letters button is highlighted then.
  val tint = if (icon == selectedIcon) {
    appBarColors.contentColor.toComposeColor()
  } else {
    AirtableTheme.colors.foreground.default
  }
  IconButton(
    onClick = { onIconPicked(icon) },
    modifier = Modifier
      .let {
        // Uses the same comparison as the tint, so the selected cell gets both the app-bar
        // background and the app-bar content colour.
        if (icon == selectedIcon) {
          it.background(
            appBarColors.backgroundColor.toComposeColor(),
            RoundedCornerShape(CornerRadii.large)
          )
        } else {
          it
        }
      }
  ) {
    if (icon != null) {
      Icon(
        painter = painterResource(icon.iconRes),
        contentDescription = icon.serializedName,
        modifier = Modifier.size(IconSizes.medium),
        tint = tint
      )
    } else {
      // The null choice shows letters derived from the app name, tinted like the icons.
      Text(
        text = ApplicationTextIconUtils.getLettersForAppIcon(appName),
        color = tint,
        style = AirtableTheme.typography.header.default,
      )
    }
  }
}
