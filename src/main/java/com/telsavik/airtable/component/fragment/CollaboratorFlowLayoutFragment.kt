/*
 * Shows a collaborator picker for one record cell, built on FlowLayoutFragment and opened as a
 * dialog through the companion's start. onCreateView reads the parcelled arguments, waits for
 * layout, then builds a CollaboratorPickerFlowLayoutItemsAdapter from the preselected ids and the
 * column's type, and fires an initial search. When non-base collaborators are allowed, each search
 * checks whether the query is an email and looks that user up over HTTP, showing an autocomplete
 * row that adds the user when tapped. Espresso idling resources are registered in onCreateView and
 * unregistered in onDestroyView, and track the loading state.
 */
package com.telsavik.airtable.component.fragment

import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.espresso.IdlingRegistry
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.component.adapter.CollaboratorPickerFlowLayoutItemsAdapter
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.OrderedHashSet
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonArrayOrNull
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.utils.doOnceAfterLayout
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.test.loadCollaboratorIdlingResource
import com.telsavik.airtable.test.searchCollaboratorIdlingResource
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.http.lib.client.AirtableHttpClient
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class CollaboratorFlowLayoutFragment: FlowLayoutFragment() {

    /**
     * Cleared in dismiss(undoableAction) just before the fragment closes.
     */
    private val disposable = CompositeDisposable()

    private lateinit var flowLayoutAdapter: CollaboratorPickerFlowLayoutItemsAdapter

    /**
     * Copied from the arguments in onCreateView and checked by onSendSearch; it stays false when
     * no arguments are present.
     */
    private var canAddNonBaseCollaborators = false

    /**
     * These three views are assigned only inside the doOnceAfterLayout block, so onSendSearch and
     * the helpers below would throw if called before that block ran.
     */
    private lateinit var autocompleteLoader: ProgressBar
    private lateinit var autocompleteLayout: FrameLayout
    private lateinit var autocompleteText: TextView

    @Inject
    lateinit var sessionManager: MobileSessionManager
    @Inject
    lateinit var apiWrapper: ModelSyncApiWrapper
    @Inject
    lateinit var requestStore: RequestStore
    @Inject
    lateinit var airtableHttpClient: AirtableHttpClient

    override fun legacyInject() {
        super.legacyInject()
        injector?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister call in onDestroyView, so the registration follows the view's
        // lifetime.
        IdlingRegistry.getInstance().register(searchCollaboratorIdlingResource, loadCollaboratorIdlingResource)
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        // Without arguments the inflated view is returned as is: no adapter is attached and the
        // loading spinner is never toggled.
        val fragmentArguments = getFragmentArguments() ?: return view
        canAddNonBaseCollaborators = fragmentArguments.canAddNonBaseCollaborators

        // Turned off only once the recycler view has laid out after the adapter is attached.
        toggleLoadingSpinner(true)

        view.doOnceAfterLayout {
            autocompleteLayout = view.findViewById(R.id.autocomplete)
            autocompleteText = view.findViewById(R.id.autocomplete_text)
            autocompleteLoader = view.findViewById(R.id.autocomplete_loading_spinner)

            val selectedItemIds = OrderedHashSet<String>().let {
                for (collabId in fragmentArguments.collabIds) {
                    it.add(collabId)
                }
                it
            }

            // A missing column gives ColumnType.UNKNOWN instead of failing the setup.
            val columnType = columnRepository.getColumn(
                applicationRepository.getActiveApplicationId(),
                assertModelIdType(fragmentArguments.columnId, ColumnId::class.java)
            )?.type ?: ColumnType.UNKNOWN

            // Setup throws IllegalStateException unless the session manager already holds
            // onCellValueSetCallback. The two lambdas send the adapter's dismissals through
            // dismiss(undoableAction) and let it hide the email autocomplete row.
            flowLayoutAdapter =
                CollaboratorPickerFlowLayoutItemsAdapter(
                    mParentActivity,
                    fragmentArguments.collabDetailItemViewType,
                    fragmentArguments.isFilterView,
                    fragmentArguments.canAddNonBaseCollaborators,
                    fragmentArguments.canAddUserGroups,
                    selectedItemIds,
                    recordDetails.rowId,
                    columnType,
                    sessionManager.onCellValueSetCallback
                        ?: throw IllegalStateException("Cell value callback is not set"),
                    dismissParentFragment = { undoableAction -> dismiss(undoableAction) },
                    clearAutocomplete = { hideAutocomplete() }
                )
            mFlowLayoutRecyclerView.adapter = flowLayoutAdapter
            // A null query starts the first search, which fills the list before the user types.
            mFlowLayoutRecyclerView.sendSearchQuery(null)

            // Hide the spinner once the list has been laid out
            mFlowLayoutRecyclerView.doOnceAfterLayout {
                toggleLoadingSpinner(false)
                null
            }
        }
        return view
    }

    override fun onDestroyView() {
        IdlingRegistry.getInstance().unregister(searchCollaboratorIdlingResource, loadCollaboratorIdlingResource)
        super.onDestroyView()
    }

    override fun getSearchBoxHintTextResourceId(): Int {
        return R.string.collaborator_search_box_hint
    }

    override fun updateCellValue() {
        // Only applies when arguments are present and faster cell edit is enabled
        if (arguments == null || !isFasterCellEdit) {
            return
        }
        val fragmentArguments = getFragmentArguments()
        // If the arguments can't be read, itemViewType is null and the cell value is treated as an
        // array.
        val itemViewType = fragmentArguments?.collabDetailItemViewType
        cellValue?.let { cellValue ->
            val ids = when {
                // View type 2 stores a single user id rather than an array
                itemViewType == 2 -> listOfNotNull(cellValue.asStringOrNull())
                else -> cellValue.jsonArrayOrNull()?.mapNotNull { it.asStringOrNull() } ?: emptyList()
            }
            // For example, ["usrA","usrB"] selects two ids, while a value that is not an array
            // (outside view type 2) gives an empty selection. The safe cast makes this a no-op if
            // no adapter has been attached yet.
            val selectedItemIds = OrderedHashSet<String>().also {
                ids.forEach { item -> it.add(item) }
            }
            (mFlowLayoutRecyclerView.adapter as? CollaboratorPickerFlowLayoutItemsAdapter)?.updateSelectedIds(selectedItemIds)
        }
    }

    /**
     * The click listener is cleared first, so a result from an earlier lookup can't be tapped
     * while the new one is pending.
     */
    override fun onSendSearch() {
        if (!canAddNonBaseCollaborators) {
            return
        }
        autocompleteLayout.setOnClickListener(null)
        autocompleteLayout.visibility = View.VISIBLE

        val text = mSearchBox.text.toString()
        val isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches()
        if (isEmail) {
            setLoading(true)

            // Runs on the fragment's lifecycleScope; runCatching turns any thrown error into a
            // failed Result instead of letting it escape.
            lifecycleScope.launch {
                val response = runCatching {
                    airtableHttpClient.getUserInfoByEmail(
                        assertModelIdType(sessionManager.session.originatingUserRecord.id, UserId::class.java),
                        text
                    )
                }
                // A Result is either success or failure, so exactly one of onEmailResult or
                // onNoEmailFound runs.
                if (response.isSuccess) {
                    onEmailResult(response.getOrThrow().userId.stringValue)
                }
                if (response.exceptionOrNull() != null) {
                    onNoEmailFound()
                }
            }
        } else {
            setLoading(false)
            autocompleteText.setText(R.string.invalid_email_error_message)
        }
    }

    /**
     * The spinner and the text are shown in turn, and the idling resource mirrors the flag so
     * Espresso waits while a lookup is running.
     */
    private fun setLoading(isLoading: Boolean) {
        autocompleteLoader.visibility = if (isLoading) View.VISIBLE else View.GONE
        autocompleteText.visibility = if (isLoading) View.GONE else View.VISIBLE
        searchCollaboratorIdlingResource.setIsLoading(isLoading)
    }

    private fun hideAutocomplete() {
        autocompleteLayout.setOnClickListener(null)
        autocompleteLayout.visibility = View.GONE
    }

    /**
     * Tapping the row toggles that user id in the adapter's selection and then hides the row.
     */
    private fun onEmailResult(userId: String) {
        setLoading(false)
        autocompleteText.setText(R.string.add_user_by_email)
        autocompleteLayout.setOnClickListener {
            flowLayoutAdapter.toggleUserIdSelection(userId, null)
            hideAutocomplete()
        }
    }

    private fun onNoEmailFound() {
        setLoading(false)
        autocompleteText.setText(R.string.user_not_found)
    }

    /**
     * The undoable action is stored on the fragment before dismiss() runs, so it is already set
     * when the dismissal happens.
     */
    private fun dismiss(undoableAction: UndoableAction?) {
        disposable.clear()
        this.undoableAction = undoableAction
        dismiss()
    }

    /**
     * Parcelable so newInstance can store it in the fragment's argument bundle.
     */
    @Parcelize
    data class FragmentArguments(
        val tableId: String,
        val columnId: String,
        val collabDetailItemViewType: Int,
        val collabIds: List<String>,
        val isFilterView: Boolean,
        val canAddNonBaseCollaborators: Boolean,
        val canAddUserGroups: Boolean,
    ) : Parcelable

    companion object : FragmentCompanionWithArguments<CollaboratorFlowLayoutFragment, FragmentArguments> {
        /**
         * newInstance stores the args first; the record details and faster-cell-edit flag are then
         * added to the same bundle under the RecordCellEditBottomSheetFragment keys before the
         * fragment is shown. If the bundle is null, those two extras are skipped.
         */
        @JvmStatic
        fun start(
            activity: AppCompatActivity,
            args: FragmentArguments,
            recordDetails: RecordDetails,
            isFasterCellEdit: Boolean
        ): CollaboratorFlowLayoutFragment {
            return newInstance(args).also { fragment ->
                fragment.arguments?.let { bundle ->
                    bundle.putParcelable(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS, recordDetails)
                    bundle.putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, isFasterCellEdit)
                }
                fragment.show(activity.supportFragmentManager, "flow_layout_fragment_tag")
            }
        }
    }
}
