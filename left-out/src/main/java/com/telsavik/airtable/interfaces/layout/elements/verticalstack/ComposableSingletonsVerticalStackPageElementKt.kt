/*
 * Stores fixed lazy-list item bodies as values in one object, so each use gets the same lambda
 * instance instead of a new one on every recomposition. None of them takes input. Each draws only
 * spacing, a divider or a deleted-row placeholder, sized from the shared Spacing scale.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.dividers.ThinHorizontalDivider
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.lib.compose.ui.TableDeletedRow

object `ComposableSingletons$VerticalStackPageElementKt` {

    // Placeholder row for a deleted child, followed by a gap.
    internal val `lambda$_1301778417`: @Composable LazyItemScope.() -> Unit = {
        TableDeletedRow(Modifier.fillMaxWidth().padding(horizontal = Spacing.large))
        Spacer(Modifier.height(Spacing.medium))
    }

    /**
     * The spacer has no size of its own, so its height comes only from its top padding,
     * Spacing.xlarge.
     */
    internal val `lambda$_588632698`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = Spacing.xlarge))
    }

    /**
     * The divider spans the full width with no inset, unlike the deleted row, which is padded
     * horizontally by Spacing.large.
     */
    internal val `lambda$1507556428`: @Composable LazyItemScope.() -> Unit = {
        ThinHorizontalDivider(Modifier.fillMaxWidth())
    }
}
