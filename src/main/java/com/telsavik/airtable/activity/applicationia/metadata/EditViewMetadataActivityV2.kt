/*
 * Screen for editing a view's name and description, and for customizing fields, duplicating,
 * deleting and pinning the view. The activity reads three view model flows: actions, metadata and
 * permissions. Metadata fills the text fields, permissions toggle controls and view actions drive
 * the error styling, the pin row and exiting. User edits go back to the view model through
 * debounced listeners, and the other controls call view model methods directly. onCreate must save
 * the edit text's default background before collection starts, because hiding a name error
 * restores it.
 */
package com.telsavik.airtable.activity.applicationia.metadata

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.getActiveView
import com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.common.ui.utils.applyOverlay
import com.telsavik.airtable.databinding.ActivityEditViewMetadataV2Binding
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.isDarkMode
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.util.ui.debounceTextChange
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Hilt supplies the injected fields through the generated base class.
 */
@AndroidEntryPoint
class EditViewMetadataActivityV2 : Hilt_EditViewMetadataActivityV2() {

    /**
     * Ties this activity to the IntentKey.EditViewMetadataV2 key type.
     */
    companion object : ActivityExtrasIntentKeyCompanion<EditViewMetadataActivityV2, IntentKey.EditViewMetadataV2>

    /**
     * NONE skips locking because the binding is only touched on the main thread; the first access
     * inflates it.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditViewMetadataV2Binding.inflate(layoutInflater)
    }
    private val viewModel: EditViewMetadataV2ViewModel by viewModels()

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var modelSyncApiWrapper: ModelSyncApiWrapper

    /**
     * Holds the original drawable so setNameErrorVisibility(false) can undo the red error
     * background.
     */
    private lateinit var defaultEditTextBackground: Drawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base onCreate has already started finishing the activity, no layout is set and no
        // flows are collected.
        if (isFinishing) return
        setContentView(viewBinding.root)

