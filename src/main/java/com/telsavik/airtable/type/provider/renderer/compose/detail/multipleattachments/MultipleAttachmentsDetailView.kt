/*
 * Shows a cell's attachments as a grid of previews, and adds upload controls when the field is
 * editable and uploads aren't restricted. The public entry point gets a
 * MultipleAttachmentsDetailViewModel and pushes the cell value and column metadata into it through
 * effects. It then collects the view model's uiState and routes each part of it: the upload state
 * to a progress dialog, the error state to a one-shot error dialog, and the rest to either a
 * loading box or the loaded view. The loaded view is either a read-only grid or an editable
 * column. Each grid item picks a card by preview subtype, and each card shows a placeholder or a
 * remote image depending on how its preview loads.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.attachments.AttachmentPlaceholder
import com.telsavik.airtable.common.ui.compose.component.attachments.AttachmentPreviewCard
import com.telsavik.airtable.common.ui.compose.component.attachments.AttachmentsActionBar
import com.telsavik.airtable.common.ui.compose.component.attachments.AttachmentsUploadErrorBar
import com.telsavik.airtable.common.ui.compose.component.attachments.AttachmentsUploadingFilesBar
import com.telsavik.airtable.common.ui.compose.component.attachments.NoAttachmentsRow
import com.telsavik.airtable.common.ui.compose.component.attachments.PendingUploadAttachmentPreviewCard
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.columntypes.ui.compose.CellLoadingBox
import com.telsavik.airtable.feat.homescreen.shared.composables.ProgressDialog
import com.telsavik.airtable.lib.permissions.getSelectFilesRequiredPermissions
import com.telsavik.airtable.lib.permissions.getTakePhotoRequiredPermissions
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.http.models.interfaces.ApiPagesContext

@Composable
fun MultipleAttachmentsDetailView(
	callbacks: MultipleAttachmentsDetailViewCallbacks,
	cellValueWithUpdateSource: CellValueWithUpdateSource,
	columnTypeOptions: ColumnTypeOptions?,
	fieldEditLevel: FieldEditLevel,
	pagesContext: ApiPagesContext?,
	modifier: Modifier = Modifier,
	cells: GridCells = GridCells.Fixed(3),
	onAttachmentClick: (AttachmentId) -> Unit,
) {
	// Use the scope's view model factory when one is provided, otherwise fall back to Hilt.
	val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
	val viewModel: MultipleAttachmentsDetailViewModel = if (defaultViewModelFactoryProvider != null) {
		viewModel(
			factory = HiltViewModelFactory(
				LocalContext.current,
				defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
			),
			extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
		)
	} else {
		hiltViewModel()
	}
	// Keyed on the cell value and the view model, so a changed value or a different view model
	// instance relaunches the effect and pushes the value again. An equal value on recomposition
	// doesn't.
	LaunchedEffect(cellValueWithUpdateSource, viewModel) {
		viewModel.setCellValue(cellValueWithUpdateSource)
	}
	// Metadata has its own effect, so a new cell value doesn't resend the ids, options and pages
	// context, and the reverse. The ids are read from callbacks, so a callbacks object that isn't
	// equal to the previous one relaunches this effect even if its ids match.
	LaunchedEffect(viewModel, callbacks, columnTypeOptions, pagesContext) {
		viewModel.setMetadata(
			callbacks.applicationId,
			callbacks.tableId,
			callbacks.rowId,
			callbacks.columnId,
			columnTypeOptions,
			pagesContext,
		)
	}
	// Every new uiState recomposes this function, and everything below reads from this one
	// snapshot.
	val uiState by viewModel.uiState.collectAsState()

	// Both dialogs are composed before the loading check, so they can appear while loading as well
	// as after.
	TriageUploadState(uiState.uploadState)

	TriageErrorState(uiState.errorState, viewModel::onUploadErrorShown)

	// The loading box gets the caller's modifier unchanged, while the loaded view widens it with
	// fillMaxWidth.
	if (uiState.isLoading) {
		CellLoadingBox(modifier = modifier)
	} else {
		MultipleAttachmentsLoadedDetailView(
			attachmentPreviews = uiState.attachmentPreviews,
			cells = cells,
			isEditable = fieldEditLevel.isEditable,
			showUploadingFilesBar = uiState.showUploadingFilesBar,
			uploadErrorCount = uiState.attachmentUploadErrorCount,
			callbacks = callbacks,
			viewModelCallbacks = viewModel,
			onAttachmentClick = onAttachmentClick,
			modifier = modifier.fillMaxWidth(),
		)
	}
}

@Composable
private fun TriageUploadState(state: MultipleAttachmentsUploadState) {
	// The progress dialog stays on screen only while this flag holds. When the state clears it,
	// the dialog leaves composition.
	if (state.shouldShowLoadingDialog) {
		ProgressDialog(stringResource(R.string.attachment_starting_upload))
	}
}

@Composable
private fun TriageErrorState(errorState: MultipleAttachmentsErrorState, onUploadErrorShown: () -> Unit) {
	val context = LocalContext.current
	// Holds the newest callback without making it an effect key, so a fresh lambda on
	// recomposition doesn't relaunch the effect and show the same dialog twice.
	val latestOnUploadErrorShown by rememberUpdatedState(onUploadErrorShown)
	// Runs once for each distinct error state. An equal state on later recompositions shows
	// nothing again.
	LaunchedEffect(errorState, context) {
		when (errorState) {
			MultipleAttachmentsErrorState.NoError -> {
				// NoError returns early, so onUploadErrorShown is only called after a dialog was
				// actually requested.
				return@LaunchedEffect
			}
			MultipleAttachmentsErrorState.UploadFailure -> {
				ErrorDialogUtils.showErrorDialog(context, R.string.file_upload_error)
			}
			is MultipleAttachmentsErrorState.TooManyUploadItems -> {
				// The limit is passed both as the quantity that picks the plural form and as the
				// format argument. For example, a limit of 10 selects the form for 10 and fills 10
				// into it.
				ErrorDialogUtils.showErrorDialog(
					context,
					context.resources.getQuantityString(
						R.plurals.attachment_max_uploads,
						errorState.maxUploadItemCount,
						errorState.maxUploadItemCount,
					),
				)
			}
		}
		// Reports the error as shown right after the dialog is requested, not when the user
		// dismisses it.
		latestOnUploadErrorShown()
	}
}

@Composable
private fun MultipleAttachmentsLoadedDetailView(
	attachmentPreviews: List<UiAttachmentPreview>,
	cells: GridCells,
	isEditable: Boolean,
	showUploadingFilesBar: Boolean,
	uploadErrorCount: Int,
	callbacks: MultipleAttachmentsDetailViewCallbacks,
	viewModelCallbacks: MultipleAttachmentsDetailViewModelCallbacks,
	onAttachmentClick: (AttachmentId) -> Unit,
	modifier: Modifier,
) {
	// Both conditions must hold. An editable field whose uploads are restricted still gets the
	// read-only previews.
	if (isEditable && !callbacks.isUploadRestricted) {
		UploadableAttachmentsDetailView(
			modifier = modifier,
			cells = cells,
			attachmentPreviews = attachmentPreviews,
			showUploadingFilesBar = showUploadingFilesBar,
			uploadErrorCount = uploadErrorCount,
			callbacks = callbacks,
			viewModelCallbacks = viewModelCallbacks,
			onAttachmentClick = onAttachmentClick,
		)
	} else {
		NonUploadableAttachmentPreviews(
			attachmentPreviews = attachmentPreviews,
			onAttachmentClick = onAttachmentClick,
			cells = cells,
			modifier = modifier,
		)
	}
}

@Composable
private fun NonUploadableAttachmentPreviews(
	attachmentPreviews: List<UiAttachmentPreview>,
	onAttachmentClick: (AttachmentId) -> Unit,
	cells: GridCells,
	modifier: Modifier,
) {
	// With no previews, the read-only view shows an empty-state row rather than an empty grid.
	if (attachmentPreviews.isNotEmpty()) {
		AttachmentDisplayGrid(
			attachmentPreviews = attachmentPreviews,
			cells = cells,
			onAttachmentClick = onAttachmentClick,
			modifier = modifier,
		)
	} else {
		NoAttachmentsRow(modifier = modifier)
	}
}

@Composable
private fun UploadableAttachmentsDetailView(
	modifier: Modifier,
	cells: GridCells,
	attachmentPreviews: List<UiAttachmentPreview>,
	showUploadingFilesBar: Boolean,
	uploadErrorCount: Int,
	callbacks: MultipleAttachmentsDetailViewCallbacks,
	viewModelCallbacks: MultipleAttachmentsDetailViewModelCallbacks,
	onAttachmentClick: (AttachmentId) -> Unit,
) {
	// Stacks the action bar, the uploading bar, the error bar and the grid in that order, spaced
	// by Spacing.normal.
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(Spacing.normal),
	) {
		AttachmentsActionBarWithLaunchers(
			callbacks = viewModelCallbacks,
			uiCallbacks = callbacks,
			modifier = Modifier.align(Alignment.CenterHorizontally),
		)

		val uploadingFilesText = stringResource(R.string.attachment_uploading_files)
		val cancelAllUploadsText = stringResource(R.string.attachment_upload_cancel_all)
		// The bar is always composed and gets its visibility as a flag. Cancel-all goes straight
		// to the view model.
		AttachmentsUploadingFilesBar(
			showUploadingFilesBar,
			uploadingFilesText,
			cancelAllUploadsText,
			viewModelCallbacks::cancelAllUploads,
			Modifier.fillMaxWidth(),
		)

		// The plural text is resolved even for a count of 0, but the bar only shows for a positive
		// count. For example, 2 failures give the plural form for 2, and clearing the count hides
		// the bar.
		val showErrorUploadBar = uploadErrorCount > 0
		val uploadErrorText = pluralStringResource(
			R.plurals.attachment_upload_error,
			uploadErrorCount,
			uploadErrorCount,
		)
		AttachmentsUploadErrorBar(
			showErrorUploadBar,
			uploadErrorText,
			viewModelCallbacks::clearUploadErrorCount,
		)

		// Unlike the read-only view, an empty list shows no empty-state row here, and the action
		// bar above remains the way to add files.
		if (attachmentPreviews.isNotEmpty()) {
			AttachmentDisplayGrid(
				attachmentPreviews = attachmentPreviews,
				cells = cells,
				onAttachmentClick = onAttachmentClick,
				modifier = Modifier.fillMaxWidth(),
			)
		}
	}
}

@Composable
private fun AttachmentsActionBarWithLaunchers(
	callbacks: MultipleAttachmentsDetailViewModelCallbacks,
	uiCallbacks: MultipleAttachmentsDetailViewCallbacks,
	modifier: Modifier,
) {
	val context = LocalContext.current
	// A captured image goes to the view model. If no camera activity can handle the request, a
	// short toast appears instead.
	val takePhotoLauncher = rememberTakePhotoLauncher(
		onImageCaptured = callbacks::onImageCaptured,
		onActivityNotFound = {
			Toast.makeText(context, R.string.camera_not_found_error, Toast.LENGTH_SHORT).show()
		},
	)

	// The picker is limited to allowedMimeTypes from the UI callbacks, and the selected files are
	// forwarded to the view model as they come.
	val selectFilesLauncher = rememberSelectFromFilePickerLauncher(
		mimeTypes = uiCallbacks.allowedMimeTypes,
		onFilesSelected = { fileUrls -> callbacks.onFilesSelected(fileUrls) },
	)

	// Each action gets its own permission list, computed here, along with the dialog to show when
	// permissions are missing. The camera button also depends on allowCameraUploads.
	AttachmentsActionBar(
		onTakePhotoClick = { takePhotoLauncher.launch(context) },
		onSelectFilesClick = { selectFilesLauncher.launch(Unit) },
		onMissingPermissions = {
			ErrorDialogUtils.showErrorDialog(context, R.string.permission_alert_dialog_message)
		},
		allowCameraUpload = uiCallbacks.allowCameraUploads,
		cameraPermissions = getTakePhotoRequiredPermissions(),
		selectFilesPermissions = getSelectFilesRequiredPermissions(),
		modifier = modifier,
	)
}

@Composable
private fun AttachmentDisplayGrid(
	attachmentPreviews: List<UiAttachmentPreview>,
	cells: GridCells,
	onAttachmentClick: (AttachmentId) -> Unit,
	modifier: Modifier,
) {
	// A lazy grid can't be measured with unbounded height, so the cap lets it sit inside a
	// vertically scrolling parent. With more rows than fit in MaxAllowedAttachmentLazyGridHeight,
	// the grid scrolls on its own.
	LazyVerticalGrid(
		columns = cells,
		modifier = modifier
			.heightIn(max = MaxAllowedAttachmentLazyGridHeight),
		verticalArrangement = Arrangement.spacedBy(Spacing.medium),
		horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
	) {
		items(
			items = attachmentPreviews,
			itemContent = { attachment: UiAttachmentPreview ->
				AttachmentPreview(
					modifier = Modifier,
					attachment = attachment,
					onAttachmentClick = onAttachmentClick,
				)
			},
		)
	}
}

@Composable
internal fun AttachmentPreview(
	modifier: Modifier,
	attachment: UiAttachmentPreview,
	onAttachmentClick: (AttachmentId) -> Unit,
) {
	// Uploaded previews are clickable and report their attachment id. Previews still uploading
	// show their progress and have no click handler.
	when (attachment) {
		is UiUploadedAttachmentPreview -> {
			AttachmentPreviewCard(
				attachment = attachment,
				modifier = modifier,
				onClick = {
					onAttachmentClick(attachment.attachmentId)
				},
			)
		}

		is UiUploadingAttachmentPreview -> {
			// The trailing lambda draws the image inside the pending card, using the alignment and
			// text spacing the card supplies.
			PendingUploadAttachmentPreviewCard(
				label = attachment.label,
				percentUploaded = attachment.percentUploaded,
				modifier = modifier,
			) { placeHolderTextAlignment, textSpacing ->
				AttachmentImage(
					attachment,
					placeHolderTextAlignment,
					textSpacing,
				)
			}
		}
	}
}

/**
 * Overloads the imported card by taking a UiUploadedAttachmentPreview. The inner call resolves to
 * the imported version through its named label, commentCount and enabled parameters, with enabled
 * fixed to true.
 */
