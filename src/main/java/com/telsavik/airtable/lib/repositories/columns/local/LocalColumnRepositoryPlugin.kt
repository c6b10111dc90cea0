/*
 * Forwards core members to the injected CoreColumnRepository, and get, stream and update calls to
 * plugins that wrap that same instance, so all of them work on one state.
 */
package com.telsavik.airtable.lib.repositories.columns.local

import javax.inject.Inject

class LocalColumnRepositoryPlugin @Inject constructor(
  coreColumnRepository: CoreColumnRepository,
) : CoreColumnRepository by coreColumnRepository,
  LocalColumnRepository,
  GetColumnDelegate by GetColumnPlugin(
    coreColumnRepository =coreColumnRepository
  ),
  StreamColumnDelegate by StreamColumnPlugin(coreColumnRepository),
  UpdateColumnDelegate by UpdateColumnPlugin(coreColumnRepository)
