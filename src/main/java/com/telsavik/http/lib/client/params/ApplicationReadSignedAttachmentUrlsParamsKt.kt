package com.telsavik.http.lib.client.params
