/*
 * Renders a bookmark grid page element: an optional title, an optional rich-text description, and
 * a list of bookmarks that lead either to another interface page or to an external URL. The entry
 * composable gets a view model inside a scope keyed on the element id. It feeds that view model
 * the page context through ConfigurationListener and collects its ui state, showing a loading
 * screen until content arrives. Content is drawn by one of two layouts, chosen by the current
 * layout display context, and both build on the same title and list composables. On each bookmark
 * click the view model is told first, and only then does the navigation callback open the page or
 * URL.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.richtext.RichTextComposable
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DevicePreviews
import com.telsavik.airtable.common.ui.compose.utils.getLight3Equivalent
import com.telsavik.airtable.core.lib.basevalues.PageBookmarkId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.elements.verticalstack.overview.LocalOverviewBookmarkSectionIndex
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalApplicationColorDefinition
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * The whole body runs inside KeyedViewModelStoreScope keyed by the element id's string value, so
 * the scopedViewModel call below resolves within that key rather than being shared across elements
 * on the page.
 */
@Composable
fun BookmarkGridPageElement(element: PageElement.BookmarkGrid, modifier: Modifier = Modifier) = KeyedViewModelStoreScope(element.id.stringValue) {
    val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
    // These context values are captured here so the click lambdas below can read them when a click
    // happens.
    val applicationId = InterfacePageContext.applicationId
    val entryPageId = InterfacePageContext.entryPageId
    val currentPageId = InterfacePageContext.pageId

    val elementViewModel = scopedViewModel<BookmarkGridElementViewModel>()
    // The section index comes from the enclosing overview layout and reaches the view model only
    // as bookmarkSectionIndex in ConfigurationListener.
    val sectionIndex = LocalOverviewBookmarkSectionIndex.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val uiState by elementViewModel.uiState.collectAsStateWithLifecycle()

    // This runs on every recomposition with the current context and element, and it reads
    // InterfacePageContext directly rather than using the values captured above.
    elementViewModel.ConfigurationListener(
        applicationId = InterfacePageContext.applicationId,
        pageBundleId = InterfacePageContext.pageBundleId,
        pageId = InterfacePageContext.pageId,
        element = element,
        rowIdOutputs = InterfacePageContext.rowIdOutputs,
        bookmarkSectionIndex = sectionIndex,
    )

    // The page ids are converted to strings before navigating. For example, clicking a bookmark to
    // pag2 from page pag1, with no entry page, passes pageId "pag2" and entryPageId "pag1".
    val onPageClick: (BookmarkPageUiState) -> Unit = { pageUiState ->
        elementViewModel.onPageClick(pageUiState)
        interfaceNavigationCallbacks.navigateToPage(
            applicationId = applicationId.stringValue,
            pageId = pageUiState.pageId.stringValue,
            // Without an entry page, the current page acts as the entry page.
            entryPageId = (entryPageId ?: currentPageId).stringValue,
        )
    }

    // The bookmark's url is handed to openUrl unchanged, after the view model has been told about
    // the click.
    val onLinkClick: (BookmarkUrlUiState) -> Unit = { pageUiState ->
        elementViewModel.onLinkClick(pageUiState)
        interfaceNavigationCallbacks.openUrl(pageUiState.url)
    }

    // Binding the delegated uiState to a local val lets the branches smart-cast it, since a
    // property read through a delegate cannot be smart-cast.
    when (val state = uiState) {
        is BookmarkGridLoadingUiState -> DefaultLoadingScreen()
        is BookmarkGridContentUiState -> when (LocalLayoutNodeDisplayContext.current) {
            is LayoutNodeDisplayContext.OverviewDisplayContext.OverviewSidebarDisplayContent -> {
                // The sidebar check sits before the general OverviewDisplayContext branch. If
                // OverviewSidebarDisplayContent is also an OverviewDisplayContext, moving it lower
                // would send it to the default layout, because when takes the first matching
                // branch.
                BookmarkGridSidebar(
                    title = state.title,
                    description = state.description,
                    children = state.children,
                    onPageClick = onPageClick,
                    onLinkClick = onLinkClick,
                    modifier = modifier,
                    isBookmarkColorEnabled = state.isBookmarkColorEnabled,
                )
            }
            is LayoutNodeDisplayContext.OverviewDisplayContext,
            is LayoutNodeDisplayContext.EmbeddedInScrollableDisplayContext,
            LayoutNodeDisplayContext.DefaultDisplayContext,
            -> {
                BookmarkGridElement(
                    title = state.title,
                    description = state.description,
                    children = state.children,
                    onPageClick = onPageClick,
                    onLinkClick = onLinkClick,
                    modifier = modifier,
                    isBookmarkColorEnabled = state.isBookmarkColorEnabled,
                )
            }
        }
    }
}

/**
 * A full-width column with no background of its own, so it shows whatever surface it is placed on.
 * The title and description appear only when non-null, but the bookmark list is always composed,
 * even when it is empty.
 */
