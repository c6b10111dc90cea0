package com.telsavik.airtable.activity.detail
