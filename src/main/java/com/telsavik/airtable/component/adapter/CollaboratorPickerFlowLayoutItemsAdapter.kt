/*
 * Supplies the rows of a collaborator picker that is used both to edit a collaborator cell and to
 * pick a filter value. Changes to the query, to the selected-only toggle or to the selection all
 * go through updateDisplayList. That method either copies the selection straight into
 * displayedIds, or shows one spinner row while a Single of candidate ids is delivered on the main
 * thread to updateUserIdsList, which filters the ids by the query. A tap goes to
 * toggleUserIdSelection, which edits selectedIds, keeps one highlighted view in single-select mode
 * through lastSelectedView, and reports the new cell value through the callback. The
 * CompositeDisposable is cleared before each new request and on detach, so an earlier request's
 * result is not delivered.
 */
package com.telsavik.airtable.component.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.matchesIgnoreCase
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.component.view.CollaboratorDetailItemView
import com.telsavik.airtable.component.view.EmptyStateRecyclerViewAdapter
import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.dagger.AppAggregatorEntryPoint
import com.telsavik.airtable.lib.OrderedHashSet
import com.telsavik.airtable.model.lib.toCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.test.loadCollaboratorIdlingResource
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * selectedIds is the caller's own set object and taps add to or remove from it in place, so the
 * caller sees every change; updateSelectedIds swaps in a different set and rebuilds the list.
 */
