/*
 * Describes update payloads for a section and for a row of a section grid. A field left at None
 * leaves that setting alone, and Some carries a new value, as the field comments spell out.
 * Section's style has no default, so its key must appear, though the value may be null;
 * visualVariant is likewise required. SectionGridRow needs only its id.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionContentArea
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionPageElementStyle
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionPageElementVisualVariant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On decode, the type value in the JSON picks the subclass, "section" or "sectionGridRow", so
 * those two names must stay distinct.
 */
@Serializable
sealed class ApiPageElement {
  /**
   * Both subclasses supply this from their first constructor parameter.
   */
  abstract val id: LayoutNodeId.PageElementId

  /**
   * Only id, style and visualVariant are required; every ApiOptional field defaults to None, so a
   * payload naming just the required fields changes nothing else on the section.
   */
  @Serializable
  @SerialName("section")
  data class Section(
    override val id: LayoutNodeId.PageElementId,
    val style: ApiSectionPageElementStyle?,
    val visualVariant: ApiSectionPageElementVisualVariant,
    /**
     * `None` = don't modify, `Some(true)` = should display block description, `Some(false)` =
     * should not display block description.
     */
    val shouldDisplayDescription: ApiOptional<Boolean> = ApiOptional.None,
    /**
     * `None` = don't modify, `Some(true)` = should display block title, `Some(false)` = should not
     * display block title.
     */
    val shouldDisplayTitle: ApiOptional<Boolean> = ApiOptional.None,
    /**
     * `None` = don't modify, `Some` = set the block title.
     */
    val title: ApiOptional<String> = ApiOptional.None,
    /**
     * `None` = don't modify, `Some` = set the visibility filters.
     */
    val visibilityFilters: ApiOptional<ApiPageElementFilters> = ApiOptional.None,
    /**
     * `None` = don't modify, `Some` = set the package installation properties.
     */
    val packageInstallationProperties: ApiOptional<ApiPackageInstallationProperties> = ApiOptional.None,
  ) : ApiPageElement()

  /**
   * A row built with only its id leaves shouldHideLabels and contentArea unmodified.
   */
  @Serializable
  @SerialName("sectionGridRow")
  data class SectionGridRow(
    override val id: LayoutNodeId.PageElementId,
    /**
     * `None` = don't modify, `Some` = set the shouldHideLabels value.
     */
    val shouldHideLabels: ApiOptional<Boolean> = ApiOptional.None,
    /**
     * `None` = don't modify, `Some` = set the content area value.
     */
    val contentArea: ApiOptional<ApiSectionContentArea> = ApiOptional.None,
  ) : ApiPageElement()
}
