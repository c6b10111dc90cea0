/*
 * Kinds of column input a summary function accepts, per SummaryFunctionConfig.
 */
package com.telsavik.airtable.model.api

enum class SummaryFunctionInputType {
    NUMERIC,
    ATTACHMENT,
    DATE,
    PRIMITIVE,
    DEFAULT
}
