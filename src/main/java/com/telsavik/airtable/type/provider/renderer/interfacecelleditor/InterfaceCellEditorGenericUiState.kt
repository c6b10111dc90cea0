package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RichTextDocument

/**
 * Allows for for retrieving consistent data from both modal bottom sheet and page element renderers.
 */
interface InterfaceCellEditorGenericUiState {
	/**
	 * Composable so the style can be resolved from the current composition theme.
	 */
	@Composable
	fun getTextStyle(): TextStyle
	val isExternallySynced: Boolean
	val isTitle: Boolean
	val appBlanket: AppBlanket?
	val headerText: String
	/**
	 * When true, the header shows a lock icon next to the field name to explain it.
	 */
	val showLockIconOnHeader: Boolean // If true, this field should display an explanatory lock icon next to its header
	val fieldEditLevel: FieldEditLevel
	val useBorderLessStyle: Boolean
	val description: RichTextDocument?
}
