/*
 * Holds shared composable lambdas for the select-field bottom sheet. The second lambda keeps the
 * selected ids and the list of choices in remembered state and hands the sheet callbacks that
 * write back to that state. Toggling or creating a choice therefore recomposes the sheet with the
 * updated values.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.SelectItemColor

import io.sentry.compose.SentryModifier

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$SelectFieldComposeBottomSheetKt` {
  /**
   * Reuses the value defined in ComposableSingletonsSelectFieldComposeBottomSheetKt1 instead of
   * building a lambda here.
   */
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda$-1880994888`: @Composable () -> Unit =
    ComposableSingletonsSelectFieldComposeBottomSheetKt1

  @Suppress("ktlint:standard:property-naming")
  internal val `lambda$604692141`: @Composable () -> Unit =
    @Composable {
      // Selection starts empty and the choices start as PreviewSelectChoices; remember keeps both
      // states across recompositions, so writes from the callbacks persist.
      val selectedIds = remember { mutableStateOf(setOf<String>()) }
      val availableChoices = remember { mutableStateOf(PreviewSelectChoices) }

      SelectFieldComposeBottomSheet(
        bottomSheetEditor = closeBottomSheetEditor(),
        title = "Title",
        selectChoices = availableChoices.value,
        selectedSelectIds = selectedIds.value,
        allowCreatingNewChoices = false,
        shouldSelectMultiple = true,
        allowEdits = false,
        selectFieldCallbacks =
          object : SelectFieldCallbacks {
            override val allowNewSelectColors: Boolean = true

            override fun onSelectIdChanged(
              changedId: String,
              isSelected: Boolean
            ) {
              // Set plus and minus make this idempotent: selecting an id that is already selected,
              // or deselecting one that is absent, leaves the set unchanged.
              selectedIds.value =
                if (isSelected) {
                  selectedIds.value + changedId
                } else {
                  selectedIds.value - changedId
                }
            }

            override fun onCreateNewSelectId(
              name: String,
              color: SelectItemColor
            ) {
              // The choice gets a freshly generated id and is appended to the list, then that id
              // is selected, so a newly created choice appears already checked.
              val id = AirtableElementUtils.generateChoiceId()
              availableChoices.value +=
                SelectChoice(
                  id = id,
                  name = name,
                  color = color.serializedName,
                )
              selectedIds.value += id
            }
          },
        modifier = SentryModifier.sentryTag(Modifier, "<anonymous>"),
      )
    }
}
