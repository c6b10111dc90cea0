/*
 * Builds a kotlinx.serialization module that supplies default deserializers for polymorphic API
 * model hierarchies. Each polymorphicDefaultDeserializer call registers a provider. The format
 * consults that provider only when an incoming class discriminator matches no registered subclass
 * or is absent, and the lambda then receives that name or null. Most hierarchies fall back to an
 * Unknown variant, and a few fall back to a concrete variant instead. The module takes effect only
 * when installed as a format's serializersModule.
 */
package com.telsavik.http.models

import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.ApiPageElementFilter
import com.telsavik.http.models.interfaces.ApiPageElementForeignRowSelectionConstraint
import com.telsavik.http.models.interfaces.ApiPageLayoutMetadata
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementSummary
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementAction
import com.telsavik.http.models.interfaces.buttons.ApiRowPageElementEmbeddedFormButton
import com.telsavik.http.models.interfaces.charts.ApiChartPageElementDefinition
import com.telsavik.http.models.interfaces.constrainedlayout.ApiCellEditorPageElementVisualVariant
import com.telsavik.http.models.interfaces.inbox.ApiInboxPageElementSerializer
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets
import com.telsavik.http.models.query.ApiQueryColumnComparisonFilterSpec
import com.telsavik.http.models.query.ApiQueryFilterSpec
import com.telsavik.http.models.workflows.ApiWorkflowTriggerConnection
import kotlinx.serialization.modules.SerializersModule

val httpModelsSerializersModule = SerializersModule {
    // An unrecognized filter expression type decodes as Unknown instead of throwing, so one
    // unfamiliar type does not fail the whole payload.
    polymorphicDefaultDeserializer(ApiFilterExpression::class) {
        ApiFilterExpression.Unknown.serializer()
    }

    polymorphicDefaultDeserializer(ApiPageLayoutMetadata::class) {
        ApiPageLayoutMetadata.Unknown.serializer()
    }

    // Here the discriminator is inspected: "inbox" routes to its dedicated serializer, and any
    // other unmatched name, or a null one, yields Unknown.
    polymorphicDefaultDeserializer(ApiPageElement::class) {
        when (it) {
            "inbox" -> ApiInboxPageElementSerializer
            else -> ApiPageElement.Unknown.serializer()
        }
    }
    polymorphicDefaultDeserializer(ApiButtonPageElementAction::class) {
        ApiButtonPageElementAction.Unknown.serializer()
    }
    polymorphicDefaultDeserializer(ApiRowPageElementEmbeddedFormButton::class) {
        ApiRowPageElementEmbeddedFormButton.Unknown.serializer()
    }

    polymorphicDefaultDeserializer(ApiPageElementForeignRowSelectionConstraint::class) {
        ApiPageElementForeignRowSelectionConstraint.Unknown.serializer()
    }

    // Unlike most entries, an unmatched filter type is read as a column comparison filter rather
    // than an Unknown placeholder.
    polymorphicDefaultDeserializer(ApiPageElementFilter::class) {
        ApiPageElementFilter.ApiPageElementColumnComparisonFilter.serializer()
    }

    polymorphicDefaultDeserializer(ApiQueryFilterSpec::class) {
        ApiQueryColumnComparisonFilterSpec.serializer()
    }

    polymorphicDefaultDeserializer(ApiQueryContainerSavedFilterSets::class) {
        ApiQueryContainerSavedFilterSets.FilteredSavedFilterSet.serializer()
    }
    polymorphicDefaultDeserializer(ApiWorkflowTriggerConnection::class) {
        ApiWorkflowTriggerConnection.Unknown.serializer()
    }

    polymorphicDefaultDeserializer(ApiBigNumberPageElementSummary::class) {
        ApiBigNumberPageElementSummary.Unknown.serializer()
    }
    // An unmatched visual variant decodes as Default rather than Unknown.
    polymorphicDefaultDeserializer(ApiCellEditorPageElementVisualVariant::class) {
        ApiCellEditorPageElementVisualVariant.Default.serializer()
    }
    polymorphicDefaultDeserializer(ApiChartPageElementDefinition::class) {
        ApiChartPageElementDefinition.Unknown.serializer()
    }
}
