/*
 * Holds a closed set of immutable event payloads about applications, workspaces and collaborators.
 * Because the interface is sealed, every subtype is declared here, so a when over ApplicationEvent
 * can cover all cases without an else branch.
 */
package com.telsavik.airtable.model.lib.events

sealed interface ApplicationEvent : Event {
    /**
     * Data classes compare by their fields, so two events with the same applicationId are equal
     * and hash alike.
     */
    data class ApplicationLoaded(val applicationId: String) : ApplicationEvent

    data class WorkspaceBillingPlanChanged(val workspaceId: String) : ApplicationEvent

    /**
     * Implements HasSpecificRowId, so rowId is exposed through that interface for handlers
     * that match on a row.
     */
    data class DetailViewForeignTablesLoadedEvent(
        val applicationId: String,
        override val rowId: String,
    ) : ApplicationEvent, HasSpecificRowId

    /**
     * Implements HasTableId, so tableId overrides that interface's member.
     */
    data class ApplicationAutoCreatedTableDataLoaded(
        override val tableId: String,
        val tableName: String
    ) : ApplicationEvent, HasTableId

    data class NewApplicationAdded(
        val applicationId: String
    ) : ApplicationEvent

    data class NewEmptyApplicationAddedSuccess(
        val applicationId: String
    ) : ApplicationEvent

    data class NewApplicationFromTemplateSuccess(
        val applicationId: String
    ) : ApplicationEvent

    data class ApplicationCloneSuccess(
        val workspaceId: String
    ) : ApplicationEvent

    data class AddNewCollaboratorSuccess(
        val modelId: String,
        val email: String,
    ) : ApplicationEvent

    /**
     * Carries the same modelId and email as AddNewCollaboratorSuccess, plus a message describing
     * the failure.
     */
    data class AddNewCollaboratorError(
        val modelId: String,
        val email: String,
        val message: String,
    ) : ApplicationEvent
}
