/*
 * Builds the standard Material 3 scaffold for interface pages, with a top bar whose colors and
 * navigation icon both follow the current page type. The page type and the app bar colors come
 * from composition locals, so a caller must provide `LocalInterfaceNavigationCallbacks` and
 * `LocalAppBarColorDefinition` above this composable. `InterfaceNavigationButton` picks only the
 * icon's shape, and every icon calls the same `navigateBack` callback. The preview supplies a
 * color definition and a stub callbacks object that reports an entry page and ignores every
 * request.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.fragment.app.DialogFragment
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarColorDefinition
import com.telsavik.airtable.common.ui.compose.component.icon.BackIconButton
import com.telsavik.airtable.common.ui.compose.component.icon.CloseIconButton
import com.telsavik.airtable.common.ui.compose.component.icon.ListIconButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.utils.toComposeColor
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.CurrentPageType
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
import com.ramcosta.composedestinations.spec.Direction

@Composable
fun InterfaceDefaultScaffold(
  content: @Composable (PaddingValues) -> Unit,
  modifier: Modifier = Modifier,
  bottomBar: @Composable () -> Unit = {},
  actions: @Composable RowScope.() -> Unit = {},
  title: String? = null,
  subtitle: String? = null,
) {
  // The page type is read once per composition and feeds both the color choice and the navigation
  // icon, so the two always agree for a given pass.
  val currentPageType: CurrentPageType = LocalInterfaceNavigationCallbacks.current.currentPageType()

  val colorDefinition: AppBarColorDefinition = LocalAppBarColorDefinition.current

  // Page bundles and entry pages use the application's app bar colors; other pages use the theme colors.
  val isEntryPage = currentPageType == CurrentPageType.PAGE_BUNDLE || currentPageType == CurrentPageType.ENTRY_PAGE
  // For example, with `RECORD_DETAIL` or `OTHER`, `isEntryPage` is false, so the theme's default
  // foreground and background are used and `colorDefinition` is read but not applied.
  val contentColor: Color = if (isEntryPage) colorDefinition.contentColor.toComposeColor() else AirtableTheme.colors.foreground.default
  val backgroundColor: Color = if (isEntryPage) colorDefinition.backgroundColor.toComposeColor() else AirtableTheme.colors.background.default

  // The scaffold gives `content` the padding taken up by the top and bottom bars; content that
  // ignores those padding values draws underneath the bars.
  Scaffold(
    modifier = modifier,
    topBar = {
      InterfaceTopAppBar(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        navigationIcon = {
          InterfaceNavigationButton(
            currentPageType = currentPageType
          )
        },
        actions = actions,
        title = title,
        subtitle = subtitle
      )
    },
    bottomBar = bottomBar,
  ) { paddingValues ->
    CompositionLocalProvider(LocalLayoutNodeIsDisplayedWithinToolbarScaffold provides true) {
      // Only the content slot sees `LocalLayoutNodeIsDisplayedWithinToolbarScaffold` as true. The
      // top and bottom bars, and anything composed outside this scaffold, get whatever value the
      // local holds further up.
      content(paddingValues)
    }
  }
}

@Composable
fun InterfaceNavigationButton(currentPageType: CurrentPageType) {
  val callbacks = LocalInterfaceNavigationCallbacks.current
  // Keyed on `callbacks`, so the same function reference is handed to the buttons across
  // recompositions until a different callbacks object is provided.
  val onClick = remember(callbacks) { callbacks::navigateBack }
  // `OTHER` and `PAGE_BUNDLE` show a back arrow, `ENTRY_PAGE` a list icon and `RECORD_DETAIL` a
  // close icon; all four call the same `navigateBack`.
  when (currentPageType) {
    CurrentPageType.OTHER,
    CurrentPageType.PAGE_BUNDLE ->
      BackIconButton(
        onClick = onClick,
      )

    CurrentPageType.ENTRY_PAGE ->
      ListIconButton(
        onClick = onClick,
      )
    CurrentPageType.RECORD_DETAIL ->
      CloseIconButton(
        onClick = onClick,
      )
  }
}

/**
 * One preview is rendered for each `ApplicationColorDefinition` that `AppColorParams` supplies.
 */
@Preview
@Composable
private fun InterfaceDefaultScaffoldPreview(
  @PreviewParameter(AppColorParams::class)
  colorDefinition: ApplicationColorDefinition
) {
  CompositionLocalProvider(
    LocalApplicationColorDefinition provides colorDefinition,
    LocalInterfaceNavigationCallbacks provides PreviewInterfaceNavigationCallbacks
  ) {
    // Content is empty, and the title and subtitle stay null, so the preview shows only the top
    // bar with the stub's entry-page list icon and the entry-page colors.
    InterfaceDefaultScaffold(
      {}
    )
  }
}

/**
 * Reports `ENTRY_PAGE` so the preview takes the branch that uses the app bar color definition and
 * the list icon. Every other member has an empty body, so clicks in the preview do nothing.
 */
private val PreviewInterfaceNavigationCallbacks = object : InterfaceNavigationCallbacks {
  override fun currentPageType() = CurrentPageType.ENTRY_PAGE
  override fun navigateBack() {}
  override fun navigate(direction: Direction, navOptionsBuilder: DestinationsNavOptionsBuilder.() -> Unit) {}
  override fun navigateToPage(applicationId: String, pageId: String, entryPageId: String) {}
  override fun navigateToRecordDetail(
    applicationId: String,
    entryPageId: String?,
    recordPageId: String,
    entryPageBundleId: String,
    rowId: String,
    rowSequenceKey: RowSequenceKey?,
    replaceCurrent: Boolean,
    injectedFieldsOriginPageElementId: String?
  ) {}

  override fun navigateToArtificialRecordDetail(
    applicationId: String,
    recordPageId: String,
    rowId: String,
    tableId: String,
    entryPageId: String?,
    entryPageBundleId: String,
    injectedFieldsOriginPageElementId: String
  ) {}
  override fun navigateToDrillDownPage(applicationId: String, pageBundleId: String, pageId: String, navEntryIdentifier: String, drillDownPageElementId: String, queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>, queryContainerSourcesByLevel: Map<Level, QueryContainerSources>, rowIdOutputs: Map<PageElementOutputId, RowId>) {}

  override fun navigateToRecordCreationPage(applicationId: String, pageId: String, homePageId: String?, entryPageBundleId: String, parentForeignCellPrefill: ApiForeignCellPrefill?) {}
  override fun navigateToRowActivityFeed(applicationId: String, pageBundleId: String, pageId: String, rowActivityFeedElementId: String, forPageWithNavEntryIdentifier: String, rowIdOutputs: Map<PageElementOutputId, RowId>) {}
  override fun navigateToRowPreviewList(applicationId: String, pageBundleId: String, pageId: String, pivotTablePageElementId: String, rowSequenceId: RowSequenceId, rowDimensionLabel: String?, columnDimensionLabel: String?) {}
  override fun exitCurrentPage() {}
  override fun openSharingBottomSheet(applicationId: String) {}

  override fun showDialogFragment(fragment: DialogFragment, tag: String) {}
  override fun closeActivity() {}
  override fun openUrl(url: String) {}
  override fun openIntentKey(intentKey: IntentKey) {}
  override fun displayErrorDialog(stringResId: Int) {}
  override fun displayErrorDialog(message: String) {}
}