@Composable
internal fun BookmarkGridElement(
    title: String?,
    description: RichTextDocument?,
    children: List<BookmarkUiState>,
    onPageClick: (BookmarkPageUiState) -> Unit,
    onLinkClick: (BookmarkUrlUiState) -> Unit,
    isBookmarkColorEnabled: Boolean,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    title?.let {
        BookmarkGridSectionTitle(
            title = it,
            modifier = Modifier
                .padding(horizontal = Spacing.xlarge),
        )
    }
    description?.let {
        // The three positional arguments here are false, null and an empty lambda.
        // BookmarkPageView passes true and a click callback in the same positions.
        RichTextComposable(
            document = it,
            false,
            null,
            {},
            textColor = AirtableTheme.colors.foreground.subtle,
            modifier = Modifier
                .padding(horizontal = Spacing.xlarge),
        )
    }
    // Bookmarks are emitted straight into this Column rather than into a lazy list, so every
    // bookmark is composed at once.
    BookmarkListView(
        data = children,
        onPageClick = onPageClick,
        onLinkClick = onLinkClick,
        isBookmarkColorEnabled = isBookmarkColorEnabled,
    )
}

/**
 * The three children cover a null page description, which shows the placeholder, an empty
 * rich-text description, and a URL bookmark.
 */
@OptIn(ExperimentalMaterial3Api::class)
@DevicePreviews
@Composable
private fun BookmarkGridElementPreview() {
    AirtableTheme {
        BookmarkGridElement(
            title = "Linked Pages",
            description = RichTextDocument(arrayListOf()),
            children = listOf(
                BookmarkPageUiState(
                    bookmarkId = PageBookmarkId("pbk1"),
                    title = "Empty page description and Icon fallback",
                    bookmarkIndex = 0,
                    bookmarkSectionIndex = 0,
                    description = null,
                    pageId = PageId("pag1"),
                ),
                BookmarkPageUiState(
                    bookmarkId = PageBookmarkId("pbk2"),
                    title = "Text description",
                    bookmarkIndex = 1,
                    bookmarkSectionIndex = 0,
                    description = RichTextDocument(arrayListOf()),
                    pageId = PageId("pag2"),
                ),
                BookmarkUrlUiState(
                    bookmarkId = PageBookmarkId("pbk3"),
                    bookmarkSectionIndex = 0,
                    title = "Url link",
                    bookmarkIndex = 2,
                    url = "www.google.com",
                ),
            ),
            onPageClick = {},
            onLinkClick = {},
            isBookmarkColorEnabled = true,
        )
    }
}

/**
 * Draws the same preview over the light equivalent of the application colour, so the transparent
 * element can be checked on a tinted surface.
 */
@DevicePreviews
@Composable
private fun BookmarkGridElementWithBackgroundPreview() {
    AirtableTheme {
        Box(
            modifier = Modifier.background(
                LocalApplicationColorDefinition.current.getLight3Equivalent(),
            ),
        ) {
            BookmarkGridElementPreview()
        }
    }
}

/**
 * Same structure as BookmarkGridElement but with the subtler background colour. Any change to the
 * shared title, description or list handling has to be made in both layouts.
 */
@Composable
internal fun BookmarkGridSidebar(
    title: String?,
    description: RichTextDocument?,
    children: List<BookmarkUiState>,
    onPageClick: (BookmarkPageUiState) -> Unit,
    onLinkClick: (BookmarkUrlUiState) -> Unit,
    isBookmarkColorEnabled: Boolean,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .background(
            AirtableTheme.colors.background.subtler,
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    title?.let {
        BookmarkGridSectionTitle(
            title = it,
            modifier = Modifier
                .padding(horizontal = Spacing.xlarge),
        )
    }
    description?.let {
        RichTextComposable(
            document = it,
            false,
            null,
            {},
            textColor = AirtableTheme.colors.foreground.subtle,
            modifier = Modifier
                .padding(horizontal = Spacing.xlarge),
        )
    }
    BookmarkListView(
        data = children,
        onPageClick = onPageClick,
        onLinkClick = onLinkClick,
        isBookmarkColorEnabled = isBookmarkColorEnabled,
    )
}

/**
 * With an empty children list, this preview shows only the title and an empty description.
 */
@DevicePreviews
@Composable
private fun BookmarkGridSidebarPreview() {
    AirtableTheme {
        BookmarkGridSidebar(
            title = "Sidebar",
            description = RichTextDocument(arrayListOf()),
            children = listOf(),
            onPageClick = {},
            onLinkClick = {},
            isBookmarkColorEnabled = false,
        )
    }
}

/**
 * The vertical padding is appended after the caller's modifier, so a caller's horizontal padding
 * stays outermost.
 */
@Composable
fun BookmarkGridSectionTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier
            .padding(vertical = Spacing.normal),
        style = AirtableTheme.typography.header.default,
    )
}

