/*
 * Compose previews that render the comment button and the cell editor app bar from fixed sample
 * values, wrapped in a material Surface so theme colors apply. The app bar preview first builds a
 * PageElement.CellEditor, then hands it to InterfaceCellEditorAppBar as the title element,
 * together with empty callbacks and a comment count.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant
import com.telsavik.http.models.interfaces.constrainedlayout.ApiPageElementSourceCell
import com.telsavik.http.models.query.ApiPageElementInput

@Preview
@Composable
private fun CommentButtonPreview() {
    Surface {
        // The count is passed as text, not as a number, so the button shows whatever string it
        // gets.
        CommentButton(
            commentCount = "10",
            onClick = previewDummy(),
        )
    }
}

@Preview
@Composable
private fun CellEditorAppBarPreview() {
    // The row input has a null rowId, so it names an output and a table but no single row; the
    // source field also appears among the variant's selected fields.
    val cellEditor = PageElement.CellEditor(
        id = LayoutNodeId.PageElementId("pelwrArWxGvzWnwry"),
        source = ApiPageElementSourceCell(
            input = ApiPageElementInput.Row(PageElementOutputId("peoXv2n4ZYjj02ydj"), table = TableId("tbl2jDT3C0UnvQlVS"), rowId = null),
            field = ColumnId("fldLjkLqy4K0tNdHf"),
            queryId = null,
        ),
        true,
        visualVariant = CellEditorPageElementVisualVariant.CardForeignKeyColumn(
            selectedFields = listOf(
                ColumnId("fldG0gfq9KQjCsRqY"),
                ColumnId("fldLjkLqy4K0tNdHf"),
                ColumnId("fldWlwUt8yr36Ib7R"),
            ),
            actionsVisibility = PageElementExpandedRow.Disabled,
            null,
        ),
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
    )
    // Every callback is an empty lambda, so taps in the preview do nothing, while exit fullscreen
    // and comments are both switched on.
    InterfaceCellEditorAppBar(
        titleCellEditorElement = cellEditor,
        showExitFullscreen = true,
        commentsEnabled = true,
        onShowActivity = {},
        onCommentClick = {},
        onHighlightComment = {},
        commentCount = "2",
        onBackClick = {},
    )
}