class CollaboratorPickerFlowLayoutItemsAdapter(
  private val context: Context,
  // Type of the item views: 2 is single select, 3 is multi select.
  private val collaboratorDetailItemViewType: Int,

  // Whether this adapter is in the field editor, or in the filter view.
  private val isFilterView: Boolean,

  private val canAddNonBaseCollaborators: Boolean,

  private val allowUserGroups: Boolean,

  private var selectedIds: OrderedHashSet<String>,

  private val rowId: String,

  private val columnType: ColumnType,

  private val callback: OnCellValueSetCallback,

  private val dismissParentFragment: (UndoableAction?) -> Unit,

  private val clearAutocomplete: () -> Unit,
) : EmptyStateRecyclerViewAdapter<CollaboratorPickerViewHolder>(), SearchableFlowLayoutItemsAdapter {


  /**
   * These values are resolved once, when the adapter is constructed, so the session, active
   * application and repositories stay the ones that were current at that moment.
   */
  private val appEntryPoint = EntryPointAccessors.fromApplication(context.applicationContext, AppAggregatorEntryPoint::class.java)
  private val columnTypeProviderFactory = appEntryPoint.typeProviderFactory()
  private val unknownUserName = context.resources.getString(R.string.collaborator_field_unknown_user)
  private val session = AirtableApp.instance.activeSessionComponent.session()
  private val activeApplication = AirtableApp.instance.activeSessionComponent.sessionManager().activeApplication
  private val enterpriseRepository = AirtableApp.instance.activeSessionComponent.enterpriseRepository()
  private val workspaceRepository = AirtableApp.instance.component.workspaceRepository()
  private val applicationRepository = AirtableApp.instance.component.applicationRepository()
  private val exceptionLogger = appEntryPoint.exceptionLogger()

  /**
   * Backs the positions bound in onBindViewHolder, but it is only used when isLoading is false,
   * because a pending fetch reports exactly one spinner row.
   */
  private val displayedIds = mutableListOf<String>()
  private var query : String? = null
  private var onlyShowSelected = false
  private var isLoading = false

  /**
   * Points to a view object rather than a user id, because views are recycled; single-select mode
   * uses it to turn off the earlier pick's highlight.
   */
  private var lastSelectedView: CollaboratorDetailItemView? = null

  // Holds the subscription to the request for the collaborator ids.
  private val disposable = CompositeDisposable()

  /**
   * Read on every call, so a change of the repository's active blanket is seen; when it is null,
   * the choice lists are empty and rows fall back to the unknown-user info.
   */
  private fun getAppBlanket() = applicationRepository.activeAppBlanket

  fun updateSelectedIds(selectedIds: OrderedHashSet<String>) {
    this.selectedIds = selectedIds
    updateDisplayList()
  }

  override fun sendSearchQuery(query: String?) {
    this.query = query
    updateDisplayList()
  }

  override fun toggleSelectedOptions(onlyShowSelected: Boolean) {
    // Switching the toggle drops the query, so turning it on takes the selection shortcut in
    // updateDisplayList instead of a fetch.
    this.query = ""
    this.onlyShowSelected = onlyShowSelected
    updateDisplayList()
  }

  override fun onBindViewHolder(holder: CollaboratorPickerViewHolder, position: Int) {
    // Spinner and empty-state holders carry no per-item data, so they need no binding.
    if (holder !is CollaboratorPickerViewHolder.CollaboratorViewHolder) {
      return
    }
    val itemView = holder.itemView
    val userId = displayedIds[position]

    itemView.setProfilePicAndName(getCollaboratorInfo(userId), unknownUserName)
    // A recycled view may still show the selected state of its previous row, so it is reset first.
    // For example, a view reused from a selected row at position 0 for an unselected row at
    // position 5 would otherwise stay highlighted.
    itemView.unselect()
    // Set up the selected state for each collaboratorDetailItemView
    if (selectedIds.contains(userId)) {
      itemView.toggle()
      lastSelectedView = itemView
    }

    // The listener is replaced on every bind, so it captures the id of the current position and
    // not the id of the row the view showed before.
    itemView.setOnClickListener {
      toggleUserIdSelection(userId, itemView)
    }
  }

  private fun updateDisplayList() {
    clearAutocomplete()
    displayedIds.clear()

    // This cancels the pending request for the collaborator ids, if any.
    disposable.clear()

    // Return only the selected items if the query is empty, and onlyShowSelected is true.
    if (query.isNullOrEmpty() && onlyShowSelected) {
      // The shortcut is synchronous, so no spinner is shown.
      setIsLoading(false)
      displayedIds.addAll(selectedIds.getElements())
    } else {
      setIsLoading(true)
      // The spinner stays until updateUserIdsList or the error handler clears it; after an error,
      // displayedIds stays empty and the adapter reports zero data items.
      disposable += getAllCollaboratorIds()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          this::updateUserIdsList,
          { error ->
            exceptionLogger.reportFatalException(error)
            setIsLoading(false)
            notifyDataSetChanged()
          },
        )
    }
    // Shows the spinner row or the copied selection at once, before any fetched ids arrive.
    notifyDataSetChanged()
  }

  private fun getAllCollaboratorIds(): Single<List<String>> {
    // Filter mode uses the filter choice list, and internal ids are allowed only when the column
    // type is formulaic.
    if (isFilterView) {
      val filterChoiceIds = getAppBlanket()?.getFilterCollaboratorPickerChoiceIds(
        allowUserGroups = allowUserGroups,
        allowInternalIds = columnType.isFormulaicColumnType
      ) ?: emptyList()
      return Single.just(filterChoiceIds)
    } else {
      val choiceIds = getAppBlanket()?.getCollaboratorPickerChoiceIds(
        allowUserGroups = allowUserGroups,
        currentlySelectedIds = selectedIds.getElements().toSet()
      ) ?: emptyList()
      // Without permission to add collaborators from outside the base, the base's own choices are
      // the whole list.
      if (!canAddNonBaseCollaborators) {
        return Single.just(choiceIds)
      }
      val workspace = activeApplication?.workspaceId?.let { workspaceId ->
        workspaceRepository.getWorkspace(workspaceId)
      }
      // Enterprise users are added only when the application resolves to an enterprise account
      // that the session user is a member of; in every other case the base choices are returned.
      val enterpriseAccountId = activeApplication?.getEnterpriseAccountId(workspace)
      enterpriseAccountId?.let {
        if (!session.enterpriseAccountIdsUserIsMemberOf.contains(it.stringValue)) {
          return Single.just(choiceIds)
        }
        return enterpriseRepository.getEnterpriseAccountUserIds(it).map { enterpriseUserIds ->
          val choiceIdsSet = choiceIds.toSet()
          // Base choices keep their order and come first, and enterprise ids already among them
          // are dropped. For example, choices [a, b] and enterprise ids [b, c] give [a, b, c].
          choiceIds + enterpriseUserIds
            .map { it.value }
            .filter { !choiceIdsSet.contains(it) }
        }
      }
      return Single.just(choiceIds)
    }
  }

  private fun setIsLoading(isLoading: Boolean) {
    this.isLoading = isLoading
    // Mirrors the flag into a test idling resource, so UI tests wait while a fetch is pending.
    loadCollaboratorIdlingResource.setIsLoading(isLoading)
  }

  // Shows the fetched ids, filtered by the current query if there is one.
  internal fun updateUserIdsList(allUserIds: List<String>) {
    // A local copy lets the null check smart-cast query for use inside the filter lambda.
    val query = this.query
    if (query.isNullOrEmpty()) {
      // Appends to displayedIds, which updateDisplayList emptied before subscribing.
      displayedIds.addAll(allUserIds)
    } else {
      val unknownUserName = context.resources.getString(R.string.collaborator_field_unknown_user)
      displayedIds += allUserIds.filter { userId ->
        val userInfo = getCollaboratorInfo(userId)
        // A row matches on its full display name (the unknown-user label stands in when there is
        // no name) or, for individual collaborators only, on the email.
        matchesIgnoreCase(query, userInfo.getFullDisplayName(unknownUserName)) || (userInfo is AppBlanketIndividualCollaboratorInfo && matchesIgnoreCase(query, userInfo.email))
      }
    }
    setIsLoading(false)
    notifyDataSetChanged()
  }

  override fun onCreateNonEmptyViewHolder(parent: ViewGroup, viewType: Int): CollaboratorPickerViewHolder {
    val itemView: View

    return when (viewType) {
      ViewType.COLLABORATOR.ordinal -> {
        // The view type is passed to each row view, so rows render in either single-select or
        // multi-select style.
        itemView = CollaboratorDetailItemView(context, collaboratorDetailItemViewType, false)
        CollaboratorPickerViewHolder.CollaboratorViewHolder(itemView)
      }

      ViewType.LOADING_SPINNER.ordinal -> {
        val progressBar = ProgressBar(context)
        // The spinner spans the full width of the list and sizes its height to its content.
        itemView = progressBar.apply {
          foregroundGravity = Gravity.CENTER
          val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
          layoutParams = params
        }

        CollaboratorPickerViewHolder.LoadingSpinnerViewHolder(itemView)
      }

      else ->  error("CollaboratorPickerFlowLayoutItemsAdapter hit an unknown viewType $viewType")
    }
  }

  override fun getEmptyStateViewHolder(parent: ViewGroup): CollaboratorPickerViewHolder {
    val emptyViewText = TextView(context)
    emptyViewText.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // With no query, the empty-state text is the nothing-selected message; with a query, it is the
    // not-found message.
    emptyViewText.setText(
      if (query.isNullOrEmpty()) {
        R.string.multi_collab_selected_empty_state
      } else {
        R.string.user_not_found
      }
    )
    emptyViewText.setTextColor(ContextCompat.getColor(emptyViewText.context, R.color.gray))
    emptyViewText.gravity = Gravity.CENTER
    return CollaboratorPickerViewHolder.EmptyViewHolder(emptyViewText)
  }


  override fun getDataItemCount(): Int {
    // While loading there is exactly one item, the spinner, whatever displayedIds holds.
    if (isLoading) {
      return 1
    }
    return displayedIds.size
  }

  override fun getDataItemViewType(position: Int): Int {
    if (isLoading) {
      return ViewType.LOADING_SPINNER.ordinal
    }
    return ViewType.COLLABORATOR.ordinal
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Cancels a pending fetch, so its result cannot notify an adapter that is no longer attached.
    disposable.clear()
  }

  /**
   * collabItemView may be null: the selection and the callback still change, but no view is
   * toggled and lastSelectedView is left alone.
   */
  fun toggleUserIdSelection(userId: String, collabItemView: CollaboratorDetailItemView?) {
    // Toggle on the collab item view.
    collabItemView?.toggle()
    if (selectedIds.contains(userId)) {
      // TODO: when the user taps on an already selected item in single select
      // mode, we should do nothing.
      selectedIds.remove(userId)
    } else {
      if (collaboratorDetailItemViewType == 2) {
        // In single-select mode the first selected element is kept as the value to restore on
        // undo; when nothing is selected, "" is kept instead.
        val previousSelection = if (selectedIds.getElements().size > 0) {
          selectedIds.getElements()[0]
        } else {
          ""
        }
        // The parent is asked to dismiss before the new value is reported to the callback at the
        // end of this method.
        selectedIds.add(userId)
        // Without a row there is nothing to undo.
        dismissParentFragment(
          if (rowId.isEmpty())
            null
          else
            getUndoableAction(previousSelection = previousSelection)
        )
      } else {
        selectedIds.add(userId)
      }
    }

    // When only selected items are shown, the list is rebuilt from the updated selection and the
    // adapter is notified.
    if (onlyShowSelected) {
      displayedIds.clear()
      displayedIds.addAll(selectedIds.getElements())
      notifyDataSetChanged()
    }
    // If we're in single select mode, we need to toggle both
    // the currently tapped item as well as the previously selected item.
    if (collabItemView != null && collaboratorDetailItemViewType == 2) {
      // Toggle off the previous user if it's not the item they're tapping.
      lastSelectedView?.let {
        // The tapped view was already toggled at the top, so toggling it again would undo its
        // highlight.
        if (it != collabItemView) {
          it.toggle()
        }
      }
      // Update the last selected view for the next callback.
      lastSelectedView = collabItemView
    }
    // Runs last, after the set and the views reflect the tap.
    syncDataOnChoiceSelected(userId)
  }

  // Save the state of the collaborators selected to the metadata.
  private fun syncDataOnChoiceSelected(userId: String) {
    if (collaboratorDetailItemViewType == 2) {
      val provider = columnTypeProviderFactory.provideColumnType(ColumnType.COLLABORATOR)
      // The cell gets the tapped id if that id is now selected, or "" if the tap removed it, which
      // clears the cell.
      val onlyValue = if (selectedIds.contains(userId)) {
        provider.convertJavaRepresentationToJsonElement(userId)
      } else {
        provider.convertJavaRepresentationToJsonElement("")
      }
      val metadata = OnCellValueSetCallback.Metadata(value = onlyValue)

      callback.onCellValueSet(metadata)
    } else if (collaboratorDetailItemViewType == 3) {
      val provider = columnTypeProviderFactory.provideColumnType(ColumnType.MULTI_COLLABORATOR)

      // The whole ordered selection is sent, together with the tapped id and ADD or REMOVE,
      // according to whether the id is now in the set.
      val value = provider.convertJavaRepresentationToJsonElement(selectedIds.getElements())
      val metadata = OnCellValueSetCallback.Metadata(
        value,
        userId = userId,
        actionType = if (selectedIds.contains(userId)) {
          OnCellValueSetCallback.CellValueActionType.ADD
        } else {
          OnCellValueSetCallback.CellValueActionType.REMOVE
        },
      )
      callback.onCellValueSet(metadata)
    }
  }

  private fun getCollaboratorInfo(collaboratorId: String): AppBlanketCollaboratorInfo {
    val collaboratorInfo =
      getAppBlanket()?.getCollaboratorInfoByCollaboratorId(collaboratorId)
        ?: AppBlanket.UNKNOWN_USER_USER_INFO

    // When outside collaborators are allowed, a placeholder individual is looked up in the
    // enterprise repository; if that returns a user, the user is shown with permission level NONE,
    // and otherwise the base's info is used.
    val isPlaceholder = collaboratorInfo is AppBlanketIndividualCollaboratorInfo && collaboratorInfo.isPlaceholder()
    if (canAddNonBaseCollaborators && isPlaceholder) {
      enterpriseRepository.getUser(collaboratorId.assertModelIdType(UserId::class.java))?.let {
        return it.toCollaboratorInfo(permissionLevel = PermissionLevel.NONE)
      }
    }
    return collaboratorInfo
  }

  private fun getUndoableAction(previousSelection: String): UndoableAction {
    val metadata = OnCellValueSetCallback.Metadata(
      value = columnTypeProviderFactory
        .provideColumnType(ColumnType.COLLABORATOR)
        .convertJavaRepresentationToJsonElement(previousSelection)
    )

    // Undo writes the previous single value back to the row; "" clears the cell. The action is
    // stamped with the current time.
    return UndoableAction(rowId, { callback.onCellValueSet(metadata) }, System.currentTimeMillis())
  }
}
