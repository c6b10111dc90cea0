package com.telsavik.airtable.dagger
