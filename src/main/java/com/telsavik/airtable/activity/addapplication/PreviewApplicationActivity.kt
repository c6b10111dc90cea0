/*
 * Displays the active base in an ApplicationFragment and answers that fragment's table and view
 * requests from the active application. onCreate fills the preview message with the base's name
 * and attaches the fragment. The add button opens a WorkspacePickerDialogFragment. It offers
 * either the workspace carried in the intent or every workspace the user may add to. Once a
 * workspace is picked, onWorkspacePicked shows a loading overlay, starts home and finishes. The
 * companion's two entry points both put the workspace id into the same extra.
 */
package com.telsavik.airtable.activity.addapplication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.telsavik.airtable.R
import com.telsavik.airtable.component.dialog.WorkspacePickerDialogFragment
import com.telsavik.airtable.component.fragment.application.ApplicationFragment
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.databinding.ActivityPreviewApplicationBinding
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.usersession.MobileSessionMutator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows a template's base read-only before it is added; the add button lets the user pick the
 * workspace that the template is copied into.
 */
@AndroidEntryPoint
class PreviewApplicationActivity : Hilt_PreviewApplicationActivity() {

    @Inject
    lateinit var sessionMutator: MobileSessionMutator

    @Inject
    lateinit var tableRepository: TableRepository

    /**
     * Created on first read, which is setContentView in onCreate; the lazy takes no lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPreviewApplicationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // With no active application the name is empty, and that empty name still fills both the
        // message and the picker argument.
        val applicationName = applicationRepository.activeApplication?.name.orEmpty()
        binding.previewTemplateMessageTextview.text = getString(R.string.preview_template_message, applicationName)
        binding.addTemplateButtonWrapper.setOnClickListener { showWorkspacePicker(applicationName) }

        // Reusing a fragment the manager already holds, as after recreation, keeps one
        // ApplicationFragment in the container. commitNow attaches a new one before onCreate
        // returns.
        applicationFragment = supportFragmentManager.findFragmentById(R.id.application_fragment_container) as? ApplicationFragment
            ?: ApplicationFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.application_fragment_container, it)
                    .commitNow()
            }
    }

    private fun showWorkspacePicker(applicationName: String) {
        // A workspace chosen before the preview opened is the only choice; otherwise every
        // workspace the user may add a base to is offered.
        val workspaceIds = listOfNotNull(intent.getStringExtra(EXTRA_WORKSPACE_ID))
            .ifEmpty { permissionsManager.getWorkspaceIdsActiveUserCanAddApplicationTo() }
        // The ids are copied into an ArrayList because that is the list form a Bundle stores. The
        // tag names the dialog in the fragment manager.
        WorkspacePickerDialogFragment().apply {
            arguments = bundleOf(
                WorkspacePickerDialogFragment.BUNDLE_WORKSPACE_IDS_KEY to ArrayList(workspaceIds),
                WorkspacePickerDialogFragment.BUNDLE_APPLICATION_NAME_KEY to applicationName,
            )
        }.show(fragmentManager, WORKSPACE_PICKER_TAG)
    }

    /**
     * The picker is copying the template into the chosen workspace; home shows the new base once
     * it arrives.
     */
    fun onWorkspacePicked() {
        // The overlay goes up first, so the preview is covered while home starts and this activity
        // finishes.
        binding.loadingOverlay.root.isVisible = true
        navigator.start(this, IntentKey.Home())
        finish()
    }

    /**
     * Both rights are false, keeping the preview read-only alongside the empty addNewEmptyTable.
     */
    override fun canEdit(): Boolean = false

    override fun canCreate(): Boolean = false

    /**
     * Absent ids stay null instead of becoming empty TableId or ViewId values. The active
     * application id is read again on every call.
     */
    override fun onViewSetActive(tableId: String?, viewId: String?) {
        modelSyncApi.setActiveView(
            applicationId = applicationRepository.getActiveApplicationId(),
            tableId = tableId?.let(::TableId),
            viewId = viewId?.let(::ViewId),
        )
    }

    override fun loadTableData(tableId: TableId, viewId: ViewId) {
        // No workspace is named; the request is scoped by the active application, table and view.
        // Each call carries a freshly generated request id.
        modelSyncApi.getTableData(
            workspaceId = null,
            applicationId = applicationRepository.getActiveApplicationId(),
            tableId = tableId,
            viewId = viewId,
            requestId = AirtableElementUtils.generateRequestId(),
        )
    }

    /**
     * Looks the table up within the active application and returns null when the repository has no
     * such table.
     */
    override fun getTableRecordById(tableId: String): Table? =
        tableRepository.getTable(applicationRepository.getActiveApplicationId(), TableId(tableId))

    // A template preview is read-only.
    override fun addNewEmptyTable() = Unit

    override fun getMenuResource(): Int? = null

    companion object : IntentResolver<IntentKey.PreviewApplication> {
        private const val EXTRA_WORKSPACE_ID = "extra_workspace_id"
        private const val WORKSPACE_PICKER_TAG = "workspace_picker"

        /**
         * Serves IntentKey.PreviewApplication navigation, where the key's workspace id is
         * non-null. start instead accepts null, and then the picker lists every allowed workspace.
         */
        override fun getIntent(context: Context, intentKey: IntentKey.PreviewApplication): Intent =
            Intent(context, PreviewApplicationActivity::class.java)
                .putExtra(EXTRA_WORKSPACE_ID, intentKey.workspaceId.value)

        /**
         * Opens the preview of the session's active template; workspaceId, when set, is where the
         * template will be added.
         */
        @JvmStatic
        fun start(context: Context, workspaceId: String?) {
            context.startActivity(
                Intent(context, PreviewApplicationActivity::class.java)
                    .putExtra(EXTRA_WORKSPACE_ID, workspaceId)
            )
        }
    }
}
