/*
 * Draws the cover image of a card for an attachments cell. It builds a view model scoped to one
 * application, table, row and column, subscribes it to the cell value, and picks a cover from the
 * view model's state: error, empty, loading or loaded. A loaded cover shows either a placeholder
 * icon with the attachment's label or an image loaded from a signed URL through Coil, with a pill
 * over it that counts the other attachments. Every variant is drawn inside CardCoverBox, which
 * fills the width at a 3:2 ratio. Tapping a loaded cover opens the fullscreen attachment only when
 * navigation callbacks are supplied.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.attachments.AttachmentPlaceholder
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.interfaces.CoverFitType
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsCardElementState
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsCardElementViewModel
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.UiAttachmentPreview
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.UiUploadedAttachmentPreview

/**
 * A composable that displays a cover image for multiple attachments from a cell value.
 * This is used in card views to show an image preview.
 */
@Composable
fun MultipleAttachmentCardCoverImageView(
  callbacks: MultipleAttachmentsDetailViewCallbacks,
  columnTypeOptions: ColumnTypeOptions?,
  cellValueWithUpdateSource: CellValueWithUpdateSource,
  fitType: CoverFitType,
  navigationCallbacks: InterfaceNavigationCallbacks?,
  modifier: Modifier,
) {
  // The four ids joined with "-" (for example ids a, b, c, d give "a-b-c-d") key the view model
  // store, so each cell gets its own view model and covers for the same cell share one.
  val scopeKey = listOf<AirtableModelId>(
    callbacks.applicationId,
    callbacks.tableId,
    callbacks.rowId,
    callbacks.columnId
  ).joinToString("-")
  // View models created inside this block belong to the store for scopeKey. Changing any of the
  // four ids selects a different store, so the view model of another cell is never reused.
  KeyedViewModelStoreScope(key = scopeKey) {
    // Use the scope's default factory when one is provided, otherwise fall back to Hilt
    val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    val viewModel: MultipleAttachmentsCardElementViewModel = if (defaultFactoryProvider != null) {
      // The provider's default factory and creation extras are wrapped with the current Context
      // into a HiltViewModelFactory, so Hilt still builds the view model.
      viewModel(
        factory = HiltViewModelFactory(
          LocalContext.current,
          defaultFactoryProvider.defaultViewModelProviderFactory,
        ),
        extras = defaultFactoryProvider.defaultViewModelCreationExtras,
      )
    } else {
      hiltViewModel()
    }

    // Subscribe to cell value updates
    viewModel.Subscribe(
      cellValueWithUpdateSource = cellValueWithUpdateSource,
      applicationId = callbacks.applicationId,
      tableId = callbacks.tableId,
      rowId = callbacks.rowId,
      columnId = callbacks.columnId,
      options = columnTypeOptions,
    )

    // Collect UI State from ViewModel
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The when covers all four state types. uiState is a delegated property, so Kotlin cannot
    // smart-cast it, and the Loaded branch casts it explicitly.
    when (uiState) {
      is MultipleAttachmentsCardElementState.Error -> {
        CardCoverErrorView(modifier = modifier)
      }
      is MultipleAttachmentsCardElementState.Loaded -> {
        val loadedState = uiState as MultipleAttachmentsCardElementState.Loaded
        // onClick stays null when navigationCallbacks is null. Otherwise it is a lambda that opens
        // the fullscreen view of the attachment id taken from this loaded state.
        val onClick = navigationCallbacks?.let { navCallbacks ->
          {
            navCallbacks.openIntentKey(
              IntentKey.FullscreenAttachment(
                applicationId = callbacks.applicationId,
                tableId = callbacks.tableId,
                rowId = callbacks.rowId,
                columnId = callbacks.columnId,
                attachmentId = loadedState.preview.attachmentId,
              )
            )
          }
        }

        // Every branch passes the caller's modifier unchanged, so size and placement stay the same
        // as the state changes.
        CardCoverLoadedView(
          state = loadedState,
          fitType = fitType,
          onClick = onClick,
          modifier = modifier,
        )
      }
      is MultipleAttachmentsCardElementState.NoAttachments -> {
        CardCoverEmptyView(modifier = modifier)
      }
      is MultipleAttachmentsCardElementState.Loading -> {
        CardCoverLoadingView(modifier = modifier)
      }
    }
  }
}

