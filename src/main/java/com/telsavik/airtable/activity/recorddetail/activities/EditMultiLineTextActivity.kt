/*
 * Full-screen editor for a single multi-line text cell, driven by an intent extra that names the
 * application, table, row and column. It collects the view model's UI state. The first Render
 * builds a renderer from the column type provider and inserts its view, later Render states push
 * new data into that same renderer, and ConfigurationChanged closes the screen. Mention editing
 * links the injected presenter, this activity and the mentionable input manager, which is bound to
 * the edit text each time mention editing starts.
 */
package com.telsavik.airtable.activity.recorddetail.activities

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.common.ui.lib.androidcore.companions.lazyRequireActivityExtra
import com.telsavik.airtable.component.view.SyncedEditText
import com.telsavik.airtable.component.view.mentions.MentionableInputContract
import com.telsavik.airtable.component.view.mentions.MentionableInputManager
import com.telsavik.airtable.component.view.mentions.MentionableInputManagerImpl
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter
import com.telsavik.airtable.databinding.ActivityEditMultiLineTextBinding
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.type.provider.MultiLineTextColumnTypeProvider
import com.telsavik.airtable.type.provider.renderer.record.DetailMentionsController
import com.telsavik.airtable.type.provider.renderer.record.MultiLineTextDetailViewRenderer
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json
import javax.inject.Inject

@AndroidEntryPoint
class EditMultiLineTextActivity : Hilt_EditMultiLineTextActivity(), DetailMentionsController, MentionableInputContract {
    /**
     * Binds this activity to the IntentKey.EditMultilineText extras type that
     * lazyRequireActivityExtra reads below.
     */
    companion object: ActivityExtrasIntentKeyCompanion<EditMultiLineTextActivity, IntentKey.EditMultilineText>

    @Inject lateinit var json: Json

    @Inject lateinit var multiLineTextColumnTypeProvider: MultiLineTextColumnTypeProvider

    @Inject
    lateinit var mentionsInputPresenter: MentionableInputPresenter

