/*
 * Gathers the primitive and array cell update operations into one object by forwarding each
 * interface's calls to its injected plugin.
 */
package com.telsavik.airtable.repositories.cellvalue

import dagger.Reusable
import javax.inject.Inject

@Reusable
class LocalCellValueRepository @Inject constructor(
	localPrimitiveCellUpdatePlugin: LocalPrimitiveCellUpdatePlugin,
	localArrayTypeDataUpdatePlugin: LocalArrayTypeDataUpdatePlugin
) : PrimitiveCellUpdateDelegate by localPrimitiveCellUpdatePlugin,
	ArrayTypeDataUpdateDelegate by localArrayTypeDataUpdatePlugin