/**
 * Shows the state's preview attachment in the cover box and overlays the count of the other
 * attachments. What is drawn depends on the preview's load method.
 */
@Composable
fun CardCoverLoadedView(
  state: MultipleAttachmentsCardElementState.Loaded,
  fitType: CoverFitType,
  onClick: (() -> Unit)?,
  modifier: Modifier = Modifier,
) {
  val attachment = state.preview
  // The background comes before optionalClickable in the chain, so the whole tinted area is the
  // tap target.
  CardCoverBox(
    modifier = modifier
      .background(AirtableTheme.colors.background.subtler)
      .optionalClickable(onClick)
  ) {
    // Binding loadMethod to a val lets the SignedUrl branch smart-cast it. Placeholder is matched
    // by equality and SignedUrl by type.
    when (val loadMethod = attachment.loadMethod) {
      UiAttachmentPreview.LoadMethod.Placeholder -> {
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // Padding applied after size sits inside the xlarge bounds, which shrinks the icon and
          // leaves a gap above the label.
          AttachmentPlaceholder(
            contentType = attachment.mimeType,
            attachmentDescription = attachment.label,
            modifier = Modifier
              .size(IconSizes.xlarge)
              .padding(bottom = Spacing.normal) ,
            iconTint = ColorFilter.tint(color = AirtableTheme.colors.quiet),
          )
          Text(
            text = attachment.label,
            color = AirtableTheme.colors.quiet,
            style = AirtableTheme.typography.text.defaultNormal,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = Spacing.large),
          )
        }
      }
      is UiAttachmentPreview.LoadMethod.SignedUrl -> {
        ImagePreview(
          url = loadMethod,
          fitType = fitType,
          attachment = attachment,
        )
      }
    }

    // The pill is declared after the content, so it draws on top of the image. BoxScope.align pins
    // it to the bottom-end corner.
    AdditionalCountPill(
      totalCount = state.totalCount,
      modifier = Modifier.align(Alignment.BottomEnd),
    )
  }
}

/**
 * Shown for the Error state: a tinted warning icon above the unable_to_load text, on a slightly
 * stronger background than the other states. The same string is used as the icon's content
 * description.
 */
@Composable
fun CardCoverErrorView(modifier: Modifier = Modifier) {
  CardCoverBox(
    modifier = modifier
      .background(AirtableTheme.colors.background.subtle)
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_warning_circle),
        contentDescription = stringResource(id = R.string.unable_to_load),
        contentScale = ContentScale.Fit,
        modifier = Modifier
          .size(IconSizes.xlarge)
          .padding(bottom = Spacing.normal) ,
        colorFilter = ColorFilter.tint(color = AirtableTheme.colors.quiet),
      )
      Text(
        text = stringResource(id = R.string.unable_to_load),
        color = AirtableTheme.colors.quiet,
        style = AirtableTheme.typography.text.defaultNormal,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(horizontal = Spacing.large),
      )
    }
  }
}

/**
 * Shown when the cell has no attachments: only the background of the cover box.
 */
@Composable
fun CardCoverEmptyView(modifier: Modifier = Modifier) {
  CardCoverBox(
    modifier = modifier
      .background(AirtableTheme.colors.background.subtler),
  ) { }
}

/**
 * Looks the same as the empty cover, so the card keeps its size while data loads and nothing jumps
 * when the state changes.
 */
@Composable
fun CardCoverLoadingView(modifier: Modifier = Modifier) {
  CardCoverBox(
    modifier = modifier
      .background(AirtableTheme.colors.background.subtler),
  ) {
  }
}

