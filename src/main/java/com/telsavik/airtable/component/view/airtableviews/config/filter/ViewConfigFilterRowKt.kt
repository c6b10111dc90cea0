package com.telsavik.airtable.component.view.airtableviews.config.filter
