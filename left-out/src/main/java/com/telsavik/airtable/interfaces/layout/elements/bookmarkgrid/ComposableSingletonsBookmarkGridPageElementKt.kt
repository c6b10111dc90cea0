/*
 * Holds a set of fixed composable lambdas that render the bookmark grid widgets with sample data:
 * two grid elements, one sidebar and one section title. Each lambda skips when nothing has
 * changed, wraps its body in optional trace events, builds a small list of page and URL bookmark
 * states, remembers no-op click handlers, and passes everything to the widget. Two wrapper lambdas
 * install a different ApplicationColor through LocalApplicationColorDefinition and then invoke an
 * inner lambda, so the same grid code renders under RED and under YELLOW. The lambdas share no
 * state except what each stores in its own composer slots.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.basevalues.PageBookmarkId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.ApplicationColor
import io.sentry.compose.SentryModifier.sentryTag

object `ComposableSingletons$BookmarkGridPageElementKt` {
  /**
   * Renders BookmarkGridElement with a two-item list holding one page bookmark and one URL
   * bookmark, so both click paths have an item on screen; the last boolean argument is false here.
   */
  internal val `lambda$1032834887`: (Composer, Int) -> Unit = composableLambdaInstance(1032834887, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C169@7422L2,170@7453L2,166@7304L889:BookmarkGridPageElement.kt#c5sbyn")
    // When changed has the value 2 in its low two bits and the composer reports it may skip, the
    // previous output is reused by jumping to the end of the group; returning here, before
    // traceEventStart, keeps trace start and end calls balanced.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return@composableLambdaInstance
    }
    // Trace events are emitted only while a trace is being recorded; this start is matched by the
    // traceEventEnd at the bottom of the lambda.
    if (isTraceInProgress()) {
      traceEventStart(1032834887, changed, -1,
          "com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid.ComposableSingletons\$BookmarkGridPageElementKt.lambda\$1032834887.<anonymous> (BookmarkGridPageElement.kt:166)")
    }
    // The identifiers are fixed strings, so every recomposition builds equal ids and equal state
    // objects.
    val pageId = PageId("p123asda")
    val bookmarkId = PageBookmarkId("b12sdasd3")
    val urlBookmarkId = PageBookmarkId("b12322344")
    // Item order follows the list: the page bookmark first, then the URL bookmark.
    val bookmarkGridPageElementState = listOf(BookmarkPageUiState(bookmarkId, "Bookmark 1", 0, 0, null, pageId),
        BookmarkUrlUiState(urlBookmarkId, 0, "Bookmark 2", 1, "https://www.sample-site.example/help"))
    composer.startReplaceGroup(1849434622)
    sourceInformation(composer, "CC(remember):BookmarkGridPageElement.kt#9igjgp")
    // rememberedValue returns Composer.Empty on the first composition only; the handler is created
    // and stored then, and later recompositions read back the same lambda instance instead of
    // making a new one.
    var onPageBookmarkClick = composer.rememberedValue()
    if (onPageBookmarkClick == Composer.Empty) {
      onPageBookmarkClick = { _: BookmarkPageUiState -> }
      composer.updateRememberedValue(onPageBookmarkClick)
    }
    composer.endReplaceGroup()
    // A second remember group for the URL handler; it must come after the page handler group
    // because remembered slots are matched by their position in call order.
    composer.startReplaceGroup(1849434622)
    sourceInformation(composer, "CC(remember):BookmarkGridPageElement.kt#9igjgp")
    var onUrlBookmarkClick = composer.rememberedValue()
    if (onUrlBookmarkClick == Composer.Empty) {
      onUrlBookmarkClick = { _: BookmarkUrlUiState -> }
      composer.updateRememberedValue(onUrlBookmarkClick)
    }
    composer.endReplaceGroup()
    // The remembered values come back typed as Any?, hence the casts to the handler function
    // types; both handlers ignore their argument, so tapping a bookmark has no effect.
    BookmarkGridElement(
        "Bookmark Grid",
        null,
      bookmarkGridPageElementState,
      onPageBookmarkClick as (BookmarkPageUiState) -> Unit,
        onUrlBookmarkClick as (BookmarkUrlUiState) -> Unit,
      Modifier.sentryTag("<anonymous>"),
      false,
      composer, 1600566, 32
    )
    // Closes the trace event opened above, and only when tracing is active, so the pair stays
    // balanced.
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    Unit
  } as (Composer, Int) -> Unit

  /**
   * Same layout as the first grid lambda but with different sample ids and the last boolean
   * argument set to true; it runs only through the RED wrapper lambda below.
   */
  internal val `lambda$-2146172421`: (Composer, Int) -> Unit = composableLambdaInstance(-2146172421, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C206@8675L2,207@8710L2,202@8498L970:BookmarkGridPageElement.kt#c5sbyn")
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
      traceEventStart(-2146172421, changed, -1,
          "com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid.ComposableSingletons\$BookmarkGridPageElementKt.lambda\$-2146172421.<anonymous> (BookmarkGridPageElement.kt:202)")
    }
    val pageId = PageId("p1234")
    val bookmarkId = PageBookmarkId("b1234")
    val urlBookmarkId = PageBookmarkId("b12445")
    val bookmarkGridPageElementState = listOf(BookmarkPageUiState(bookmarkId, "Bookmark 1", 0, 0, null, pageId),
        BookmarkUrlUiState(urlBookmarkId, 0, "Bookmark 2", 1, "https://www.sample-site.example/help"))
    // Remember groups follow the same create-once pattern as above, keeping both no-op handlers
    // stable across recompositions.
    composer.startReplaceGroup(1849434622)
    sourceInformation(composer, "CC(remember):BookmarkGridPageElement.kt#9igjgp")
    var onPageBookmarkClick = composer.rememberedValue()
    if (onPageBookmarkClick == Composer.Empty) {
      onPageBookmarkClick = { _: BookmarkPageUiState -> }
      composer.updateRememberedValue(onPageBookmarkClick)
    }
    composer.endReplaceGroup()
    composer.startReplaceGroup(1849434622)
    sourceInformation(composer, "CC(remember):BookmarkGridPageElement.kt#9igjgp")
    var onUrlBookmarkClick = composer.rememberedValue()
    if (onUrlBookmarkClick == Composer.Empty) {
      onUrlBookmarkClick = { _: BookmarkUrlUiState -> }
      composer.updateRememberedValue(onUrlBookmarkClick)
    }
    composer.endReplaceGroup()
    BookmarkGridElement(
        "Bookmark Grid",
        null,
      bookmarkGridPageElementState,
      onPageBookmarkClick as (BookmarkPageUiState) -> Unit,
      onUrlBookmarkClick as (BookmarkUrlUiState) -> Unit,
      Modifier.sentryTag("<anonymous>"),
      true,
      composer, 1600566, 32
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    Unit
  } as (Composer, Int) -> Unit

  /**
   * Wraps the grid lambda above so that LocalApplicationColorDefinition reads ApplicationColor.RED
   * while that content composes.
   */
  internal val `lambda$-1834783045`: (Composer, Int) -> Unit = composableLambdaInstance(-1834783045, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C199@8373L1105:BookmarkGridPageElement.kt#c5sbyn")
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
      traceEventStart(-1834783045, changed, -1,
          "com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid.ComposableSingletons\$BookmarkGridPageElementKt.lambda\$-1834783045.<anonymous> (BookmarkGridPageElement.kt:199)")
    }
    // The provided value applies only inside the content lambda; anything composed outside this
    // call still sees the surrounding color definition.
    CompositionLocalProvider(LocalApplicationColorDefinition.provides(ApplicationColor.RED), `lambda$-2146172421`, composer, 0x30)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    Unit
  } as (Composer, Int) -> Unit

  /**
   * Renders BookmarkGridSidebar instead of the grid element, using a list of URL bookmarks only.
   */
  internal val `lambda$-721633561`: (Composer, Int) -> Unit = composableLambdaInstance(-721633561, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C299@11871L2,300@11906L2,279@10996L927:BookmarkGridPageElement.kt#c5sbyn")
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
      traceEventStart(-721633561, changed, -1,
          "com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid.ComposableSingletons\$BookmarkGridPageElementKt.lambda\$-721633561.<anonymous> (BookmarkGridPageElement.kt:279)")
    }
    val bookmarkIdOne = PageBookmarkId("b123")
    val bookmarkIdTwo = PageBookmarkId("b1234")
    // Both items share the same URL and differ only in id, title and the position value, 0 and 1.
    val bookmarkGridPageElementState = listOf(BookmarkUrlUiState(bookmarkIdOne, 0, "Bookmark 1", 0, "https://www.sample-site.example"),
        BookmarkUrlUiState(bookmarkIdTwo, 0, "Bookmark 2", 1, "https://www.sample-site.example"))
    composer.startReplaceGroup(1849434622)
    sourceInformation(composer, "CC(remember):BookmarkGridPageElement.kt#9igjgp")
    // The page handler is still remembered and passed although the list holds no page bookmarks,
    // because the sidebar takes both handlers.
    var onPageBookmarkClick = composer.rememberedValue()
    if (onPageBookmarkClick == Composer.Empty) {
      onPageBookmarkClick = { _: BookmarkPageUiState -> }
      composer.updateRememberedValue(onPageBookmarkClick)
    }
    composer.endReplaceGroup()
    composer.startReplaceGroup(1849434622)
    sourceInformation(composer, "CC(remember):BookmarkGridPageElement.kt#9igjgp")
    var onUrlBookmarkClick = composer.rememberedValue()
    if (onUrlBookmarkClick == Composer.Empty) {
      onUrlBookmarkClick = { _: BookmarkUrlUiState -> }
      composer.updateRememberedValue(onUrlBookmarkClick)
    }
    composer.endReplaceGroup()
    // Argument order matches the grid element call: title, null, items, page handler, URL handler,
    // modifier, flag.
    BookmarkGridSidebar(
        "Bookmark Grid",
      null,
      bookmarkGridPageElementState,
        onPageBookmarkClick as (BookmarkPageUiState) -> Unit,
        onUrlBookmarkClick as (BookmarkUrlUiState) -> Unit,
        Modifier.sentryTag("<anonymous>"),
        false,
        composer, 1600566, 32
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    Unit
  } as (Composer, Int) -> Unit

  /**
   * Provides ApplicationColor.YELLOW around the sidebar lambda, so the sidebar composes under a
   * different color definition than the RED grid example.
   */
  internal val `lambda$854948775`: (Composer, Int) -> Unit = composableLambdaInstance(854948775, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C276@10868L1065:BookmarkGridPageElement.kt#c5sbyn")
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
      traceEventStart(854948775, changed, -1,
          "com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid.ComposableSingletons\$BookmarkGridPageElementKt.lambda\$854948775.<anonymous> (BookmarkGridPageElement.kt:276)")
    }
    CompositionLocalProvider(
        LocalApplicationColorDefinition.provides(ApplicationColor.YELLOW),
        `lambda$-721633561`,
        composer,
        0x30
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    Unit
  } as (Composer, Int) -> Unit

  /**
   * Renders only the section title, with no bookmarks and no handlers.
   */
  internal val `lambda$837974627`: (Composer, Int) -> Unit = composableLambdaInstance(837974627, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C324@12382L43:BookmarkGridPageElement.kt#c5sbyn")
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
      traceEventStart(837974627, changed, -1,
          "com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid.ComposableSingletons\$BookmarkGridPageElementKt.lambda\$837974627.<anonymous> (BookmarkGridPageElement.kt:324)")
    }
    // The modifier is tagged for Sentry with a fixed name, like every other widget call in these
    // lambdas.
    BookmarkGridSectionTitle(
        "Bookmark Grid 2",
        Modifier.sentryTag("<anonymous>"),
      composer, 6, 2
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    Unit
  } as (Composer, Int) -> Unit
}