/**
 * Applies the caller's modifier first, then fills the width and fixes the height with the aspect
 * ratio. For example, 300dp of width gives 300 / 1.5 = 200dp of height. Content is centered.
 */
@Composable
private fun CardCoverBox(
  modifier: Modifier = Modifier,
  content: @Composable BoxScope.() -> Unit,
) {
  Box(
    modifier = modifier
      .fillMaxWidth()
      .aspectRatio(COVER_IMAGE_ASPECT_RATIO),
    contentAlignment = Alignment.Center,
  ) {
    content()
  }
}

@Composable
private fun ImagePreview(
  url: UiAttachmentPreview.LoadMethod.SignedUrl,
  fitType: CoverFitType,
  attachment: UiAttachmentPreview,
) {
  // Coil loads the signed URL. The content lambda decides what to draw for each state of the
  // painter.
  SubcomposeAsyncImage(
    model = url.url,
    contentDescription = attachment.label,
    modifier = Modifier
      .fillMaxSize(),
  ) {
    // Only a successful load draws anything. Loading, error and empty states draw nothing, so the
    // box background shows through.
    when (painter.state) {
      is AsyncImagePainter.State.Success -> {
        SubcomposeAsyncImageContent(
          modifier = Modifier
            .fillMaxSize(),
          contentDescription = attachment.label,
          contentScale = when (fitType) {
            CoverFitType.CROP -> ContentScale.Crop
            CoverFitType.FIT -> ContentScale.Fit
          }
        )
      }
      else -> {}
    }
  }
}

/**
 * Shows how many attachments there are besides the one on the cover.
 */
@Composable
private fun AdditionalCountPill(
  totalCount: Int,
  modifier: Modifier = Modifier,
) {
  // The cover shows one attachment, so a totalCount of 3 passes 2 to the string resource. A
  // totalCount of 1 or 0 draws no pill.
  val additionalCount = totalCount - 1
  if (additionalCount > 0) {
    Text(
      text = stringResource(
        id = R.string.additional_attachment_tag_plus_count,
        additionalCount,
      ),
      style = AirtableTheme.typography.text.smallNormal,
      color = colorResource(id = R.color.white),
      modifier = modifier
        .padding(Spacing.normal)
        .clip(CircleShape)
        .background(color = colorResource(id = R.color.black50))
        .padding(horizontal = Spacing.normal, vertical = Spacing.xsmall)
    )
  }
}

/**
 * Width divided by height, used by CardCoverBox.
 */
private const val COVER_IMAGE_ASPECT_RATIO = 3f / 2f

/**
 * Preview of a PDF shown as a placeholder with a totalCount of 3, so the pill is drawn with a
 * count of 2.
 */
@Preview
@Composable
private fun PlaceholderPreview() {
  AirtableTheme {
    CardCoverLoadedView(
      state = MultipleAttachmentsCardElementState.Loaded(
        preview = UiUploadedAttachmentPreview(
          attachmentId = AttachmentId("att123"),
          label = "document.pdf",
          mimeType = "application/pdf",
          loadMethod = UiAttachmentPreview.LoadMethod.Placeholder,
          commentCount = 0,
        ),
        totalCount = 3,
      ),
      fitType = CoverFitType.CROP,
      onClick = {},
    )
  }
}

/**
 * Previews of the error, empty and loading covers use default modifiers inside the app theme.
 */
@Preview
@Composable
private fun CardCoverErrorViewPreview() {
  AirtableTheme {
    CardCoverErrorView()
  }
}

@Preview
@Composable
private fun CardCoverEmptyViewPreview() {
  AirtableTheme {
    CardCoverEmptyView()
  }
}

@Preview
@Composable
private fun CardCoverLoadingViewPreview() {
  AirtableTheme {
    CardCoverLoadingView()
  }
}