    /**
     * Inflated on first access, which happens in setContentView inside onCreate; NONE skips
     * locking because only the main thread reads it.
     */
    private val viewBinding: ActivityEditMultiLineTextBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditMultiLineTextBinding.inflate(layoutInflater) }
    private val viewModel: EditMultiLineTextViewModel by viewModels()
    /**
     * Read lazily, so the extra is first required when the renderer is created or mention editing
     * starts, not at construction.
     */
    private val extras: IntentKey.EditMultilineText by lazyRequireActivityExtra()

    /**
     * Stays null until the first Render state arrives; whether it is null decides between building
     * the view and updating it.
     */
    private var latestRenderer: MultiLineTextDetailViewRenderer? = null
    /**
     * One manager for the activity's lifetime, returned by getMentionableInputManager and rebound
     * in onMentionableTextEditStart.
     */
    private val mentionableInputManagerImpl = MentionableInputManagerImpl()

    override fun getMentionableInputManager(): MentionableInputManager = mentionableInputManagerImpl

    /**
     * Enabled from creation; the toolbar home item calls it directly, so both exits close the
     * editor the same way.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before setContentView inflates the lazy binding, so the inflated views resolve
        // the overlay's attributes.
        theme.applyStyle(R.style.ThemeOverlay_Airtable_EditText, true)

        setContentView(viewBinding.root)

        val toolbar = viewBinding.toolbar
        setUpToolBarWithBack(toolbar)

        collectLatestWhileCreated(viewModel.uiState) { viewState ->
            when (viewState) {
                EditMultiLineTextViewState.ConfigurationChanged -> {
                    // configuration changed, so close the editor
                    finish()
                }
                is EditMultiLineTextViewState.Render -> {
                    title = viewState.title

                    // For example, the first Render creates the renderer and adds its view; a
                    // second Render with a new value only calls onDataChanged, so no second view
                    // is added.
                    if (latestRenderer != null) {
                        latestRenderer?.onDataChanged(
                            newValue = viewState.value,
                            newAppBlanket = viewState.appBlanket,
                            tableIdToRowUnit = viewState.tableIdToRowUnit,
                            json = json
                        )
                    } else {
                        // The first time we render the screen
                        viewBinding.detailViewContainer.removeAllViews()
                        // The renderer gets a cell-set callback built from the extras' row and
                        // column, so edits are written back to that one cell.
                        latestRenderer = createMultilineTextDetailViewRenderer(viewState)
                        // If the renderer has no view, nothing is added, but latestRenderer is
                        // still set, so later states only update it.
                        latestRenderer!!.getView()?.apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                            // onStart looks the view up by this id to give it focus.
                            id = R.id.edit_multiline_text_synced_edit_text
                            gravity = Gravity.START
                            viewBinding.detailViewContainer.addView(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * If no Render has added the view yet, the lookup returns null and no focus is requested.
     */
    override fun onStart() {
        super.onStart()
        // request focus if EditText is available
        viewBinding.detailViewContainer.findViewById<View>(R.id.edit_multiline_text_synced_edit_text)?.requestFocus()
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home; any other item falls through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == android.R.id.home -> {
            onBackPressedCallback.handleOnBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The editor always opens unlocked, and a missing pageBundleId is passed on as null.
     */
    private fun createMultilineTextDetailViewRenderer(
        viewState: EditMultiLineTextViewState.Render,
    ) = multiLineTextColumnTypeProvider.obtainDetailViewRenderer(
        context = this,
        applicationId = extras.applicationId,
        tableId = extras.tableId.stringValue,
        columnId = extras.columnId.stringValue,
        pageBundleId = extras.pageBundleId?.stringValue,
        isLocked = false,
        typeOptions = viewState.column.typeOptions,
        appBlanket = viewState.appBlanket,
        recordRowUnits = viewState.tableIdToRowUnit,
        dataValue = viewState.value,
        onCellValueSetCallback = multiLineTextColumnTypeProvider.obtainOnCellValueSetCallback(
            applicationId = extras.applicationId,
            tableId = extras.tableId,
            rowId = extras.rowId,
            columnId = extras.columnId,
            typeOptions = viewState.column.typeOptions,
            displayType = viewState.column.displayType,
            useNativeCellUpdaterRelatedColumnLookupStrategy = extras.useNativeCellUpdater,
            apiPagesContext = ApiPagesContext.create(
                pageId = extras.pageId,
                pageBundleId = extras.pageBundleId,
            ),
        )
    )

    /**
     * Hands the suggestions to the manager, which shows them in the suggestions bar bound in
     * onMentionableTextEditStart.
     */
    override fun updateMentionsSuggestions(suggestions: List<AppBlanketCollaboratorInfo>) {
        mentionableInputManagerImpl.updateSuggestions(suggestions)
    }

    /**
     * The manager is bound to the edit text and suggestions bar first, and then the presenter is
     * attached, so suggestions have a bar to land in.
     */
    override fun onMentionableTextEditStart(syncedEditText: SyncedEditText) {
        mentionableInputManagerImpl.bindToViews(
            editText = syncedEditText,
            suggestionsBar = viewBinding.mentionsSuggestionsBar,
            suggestionTextColor = ContextCompat.getColor(this, R.color.text),
            mentionSpanImageSizeDimenRes = R.dimen.comment_mention_token_image_size,
            fallbackName = resources.getString(R.string.collaborator_field_unknown_user),
            childTextChangeListener = syncedEditText.textWatcher,
        )
        // bind the presenter to the application, then attach
        mentionsInputPresenter.bindToApplication(extras.applicationId)
        // bindToApplication runs just before this call, so the presenter knows the application
        // before it is attached.
        mentionsInputPresenter.onAttach(this)
    }

    override fun onMentionableTextEditStop() {
        // Only the presenter is detached; the manager keeps its view binding until the next edit
        // start rebinds it.
        mentionsInputPresenter.onDetach()
    }
}
