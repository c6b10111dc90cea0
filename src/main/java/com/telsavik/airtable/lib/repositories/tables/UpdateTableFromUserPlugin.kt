/*
 * Applies user edits to tables optimistically: deleting a table, changing its name or description,
 * and moving, renaming, deleting or creating view sections and views. Each method first reads the
 * prior state it needs from LocalTableRepository or ApplicationRepository. It then gives
 * SyncUpdater three pieces: a local change, a rollback that restores the snapshot, and a network
 * call. The snapshot has to be taken before updateWithRollback is called, because the local lambda
 * changes the same data the rollback restores.
 */
package com.telsavik.airtable.lib.repositories.tables

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater
import com.telsavik.airtable.lib.repositories.tables.local.LocalTableRepository
import com.telsavik.airtable.model.lib.api.ViewSection
import com.telsavik.airtable.model.lib.api.table
import com.telsavik.airtable.model.lib.utils.getMoreViewSectionId
import javax.inject.Inject

/**
 * Keeps no state of its own, so every method reads current values from the injected repositories
 * at the moment it is called.
 */
internal class UpdateTableFromUserPlugin @Inject constructor(
  private val syncUpdater: SyncUpdater,
  private val localTableRepository: LocalTableRepository,
  private val applicationRepository: ApplicationRepository,
) : UpdateTableFromUserDelegate {

  override fun destroyTableFromUser(applicationId: ApplicationId, tableId: TableId) {
    // The table and the application's visible order are both captured before anything is deleted;
    // if either lookup returns null, that part of the rollback is skipped.
    val table = localTableRepository.getTable(applicationId, tableId)
    val application = applicationRepository.getApplication(applicationId.value)
    val tableOrder = application?.visibleTableOrder
    syncUpdater.updateWithRollback(
      local = {
        applicationRepository.updateExistingApplication(applicationId) {
          // For example, an order of [a, b, c] becomes [a, c]. The rollback writes back the whole
          // captured list rather than reinserting b, so the table keeps its original position.
          it.copy(visibleTableOrder = it.visibleTableOrder - tableId.value)
        }
        localTableRepository.deleteTable(
          applicationId = applicationId,
          tableId = tableId,
          isFromOwnClient = true
        )
      },
      rollback = {
        table?.let {
          // Writes the captured table object back under its id, restoring it exactly as it was
          // before the delete.
          localTableRepository.updateTables(applicationId, mapOf(tableId to it))
        }
        tableOrder?.let { originalTableOrder ->
          applicationRepository.updateExistingApplication(applicationId) {
            it.copy(visibleTableOrder = originalTableOrder)
          }
        }
      },
      network = { client ->
        client.destroyTable(applicationId, tableId)
      },
    )
  }

  /**
   * @param newDescription: Must be untrimmed and unvalidated text from the user's input
   */
  override fun updateTableDescriptionFromUser(applicationId: ApplicationId, tableId: TableId, newDescription: String?) {
    val tableKey = TableKey(
      tableId = tableId,
      applicationId = applicationId,
    )
    // This is null when the table is missing from tablesByKey or has no description, in which case
    // the rollback writes null.
    val originalDescription = localTableRepository.tablesByKey.value[tableKey]?.table()?.description
    // Locally the description is stored as given, including null, while the network call receives
    // orEmpty(), so a null description is sent as an empty string.
    syncUpdater.updateWithRollback(
      local = {
        localTableRepository.updateTableDescription(applicationId, tableId, newDescription)
      },
      rollback = {
        localTableRepository.updateTableDescription(applicationId, tableId, originalDescription)
      },
      network = { client ->
        client.updateTableDescription(applicationId, tableId, newDescription.orEmpty())
      },
    )
  }

  /**
   * @param newName: Must be untrimmed and unvalidated text from the user's input
   */
  override fun updateTableNameFromUser(applicationId: ApplicationId, tableId: TableId, newName: String) {
    val tableKey = TableKey(
      tableId = tableId,
      applicationId = applicationId,
    )
    val originalTableName = localTableRepository.tablesByKey.value[tableKey]?.table()?.name
    // When the table's current name can't be found, nothing is changed locally or remotely.
    originalTableName?.let {
      syncUpdater.updateWithRollback(
        local = {
          localTableRepository.updateTableName(applicationId, tableId, newName)
        },
        rollback = {
          localTableRepository.updateTableName(applicationId, tableId, originalTableName)
        },
        network = { client ->
          client.updateTableName(applicationId, tableId, newName)
        }
      )
    }
  }

  override fun moveSectionedViewFromUser(
    applicationId: ApplicationId,
    tableId: TableId,
    viewId: ViewId,
    targetIndex: Int,
    targetViewSectionId: ViewSectionId,
  ) {
    val table = localTableRepository.getTable(applicationId, tableId)
    // The section list is captured before the move so the rollback can restore it.
    val sections = table?.viewSections
    syncUpdater.updateWithRollback(
      local = {
        localTableRepository.moveSectionedView(
          applicationId,
          tableId,
          targetViewSectionId,
          viewId,
          targetIndex,
        )
      },
      rollback = {
        // Only rollback if the table was successfully found
        if (sections != null) {
          // The rollback replaces the whole viewSections list with the snapshot instead of
          // reversing the move.
          localTableRepository.updateExistingTable(applicationId, tableId) { table ->
            table.copy(viewSections = sections)
          }
        }
      },
      network = { client ->
        var adjustedTargetIndex: Int = targetIndex
        val moreViewSectionId = table?.getMoreViewSectionId()
        var adjustedTargetViewSectionId: ViewSectionId? = targetViewSectionId
        if (moreViewSectionId != null && targetViewSectionId == moreViewSectionId) {
          // Pointer to "more" section is special and has an id but doesn't actually exist
          // in the section list, so in order for moving a view to "more" to work, we have
          // to make target index be in reference to to the entire view order instead of the
          // section-specific view order
          adjustedTargetViewSectionId = null
          // For example, with sections [A, B, more] and a target index of 1 in the more section,
          // two sections are not more, so the index sent is 3 and the section id is null.
          adjustedTargetIndex += table.viewSections.count { section ->
            // This moreViewSectionId is stored locally for convenience but doesn't represent
            // an actual section that exists
            section.id != moreViewSectionId
          }
        }
        client.moveViewOrViewSection(
          applicationId,
          tableId,
          viewId.value,
          adjustedTargetIndex,
          adjustedTargetViewSectionId?.value
        )
      },
    )
  }

  override fun moveTableViewSectionFromUser(
    applicationId: ApplicationId,
    tableId: TableId,
    viewSectionId: ViewSectionId,
    targetIndex: Int,
  ) {
    val table = localTableRepository.getTable(applicationId, tableId)
    // The section list is captured before the move so the rollback can restore it.
    val sections = table?.viewSections
    syncUpdater.updateWithRollback(
      local = {
        localTableRepository.moveTableViewSection(
          applicationId,
          tableId,
          viewSectionId,
          targetIndex,
        )
      },
      rollback = {
        // Only rollback if the table was successfully found
        if (sections != null) {
          localTableRepository.updateExistingTable(applicationId, tableId) { table ->
            table.copy(viewSections = sections)
          }
        }
      },
      network = { client ->
        client.moveViewOrViewSection(applicationId, tableId, viewSectionId.value, targetIndex)
      },
    )
  }

  override fun updateTableViewSectionNameFromUser(
    applicationId: ApplicationId,
    tableId: TableId,
    viewSectionId: ViewSectionId,
    newName: String,
  ) {
    // This is null when the table or the section can't be found locally.
    val originalName = localTableRepository.getTable(applicationId, tableId)?.viewSections?.find { section ->
      section.id == viewSectionId
    }?.name
    // This overload takes the old and new values together with a single updateLocal lambda,
    // instead of separate local and rollback lambdas.
    syncUpdater.updateWithRollback(
      oldValue = originalName,
      newValue = newName,
      updateLocal = {
        it?.let {
          // A null name is skipped, so no section is renamed to null.
          localTableRepository.renameTableViewSection(applicationId, tableId, viewSectionId, it)
        }
      },
      updateRemote = { client ->
        client.updateViewSectionName(applicationId, viewSectionId, newName)
      },
    )
  }

  override fun deleteTableViewSectionFromUser(
    applicationId: ApplicationId,
    tableId: TableId,
    viewSectionId: ViewSectionId,
  ) {
    val table = localTableRepository.getTable(applicationId, tableId)
    val sections = table?.viewSections
    // The three lambdas are passed positionally, in the order local change, rollback, network.
    syncUpdater.updateWithRollback(
      {
        localTableRepository.deleteTableViewSection(applicationId, tableId, viewSectionId)
      },
      {
        // Only rollback if the table was successfully found
        if (sections != null) {
          localTableRepository.updateExistingTable(applicationId, tableId) { table ->
            table.copy(viewSections = sections)
          }
        }
      },
      { client ->
        client.destroyViewSection(applicationId, viewSectionId)
      },
    )
  }

  override fun createTableViewSectionFromUser(applicationId: ApplicationId, tableId: TableId, name: String) {
    // The id is generated on the client, so the local insert, the rollback delete and the network
    // create all refer to the same section.
    val viewSection = ViewSection(
      id = AirtableElementUtils.generateViewSectionId(),
      name = name,
      viewOrder = emptyList(),
    )
    val viewSections = localTableRepository.getTable(applicationId, tableId)
    // For example, with sections [A, B, more] this gives index 2, so the new section is inserted
    // before more.
    val targetViewSectionIndex = viewSections?.viewSections?.indexOfFirst {
      // Insert before "more" pointer, if it exists
      it.id == viewSections.getMoreViewSectionId()
    }?.let {
      // indexOfFirst returns -1 when there is no more section. That case becomes null, as does a
      // missing table.
      if (it == -1) {
        // If not found, don't pass any targetViewSectionIndex
        null
      } else {
        // Otherwise, pass it along as the target view section index
        it
      }
    }
    // The rollback deletes the section by its generated id, which undoes the local insert.
    syncUpdater.updateWithRollback(
      local = {
        localTableRepository.addTableViewSectionIfDoesNotExist(
          applicationId,
          tableId,
          viewSection,
          targetViewSectionIndex,
        )
      },
      rollback = {
        localTableRepository.deleteTableViewSection(applicationId, tableId, viewSection.id)
      },
      network = { client ->
        client.createViewSection(applicationId, tableId, viewSection.id, name)
      },
    )
  }
}
