package com.telsavik.airtable.feat.rowactivity

// Feed items carry no content type.
private val RowActivityFeedDefaultContentType: (RowActivityItemViewState) -> Any? = { null }
