package com.telsavik.http.models.serializer