@DevicePreviews
@Composable
private fun BookmarkGridTitlePreview() {
    AirtableTheme {
        BookmarkGridSectionTitle(
            title = "Section Title",
        )
    }
}

/**
 * The modifier reaches only page bookmarks, not URL bookmarks. Callers in this file pass none, so
 * the default is used.
 */
@Composable
private fun BookmarkListView(
    data: List<BookmarkUiState>,
    onPageClick: (BookmarkPageUiState) -> Unit,
    onLinkClick: (BookmarkUrlUiState) -> Unit,
    isBookmarkColorEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Bookmarks render in list order, and each is dispatched by its concrete state type.
    data.forEach {
        when (it) {
            is BookmarkPageUiState -> {
                BookmarkPageView(
                    state = it,
                    isBookmarkColorEnabled = isBookmarkColorEnabled,
                    onBookmarkClick = onPageClick,
                    modifier = modifier,
                )
            }
            is BookmarkUrlUiState -> {
                BookmarkUrlView(
                    state = it,
                    onBookmarkClick = onLinkClick,
                )
            }
        }
    }
}

@Composable
private fun BookmarkPageView(
    isBookmarkColorEnabled: Boolean,
    state: BookmarkPageUiState,
    onBookmarkClick: (BookmarkPageUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Colours depend on both the enabled flag and the application colour, so turning bookmark
    // colour off changes the border, background, text and button tint together.
    val colors = getBookmarkGridPageElementColors(
        isBookmarkColorEnabled = isBookmarkColorEnabled,
        applicationColor = LocalApplicationColorDefinition.current,
    )
    val shape = RoundedCornerShape(CornerRadii.large)
    // Modifier order matters here. The outer padding comes first, so it acts as a margin outside
    // the tap target. The clip comes before the border, clickable and background, so the ripple
    // and fill stay inside the rounded shape. The last padding sits inside the background, so the
    // card colour covers it.
    Column(
        modifier = modifier
            .then(
                Modifier
                    .padding(
                        horizontal = Spacing.xlarge,
                        vertical = Spacing.medium,
                    ).fillMaxWidth()
                    .clip(shape)
                    .border(
                        width = Dp.Hairline,
                        color = colors.borderColor,
                        shape = shape,
                    ),
            ).clickable { onBookmarkClick(state) }
            .background(
                colors.backgroundColor,
            ).padding(vertical = Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title renders as an empty string, so the title row still takes up space.
        Text(
            text = state.title.orEmpty(),
            modifier = Modifier
                .padding(horizontal = Spacing.xlarge)
                .padding(top = Spacing.normal, bottom = Spacing.xsmall),
            color = colors.titleColor,
            style = AirtableTheme.typography.header.small,
        )
        // Only a null description shows the placeholder. A non-null but empty RichTextDocument,
        // like pbk2 in the preview, takes the rich-text branch and shows no placeholder.
        if (state.description == null) {
            Text(
                text = stringResource(R.string.overview_page_empty_page_description_placeholder),
                modifier = Modifier
                    .padding(horizontal = Spacing.xlarge)
                    .padding(bottom = Spacing.normal),
                color = colors.descriptionColor,
                style = AirtableTheme.typography.text.defaultNormal,
            )
        } else {
            // The callback given here calls the same onBookmarkClick as the card, so anything the
            // rich text invokes it for also opens the bookmark.
            RichTextComposable(
                document = state.description,
                true,
                null,
                { onBookmarkClick(state) },
                textColor = colors.descriptionColor,
                modifier = Modifier
                    .padding(horizontal = Spacing.xlarge)
                    .padding(bottom = Spacing.normal),
            )
        }
        // The arrow is decorative, with a null contentDescription. The circle background is
        // applied after size and before the inner padding, so it fills the IconSizes.large box
        // while the glyph is inset by Spacing.small.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = Spacing.xlarge, vertical = Spacing.normal)
                .size(IconSizes.large)
                .background(colors.buttonColors.backgroundColor, CircleShape)
                .padding(Spacing.small),
            tint = colors.buttonColors.iconColor,
        )
    }
}

/**
 * clickable comes before padding, so the padded area is part of the tap target. URL bookmarks take
 * no colour scheme and ignore isBookmarkColorEnabled.
 */
@Composable
private fun BookmarkUrlView(
    state: BookmarkUrlUiState,
    onBookmarkClick: (BookmarkUrlUiState) -> Unit,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier
        .clickable { onBookmarkClick(state) }
        .padding(horizontal = Spacing.xlarge, vertical = Spacing.normal),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The link icon is decorative, with no content description, and takes the default tint.
    Icon(
        painter = painterResource(id = R.drawable.ic_link),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = Spacing.small)
            .size(IconSizes.normal),
    )
    // A null title renders as an empty string beside the icon.
    Text(
        text = state.title.orEmpty(),
        modifier = Modifier
            .padding(start = Spacing.small),
        style = AirtableTheme.typography.header.xsmall,
    )
}
