package com.telsavik.airtable.interfaces.destinations
