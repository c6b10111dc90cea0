/*
 * Drives the bottom sheet that renames or deletes a view section of a table. Assigning the view
 * wires this presenter in as the sheet's action listener and pushes the billing plan's rename
 * permission. setViewSection must load the section before onShow can fill in its name. Renames are
 * checked against the active table, sent through TableRepository, and then close the sheet.
 * onDetach drops the loaded section.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection

import com.telsavik.airtable.android.core.lib.utils.anyNull
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.model.lib.api.ViewSection
import com.telsavik.airtable.model.lib.utils.isNewViewSectionNameValid
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject

class EditViewSectionPresenterImpl @Inject constructor(
    private val mobileSessionManager: MobileSessionManager,
    private val sessionRepository: SessionRepository,
    private val tableRepository: TableRepository,
) : EditViewSectionPresenter, EditViewSectionBottomSheet.ActionsListener {
    /**
     * The setter also runs when the view is set to null. In that case the listener step is
     * skipped, and updateBillingPlan does nothing because there is no view. If the application,
     * billing plan id or plan is missing, the view keeps its current rename state.
     */
    override var view: EditViewSectionContract? = null
        set(value) {
            field = value

            (value as? EditViewSectionBottomSheet)?.actionsListener = this

            val activeApplication = mobileSessionManager.activeApplication
            // With no active application, the chain below stops at activeApplication?. regardless
            // of this fallback id.
            val workspaceId = activeApplication?.workspaceId ?: ""
            val workspace = mobileSessionManager.getWorkspaceById(workspaceId)
            activeApplication?.getBillingPlanId(workspace)?.let { billingPlanId ->
                sessionRepository.getBillingPlan(billingPlanId)?.let { billingPlan ->
                    updateBillingPlan(billingPlan)
                }
            }
        }

    override var viewSection: ViewSection? = null

    override fun updateBillingPlan(billingPlan: BillingPlan?) {
        view?.run {
            // A null plan, or a plan without the "viewSections" premium feature, disables
            // renaming.
            setBillingPlanAllowsRename(billingPlan?.hasPremiumFeature("viewSections") == true)
        }
    }

    override fun setViewSection(tableId: String, viewSectionId: String): Boolean {
        // Returns false when the table or a section with that string id is missing, and any
        // section stored earlier is then left in place.
        val viewSection = mobileSessionManager.getTableById(tableId)?.viewSections?.find { it.id.stringValue == viewSectionId }
        viewSection?.let { this.viewSection = it }
        return viewSection != null
    }

    override fun onShow() {
        view?.run {
            // Shows an empty name when no section has been loaded.
            setViewSectionName(viewSection?.name ?: "")
        }
    }

    /**
     * Returns silently when there is no active table, active application id or loaded section,
     * without touching the error state.
     */
    override fun onRenameViewSectionDone() {
        mobileSessionManager.activeTable?.let { activeTable ->
            val activeApplicationId = mobileSessionManager.activeApplicationId ?: return
            val applicationId = activeApplicationId.assertModelIdType(ApplicationId::class.java)

            viewSection?.let { viewSection ->
                val viewSectionName = view?.viewSectionName ?: ""
                // This one result drives both the error indicator and whether the rename is sent.
                // An invalid name therefore keeps the sheet open with its error shown.
                val isNameChangedAndIsValid = activeTable.isNewViewSectionNameValid(
                        newName = viewSectionName,
                        viewSectionId = viewSection.id
                )

                view?.setViewSectionNameErrorVisibility(!isNameChangedAndIsValid)

                if (isNameChangedAndIsValid) {
                    tableRepository.updateTableViewSectionNameFromUser(
                        applicationId = applicationId,
                        tableId = activeTable.id.assertModelIdType(TableId::class.java),
                        viewSectionId = viewSection.id,
                        newName = viewSectionName
                    )
                    // Closes the sheet only once the update request has been issued.
                    view?.close()
                }

            }
        }
    }

    override fun onDetach() {
        // With the section dropped, a later onShow shows an empty name until setViewSection runs
        // again.
        viewSection = null
        super.onDetach()
    }

    override fun onViewSectionNameChanged(viewSectionName: String) {
        mobileSessionManager.activeTable?.let { activeTable ->
            view?.run {
                // Live validation as the user types. Unlike a rename, it still runs when no
                // section is loaded, passing a null id.
                setViewSectionNameErrorVisibility(!activeTable.isNewViewSectionNameValid(
                        newName = viewSectionName,
                        viewSectionId = viewSection?.id
                ))
            }
        }
    }

    override fun onDeleteViewSection() {
        val applicationId = mobileSessionManager.activeApplicationId?.assertModelIdType(ApplicationId::class.java)
        val viewSectionId = viewSection?.id
        val tableId = mobileSessionManager.activeTableId.assertModelIdType(TableId::class.java)

        // The !! assertions below depend on this check. Deletion happens only when both the
        // application id and the section id are present.
        if (!anyNull(applicationId, viewSectionId)) {
            tableRepository.deleteTableViewSectionFromUser(
                applicationId = applicationId!!,
                tableId = tableId,
                viewSectionId = viewSectionId!!,
            )
            // The sheet closes only after the delete request is issued.
            view?.run {
                close()
            }
        }
    }

}
