/*
 * Names six input kinds, and SummaryFunctionConfig tags each function with one.
 */
package com.telsavik.airtable.model.lib.api

enum class SummaryFunctionInputType {
  NUMERIC,
  ATTACHMENT,
  DATE,
  PRIMITIVE,
  DEFAULT,
  TIMELINE_UTILIZATION,
}
