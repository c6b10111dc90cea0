/*
 * Runs the duplicate-app flow as a series of view model states: a prompt asking whether to copy
 * records, then a workspace picker, then a progress dialog, and finally a hand-off that opens the
 * new app. DuplicateAppMenu shows whichever step the collected state names and passes each user
 * choice back to the view model, which moves the flow on. CopyRecordsPromptDialog is the first
 * step, reporting true for all records and false for none. The file-level opt-in covers the
 * experimental Material 3 dialog API used below.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.feat.homescreen.navigation.LocalHomescreenNavigationCallbacks
import com.telsavik.airtable.feat.homescreen.shared.composables.ProgressDialog
import com.telsavik.airtable.feat.homescreen.shared.composables.SelectWorkspaceBottomSheet

/**
 * App context menu dialog that allows the user to duplicate the app with or without records.
 */
@Composable
fun DuplicateAppMenu(
    applicationId: ApplicationId,
    onDismiss: () -> Unit,
    viewModel: DuplicateAppMenuViewModel = scopedViewModel()
) {
    viewModel.ConfigurationListener(applicationId)
    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this function.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val callbacks = LocalHomescreenNavigationCallbacks.current

    // Binding the delegated state to a local val lets the branches below smart-cast it, which a
    // delegated property does not allow.
    when (val viewState = state) {
        is DuplicateAppMenuViewState.ChooseCopyRecords -> {
            CopyRecordsPromptDialog(
                onDismiss = onDismiss,
                onCopyRecordsSelected = viewModel::onCopyRecordsSelected
            )
        }
        is DuplicateAppMenuViewState.SelectWorkspace -> {
            // The id and copy choice are read from the state rather than from this function's
            // parameter, so the request uses the values the view model stored in the earlier step.
            SelectWorkspaceBottomSheet(
                options = viewState.targetWorkspaceOptions,
                onOptionSelected = { targetWorkspace ->
                    viewModel.onWorkspaceSelected(
                        applicationId = viewState.applicationId,
                        targetWorkspace = targetWorkspace,
                        shouldCopyRecords = viewState.copyAllRecords,
                    )
                },
                onDismiss = onDismiss,
            )
        }
        is DuplicateAppMenuViewState.Processing -> {
            ProgressDialog(R.string.homescreen_duplicating_app_loading_indicator)
        }
        is DuplicateAppMenuViewState.Finished -> {
            // Keyed on the finished state, so the block runs once for each distinct Finished
            // value. Its steps run in order: navigate, tell the view model the result was
            // consumed, then close the menu.
            LaunchedEffect(viewState) {
                // Navigation is skipped when no new id is present, but consume and dismiss still
                // run.
                viewState.newApplicationId?.let(callbacks::navigateToApplication)
                viewModel.consumeFinished()
                onDismiss()
            }
        }
        // Nothing is drawn while there is no state yet.
        null -> Unit
    }
}

@Composable
private fun CopyRecordsPromptDialog(
    onDismiss: () -> Unit,
    onCopyRecordsSelected: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        Surface(
            modifier = Modifier.wrapContentSize(),
            shape = MaterialTheme.shapes.extraLarge,
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            // Min intrinsic height bounds the column, so the weighted title only takes the space
            // the buttons leave and scrolls if its text is taller.
            Column(
                modifier = Modifier
                    .padding(Spacing.xlarge)
                    .height(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title
                Text(
                    text = stringResource(R.string.copy_records),
                    modifier = Modifier.Companion
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                )

                Spacer(Modifier.Companion.height(Spacing.large))

                // Reports true, so every record is copied into the duplicate.
                TextButton(
                    onClick = { onCopyRecordsSelected(true) },
                ) {
                    Text(stringResource(R.string.copy_all_records))
                }

                // Reports false, so the duplicate is made without records.
                TextButton(
                    onClick = { onCopyRecordsSelected(false) },
                ) {
                    Text(stringResource(R.string.copy_no_records))
                }

                // Cancel ends the flow the same way as tapping outside the dialog, through the
                // caller's onDismiss.
                TextButton(
                    onClick = onDismiss,
                ) {
                    Text(stringResource(R.string.cancel))
                }
            }
        }
    }
}

@Preview
@Composable
private fun CopyRecordsPromptDialogPreview() {
    // The theme wrapper lets the MaterialTheme shapes and the tonal elevation resolve in the
    // preview. The empty callbacks make the buttons do nothing.
    AirtableTheme {
        CopyRecordsPromptDialog(
            onDismiss = {},
            onCopyRecordsSelected = {},
        )
    }
}
