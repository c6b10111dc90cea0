/*
 * Exposes core, read, stream and update row operations on one object, forwarding each interface's
 * calls to its injected implementation.
 */
package com.telsavik.airtable.lib.repositories.rows

import javax.inject.Inject

class LocalRowRepositoryPlugin @Inject constructor(
		coreRowRepositoryPlugin: CoreRowRepositoryImpl,
		readRowPlugin: ReadRowPlugin,
		streamRowsPlugin: StreamRowsPlugin,
		updateRowsPlugin: UpdateRowsPlugin,
) : LocalRowRepository, CoreRowRepository by coreRowRepositoryPlugin, ReadRowDelegate by readRowPlugin, StreamRowsDelegate by streamRowsPlugin, UpdateRowsDelegate by updateRowsPlugin
