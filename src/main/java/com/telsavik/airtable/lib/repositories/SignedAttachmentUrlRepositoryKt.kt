package com.telsavik.airtable.lib.repositories