        // Must come before collectFromViewStates: an early SetNameFieldError would otherwise reach
        // the lateinit unset, or the saved background could already be red.
        defaultEditTextBackground = viewBinding.viewNameEditText.background
        collectFromViewStates()
        setupToolbar(
            toolbar = findViewById(R.id.toolbar),
            title = resources.getString(R.string.edit_view_metadata_title)
        )
        setClickListeners()
    }

    /**
     * Runs on each metadata emission and overwrites the fields; the debounced listeners ignore
     * these changes unless the field has focus.
     */
    private fun initUi(viewInfo: EditViewMetadataV2ViewModel.AirtableViewMetadata) {
        viewBinding.apply {
            viewNameEditText.setText(viewInfo.viewName)
            description.setText(viewInfo.viewDescription)
        }
    }

    private fun collectFromViewStates() {
        collectLatestWhileStarted(viewModel.viewActions, action = ::handleViewActions)
        collectLatestWhileStarted(viewModel.metadataFlow, action = ::initUi)
        collectLatestWhileStarted(viewModel.permissionsFlow, action = ::renderPermissions)
    }

    private fun renderPermissions(viewPermissions: EditViewMetadataV2ViewModel.AirtableViewPermissions) {
        viewBinding.apply {
            // Customize fields is offered only when this view is the active view and it is
            // editable.
            customizeFields.isVisible = viewModel.isActiveView && viewPermissions.isViewEditable
            viewNameEditText.isEnabled = viewPermissions.isViewEditable
            duplicateView.isVisible = viewPermissions.isApplicationEditable
            description.apply {
                isEnabled = viewPermissions.isViewEditable
                // Drops the hint on a read-only field so an empty, disabled description shows
                // nothing.
                hint = if (viewPermissions.isViewEditable) {
                    resources.getString(R.string.view_description_hint)
                } else {
                    null
                }
            }
            // Delete needs both flags; a deletable view that is not editable hides the button.
            deleteView.isVisible = viewPermissions.isViewDeletable && viewPermissions.isViewEditable
            viewLockedMessageContainer.isVisible = viewPermissions.isViewLocked
            viewLockedMessageText.text = viewPermissions.viewLockedReason.orEmpty()
            viewLockedMessageText.setOnClickListener {
                // Opens the full text only when the message fills maxLines and may be cut off. For
                // example, with maxLines 3 a 3-line message opens the dialog and a 2-line message
                // does not.
                if (viewLockedMessageText.lineCount >= viewLockedMessageText.maxLines) {
                    ErrorDialogUtils.showErrorDialog(
                        context = this@EditViewMetadataActivityV2,
                        message = viewLockedMessageText.text.toString()
                    )
                }
            }
        }
    }

    /**
     * Confirming deletes and finishes at once, without waiting for the deletion to complete.
     */
    private fun deleteViewWithConfirmation() {
        AlertDialog.Builder(this)
            .setIcon(R.drawable.ic_warning)
            .setMessage(
                String.format(
                    resources.getString(R.string.delete_view_confirmation),
                    viewBinding.viewNameEditText.text.toString()
                )
            )
            .setPositiveButton(R.string.dialog_yes) { _, i ->
                viewModel.deleteView()
                finish()
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    private fun setClickListeners() {
        viewBinding.apply {
            // Submits the name 200 ms after the last change, and only while focused, so text set
            // by initUi is not echoed back as a user edit.
            viewNameEditText.debounceTextChange(TEXT_INPUT_DEBOUNCE_MS) {
                //only capture this if focused
                if (!viewNameEditText.hasFocus()) return@debounceTextChange
                // this is the changed text passed as the lambda receiver.
                viewModel.submitNewViewName(this.toString())
            }
            description.debounceTextChange(TEXT_INPUT_DEBOUNCE_MS) {
                if (!description.hasFocus()) return@debounceTextChange
                viewModel.submitNewViewDescription(this.toString())
            }
            customizeFields.setOnClickListener {
                EditTableColumnConfigActivity.start(this@EditViewMetadataActivityV2)
            }
            duplicateView.setOnClickListener {
                viewModel.duplicateView()
            }
            deleteView.setOnClickListener {
                this@EditViewMetadataActivityV2.deleteViewWithConfirmation()
            }
        }
    }

    /**
     * The error styling replaces the background with a solid red color; in dark mode the same
     * color is passed through applyOverlay.
     */
    private fun setNameErrorVisibility(visible: Boolean) {
        viewBinding.apply {
            if (visible) {
                viewBinding.viewNameError.isVisible = true
                viewBinding.viewNameEditText.setBackgroundColor(
                    if (this@EditViewMetadataActivityV2.isDarkMode()) {
                        ContextCompat.getColor(
                            this@EditViewMetadataActivityV2,
                            R.color.redLight2
                        ).applyOverlay()
                    } else {
                        ContextCompat.getColor(
                            this@EditViewMetadataActivityV2,
                            R.color.redLight2
                        )
                    }
                )
            } else {
                viewBinding.viewNameError.isVisible = false
                viewNameEditText.background = defaultEditTextBackground
            }
        }
    }

    /**
     * Does nothing unless pinView is already visible, so a hidden pin row stays hidden.
     */
    private fun setupPinView(action: EditViewMetadataV2ViewModel.ViewAction.SetupPinView) = with(viewBinding) {
        if (pinView.isVisible) {
            if (action.isCurrentViewPinned) {
                pinView.isVisible = true
                pinView.apply {
                    setLabel(R.string.unpin_view)
                    setOnClickListener {
                        viewModel.unpinView()
                    }
                }
            } else {
                pinView.isVisible = true
                pinView.apply {
                    setLabel(R.string.pin_view)
                    // Without permission the label is dimmed, and a tap shows the plan error
                    // instead of pinning.
                    setColor(
                        ContextCompat.getColor(
                            this@EditViewMetadataActivityV2,
                            if (action.canUserPinView) R.color.aero_foreground_default else R.color.aero_foreground_subtler
                        )
                    )
                    setOnClickListener {
                        if (action.canUserPinView) {
                            viewModel.pinView()
                        } else {
                            ErrorDialogUtils.showErrorDialog(
                                this@EditViewMetadataActivityV2,
                                R.string.pin_view_pro_plan_error
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * ExitActivity can show a toast naming what was deleted before it closes the screen.
     */
    private fun handleViewActions(action: EditViewMetadataV2ViewModel.ViewAction) {
        when (action) {
            is EditViewMetadataV2ViewModel.ViewAction.SetNameFieldError -> setNameErrorVisibility(action.hasError)
            is EditViewMetadataV2ViewModel.ViewAction.SetupPinView -> setupPinView(action)
            is EditViewMetadataV2ViewModel.ViewAction.ExitActivity -> {
                if (action.showToast) {
                    Toast.makeText(
                        this@EditViewMetadataActivityV2,
                        String.format(
                            resources.getString(R.string.thing_deleted),
                            action.viewOrTableName
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }
                finish()
            }
        }
    }
}

/**
 * Wait after the last keystroke before a name or description change is submitted.
 */
private const val TEXT_INPUT_DEBOUNCE_MS = 200L
