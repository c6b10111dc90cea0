package com.telsavik.airtable.component.view.airtableviews.gallery
