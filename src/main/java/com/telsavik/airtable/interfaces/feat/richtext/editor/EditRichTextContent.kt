/*
 * Runs a rich-text editing session in a composable, showing a loading placeholder until the
 * session reports ready and then embedding the view model's editView. A launched effect collects
 * session updates into the shared UI state, and when editing the cell is no longer allowed it
 * calls the finish callback and sets a flag that removes the effect.
 */
package com.telsavik.airtable.interfaces.feat.richtext.editor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider

@Composable
fun EditRichTextContent(
	startEditRichTextOnWebViewSessionConfig: StartEditRichTextOnWebViewSessionConfig,
	onEditRichTextContentFinished: () -> Unit,
	modifier: Modifier,
) {
	// Prefer the scoped factory provider when one is available, otherwise fall back to Hilt
	val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
	val viewModel: EditRichTextContentViewModel = if (defaultViewModelFactoryProvider != null) {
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

	// State starts as Loading, so the editor view is not created until an update reports the
	// session ready.
	val state = remember {
		mutableStateOf<BaseUiState<Unit>>(BaseUiState.Loading)
	}

	// Once the user can no longer edit the current cell, stop starting the edit session
	var isFinishing by remember { mutableStateOf(false) }

	LoadableContent(
		state = state.value,
		loadedContent = {
			AndroidView(
				factory = { viewModel.editView },
				modifier = Modifier.fillMaxSize(),
			)
		},
		modifier = modifier,
	)

	// rememberUpdatedState lets the running effect call the newest callback without restarting
	// when the caller passes a new lambda.
	val latestOnEditRichTextContentFinished by rememberUpdatedState(onEditRichTextContentFinished)
	// Once isFinishing is true this branch leaves composition, which cancels the LaunchedEffect
	// and stops collection.
	if (!isFinishing) {
		// Keyed on the view model and config, so a new config cancels the current stream and
		// starts another.
		LaunchedEffect(viewModel, startEditRichTextOnWebViewSessionConfig) {
			viewModel.streamRichTextEditorEditSession(
				config =
					startEditRichTextOnWebViewSessionConfig,
			)
				.collect { connectToTextSessionServerUpdate ->
					state.value = if (connectToTextSessionServerUpdate.isReady) {
						BaseUiState.Loaded(Unit)
					} else {
						BaseUiState.Loading
					}

					// Losing edit permission ends the session: the caller is told to finish, then
					// the flag tears down the effect.
					if (!connectToTextSessionServerUpdate.canUserEditCurrentCell) {
						latestOnEditRichTextContentFinished()
						isFinishing = true
					}
				}
		}
	}
}