@Composable
private fun AttachmentPreviewCard(
	attachment: UiUploadedAttachmentPreview,
	modifier: Modifier = Modifier,
	onClick: () -> Unit,
) {
	AttachmentPreviewCard(
		label = attachment.label,
		commentCount = attachment.commentCount,
		enabled = true,
		onClick = onClick,
		modifier = modifier,
	) { placeHolderTextAlignment, textSpacing ->
		AttachmentImage(
			attachment = attachment,
			alignment = placeHolderTextAlignment,
			textSpacing = textSpacing,
		)
	}
}

@Composable
fun BoxScope.AttachmentImage(
	attachment: UiAttachmentPreview,
	alignment: Alignment,
	textSpacing: Dp,
) {
	// The subject is bound to loadMethod so the SignedUrl branch can pass it on already
	// smart-cast.
	when (val loadMethod = attachment.loadMethod) {
		is UiAttachmentPreview.LoadMethod.Placeholder -> {
			// Aligned within the card's BoxScope. The bottom padding of textSpacing offsets it
			// from the card's text.
			AttachmentPlaceholder(
				contentType = attachment.mimeType,
				attachmentDescription = attachment.label,
				modifier = Modifier
					.align(alignment)
					.padding(bottom = textSpacing),
			)
		}

		is UiAttachmentPreview.LoadMethod.SignedUrl -> {
			AttachmentUrlImagePreview(
				url = loadMethod,
				attachment = attachment,
				placeHolderTextAlignment = alignment,
				textSpacing = textSpacing,
			)
		}
	}
}

