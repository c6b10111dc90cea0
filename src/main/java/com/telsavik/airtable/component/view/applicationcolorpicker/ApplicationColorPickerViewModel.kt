/*
 * Exposes color picker state derived from the active application and applies the user's color
 * choice. viewState wraps the repository's application stream in
 * ApplicationColorPickerViewStateFlow, which calls back into buildViewState or emptyViewState for
 * each emission and is shared while collected. onColorSelected sends the choice to the server in
 * the background and writes it to the local repository straight away.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.EnterpriseColor
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ApplicationColorPickerViewModel @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val getAvailableDefaultColors: GetAvailableDefaultColorsUseCase,
    private val getAvailableEnterpriseColors: GetAvailableEnterpriseColorsUseCase,
    private val getApplicationColorDefinition: GetApplicationColorDefinitionUseCase,
    private val httpClient: AirtableHttpClient,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) : ViewModel() {

    /**
     * Emitted before the first application arrives and whenever the active application is null.
     */
    internal val emptyViewState = ApplicationColorPickerViewState(
        selectedColor = null,
        colorPalettes = emptyList(),
    )

    val viewState: StateFlow<ApplicationColorPickerViewState> = ApplicationColorPickerViewStateFlow(
        applicationRepository.streamActiveApplication(),
        this,
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyViewState,
        )

    internal fun buildViewState(application: Application): ApplicationColorPickerViewState {
        val colorPalettes = buildList {
            // Enterprise palettes are placed ahead of the default palette.
            val enterprisePalettes = getAvailableEnterpriseColors(application)

            addAll(enterprisePalettes)

            // The default palette only gets a label when enterprise palettes are shown above it
            add(
                ColorPalette(
                    name = if (isEmpty()) {
                        // isEmpty checks the list being built, so it is true only when the
                        // enterprise use case returned no palettes. With two enterprise palettes,
                        // the default palette gets the label; with none, it is the single
                        // unlabeled palette.
                        null
                    } else {
                        DisplayableStringResource.WithAndroidResId(R.string.default_color_palette_label)
                    },
                    colors = getAvailableDefaultColors(application),
                )
            )
        }

        return ApplicationColorPickerViewState(
            selectedColor = getApplicationColorDefinition(application),
            colorPalettes = colorPalettes,
        )
    }

    fun onColorSelected(selectedColor: ApplicationColorDefinition) {
        // The server id is the enterprise color's id value or the built-in color's serialized
        // name. Any other definition type yields null and skips the network call.
        val id = (selectedColor as? EnterpriseColor)?.id?.value ?: (selectedColor as? ApplicationColor)?.serializedName
        id?.let {
            viewModelScope.launch {
                // Only AirtableHttpException is caught and published. The local update below is
                // not reverted on failure.
                try {
                    httpClient.updateApplicationColor(
                        applicationId = applicationRepository.getActiveApplicationId(),
                        color = it,
                    )
                } catch (e: AirtableHttpException) {
                    genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(e)
                }
            }
        }

        // Runs right away, before the launched request finishes. An enterprise choice stores
        // GRAY's serialized name as the base color along with its enterprise id.
        applicationRepository.updateApplicationColor(
            applicationId = applicationRepository.getActiveApplicationId(),
            newColor = (selectedColor as? ApplicationColor)?.serializedName
                ?: ApplicationColor.GRAY.serializedName,
            newEnterpriseColorId = (selectedColor as? EnterpriseColor)?.id,
        )
    }
}
