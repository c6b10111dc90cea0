/*
 * Exposes one injectable type that forwards every LocalRowRepository and
 * UpdateRowsFromUserDelegate call to the two injected plugins.
 */
package com.telsavik.airtable.lib.repositories.rows

import dagger.Reusable
import javax.inject.Inject

@Reusable
class RowRepository @Inject constructor(
    localRowRepository: LocalRowRepositoryPlugin,
    updateRowsFromUserPlugin: UpdateRowsFromUserPlugin
) : LocalRowRepository by localRowRepository,
    UpdateRowsFromUserDelegate by updateRowsFromUserPlugin
