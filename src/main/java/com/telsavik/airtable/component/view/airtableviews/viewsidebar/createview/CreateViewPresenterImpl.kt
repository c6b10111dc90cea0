package com.telsavik.airtable.component.view.airtableviews.viewsidebar.createview

import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.generateUniqueViewName
import com.telsavik.airtable.model.lib.utils.isNewViewNameValid
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.MobileSessionManager

class CreateViewPresenterImpl : CreateViewPresenter, CreateViewBottomSheet.ActionsListener {
    private var viewType: String = "grid"
    /**
     * Stays true while the name is generated; only edits made with focus clear it, because
     * setViewName also triggers onViewNameChanged.
     */
    private var isNameDefault: Boolean = true
    private var nameFieldHasFocus: Boolean = false
    /**
     * Registering as the sheet's listener here means attaching the view is enough to receive its
     * events.
     */
    override var view: CreateViewSheetContract? = null
        set(value) {
            field = value
            (value as? CreateViewBottomSheet)?.actionsListener = this
        }
    private val viewRepository = AirtableApp.instance.component.viewRepository()
    private val mobileSessionManager: MobileSessionManager = AirtableApp.instance.activeSessionComponent.sessionManager()

    override fun onAttach(v: CreateViewSheetContract) {
        super<CreateViewPresenter>.onAttach(v)
    }

    override fun onDetach() {
        // Resets to the same values as the field initialisers, so each new showing starts fresh.
        viewType = "grid"
        isNameDefault = true
        nameFieldHasFocus = false
        super<CreateViewPresenter>.onDetach()
    }

    override fun onCreateViewClicked() {
        // With no active application or table nothing happens, and the error state is left as it
        // was.
        mobileSessionManager.activeApplicationId?.let { activeApplicationId ->
            val activeApplicationIdValue = activeApplicationId.assertModelIdType(ApplicationId::class.java)
            mobileSessionManager.activeTable?.let { activeTable ->
                val viewName = view?.viewName.orEmpty()
                // Unnamed views count as empty names here, whereas the other handlers drop them.
                val currentViewNames = viewRepository.getViewsByIds(activeTable.viewIds).map { it.name.orEmpty() }
                val isValidNewViewName = isNewViewNameValid(viewName, currentViewNames)
                // The error is set on every click, so a valid name also hides an error that was
                // showing earlier.
                view?.setViewNameErrorVisibility(!isValidNewViewName)
                if (isValidNewViewName) {
                    ModelSyncApi.createNewView(activeApplicationIdValue, activeTable.id.assertModelIdType(TableId::class.java), viewType, viewName)
                    view?.close()
                }
            }
        }
    }

    override fun onSelectViewType(viewType: String, viewTypeBaseString: String) {
        // Without an active table the return comes before the chosen type is stored.
        val activeTable = mobileSessionManager.activeTable ?: return
        val currentViews = viewRepository.getViewsByIds(activeTable.viewIds)
        this.viewType = viewType
        // Once the user has typed a name, switching types no longer replaces it.
        if (isNameDefault) {
            view?.let { view ->
                val defaultViewName = generateUniqueViewName(viewTypeBaseString, currentViews.mapNotNull { it.name })
                view.setViewName(defaultViewName)
            }
        }
    }

    override fun onViewNameChanged(newViewName: String) {
        val activeTable = mobileSessionManager.activeTable ?: return
        val currentViewNames = viewRepository.getViewsByIds(activeTable.viewIds).mapNotNull { it.name }

        view?.setViewNameErrorVisibility(!isNewViewNameValid(newViewName, currentViewNames))
        // A change without focus, such as the sheet's own setViewName, keeps the name marked as
        // default.
        if (nameFieldHasFocus) {
            isNameDefault = false
        }
    }

    override fun onNameFocusChanged(hasFocus: Boolean) {
        nameFieldHasFocus = hasFocus
    }

    override fun onDismiss() {
        // Dismissal runs onDetach, so the type, default-name and focus flags are reset for the
        // next showing.
        onDetach()
    }
}