@Composable
private fun AttachmentUrlImagePreview(
	url: UiAttachmentPreview.LoadMethod.SignedUrl,
	attachment: UiAttachmentPreview,
	placeHolderTextAlignment: Alignment,
	textSpacing: Dp,
) {
	SubcomposeAsyncImage(
		model = url.url,
		contentDescription = attachment.label,
		modifier = Modifier
			.fillMaxSize(),
		alignment = placeHolderTextAlignment,
	) {
		// Only a successful load shows the image, cropped to fill the card. While loading, after
		// an error or when empty, the placeholder shows instead, so a failed URL looks the same as
		// a file with no preview.
		if (painter.state is AsyncImagePainter.State.Success) {
			SubcomposeAsyncImageContent(
				modifier = Modifier.fillMaxSize(),
				contentDescription = attachment.label,
				contentScale = ContentScale.Crop,
			)
		} else {
			// The inner Box provides a BoxScope for align, letting the placeholder use the card's
			// alignment rather than the image's.
			Box(contentAlignment = Alignment.TopStart) {
				AttachmentPlaceholder(
					contentType = attachment.mimeType,
					attachmentDescription = attachment.label,
					modifier = Modifier
						.align(placeHolderTextAlignment)
						.padding(bottom = textSpacing),
				)
			}
		}
	}
}

/**
 * Upper bound for the grid's height in AttachmentDisplayGrid. Rows beyond it are reached by
 * scrolling the grid.
 */
private val MaxAllowedAttachmentLazyGridHeight = 1000.dp
