/*
 * Lists the failure reasons an async cell can report, each tied to its JSON string by @SerialName.
 * The companion object is the serializer that @Serializable(with) names, and it receives every
 * entry plus UNKNOWN as the fallback. Code that reads a cell error can therefore branch over a
 * closed set of values, even when the server sends a reason this client does not list.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Why an async cell failed; an unrecognised reason decodes to UNKNOWN.
 */
@Serializable(with = ApiAsyncCellErrorType.Companion::class)
enum class ApiAsyncCellErrorType {
    /**
     * Entries run in alphabetical order of serial name, and UNKNOWN is kept last.
     */
    @SerialName("agentLoopMaxStepsExceeded") AGENT_LOOP_MAX_STEPS_EXCEEDED,
    @SerialName("agentLoopTimeout") AGENT_LOOP_TIMEOUT,
    /**
     * A new limit name from the server, such as a page limit for another format, has no entry here
     * and so arrives as UNKNOWN.
     */
    @SerialName("attachmentOverAttachmentCountLimits") ATTACHMENT_OVER_ATTACHMENT_COUNT_LIMITS,
    @SerialName("attachmentOverDocxPageLimits") ATTACHMENT_OVER_DOCX_PAGE_LIMITS,
    @SerialName("attachmentOverPageLimits") ATTACHMENT_OVER_PAGE_LIMITS,
    @SerialName("attachmentOverPdfPageLimits") ATTACHMENT_OVER_PDF_PAGE_LIMITS,
    @SerialName("attachmentOverPptxPageLimits") ATTACHMENT_OVER_PPTX_PAGE_LIMITS,
    @SerialName("attachmentOverSizeLimits") ATTACHMENT_OVER_SIZE_LIMITS,
    /**
     * The daily, monthly and overall consumption limits are separate entries, spread apart by the
     * alphabetical order.
     */
    @SerialName("dailyConsumptionLimited") DAILY_CONSUMPTION_LIMITED,
    @SerialName("emptyDependency") EMPTY_DEPENDENCY,
    @SerialName("enterpriseRestricted") ENTERPRISE_RESTRICTED,
    @SerialName("externalResponseInvalid") EXTERNAL_RESPONSE_INVALID,
    @SerialName("externalServiceBillingLimit") EXTERNAL_SERVICE_BILLING_LIMIT,
    @SerialName("externalServiceInternalError") EXTERNAL_SERVICE_INTERNAL_ERROR,
    @SerialName("externalServiceInvalidAuth") EXTERNAL_SERVICE_INVALID_AUTH,
    @SerialName("externalServiceOverloaded") EXTERNAL_SERVICE_OVERLOADED,
    @SerialName("externalServiceRateLimited") EXTERNAL_SERVICE_RATE_LIMITED,
    @SerialName("externalServiceReportedInvalidRequest") EXTERNAL_SERVICE_REPORTED_INVALID_REQUEST,
    @SerialName("externalServiceReportedPromptTooLarge") EXTERNAL_SERVICE_REPORTED_PROMPT_TOO_LARGE,
    @SerialName("externalServiceTimeout") EXTERNAL_SERVICE_TIMEOUT,
    @SerialName("illegalTimeDependency") ILLEGAL_TIME_DEPENDENCY,
    @SerialName("internalGlobalRateLimited") INTERNAL_GLOBAL_RATE_LIMITED,
    @SerialName("internalRateLimited") INTERNAL_RATE_LIMITED,
    @SerialName("internalServiceDeniedRequest") INTERNAL_SERVICE_DENIED_REQUEST,
    @SerialName("internalServiceReportedInvalidRequest") INTERNAL_SERVICE_REPORTED_INVALID_REQUEST,
    @SerialName("invalidAttachmentType") INVALID_ATTACHMENT_TYPE,
    @SerialName("missingDependency") MISSING_DEPENDENCY,
    @SerialName("monthlyConsumptionLimited") MONTHLY_CONSUMPTION_LIMITED,
    @SerialName("noResponse") NO_RESPONSE,
    @SerialName("overallConsumptionLimited") OVERALL_CONSUMPTION_LIMITED,
    @SerialName("promptFlaggedByModeration") PROMPT_FLAGGED_BY_MODERATION,
    @SerialName("promptOutputFailedToConform") PROMPT_OUTPUT_FAILED_TO_CONFORM,
    @SerialName("promptTooLarge") PROMPT_TOO_LARGE,
    @SerialName("toolCallFrameworkError") TOOL_CALL_FRAMEWORK_ERROR,
    @SerialName("webRequestFailureForToolCall") WEB_REQUEST_FAILURE_FOR_TOOL_CALL,
    /**
     * Whether the server sends "unknown" or a name that is missing above, the value read is
     * UNKNOWN.
     */
    @SerialName("unknown") UNKNOWN,
    ;

    /**
     * entries hands the serializer every constant, UNKNOWN included, so adding a constant above
     * needs no change here.
     */
    companion object : EnumUnknownFallbackSerializer<ApiAsyncCellErrorType>(entries, UNKNOWN)
}
