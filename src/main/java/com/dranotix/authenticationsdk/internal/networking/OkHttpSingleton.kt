package com.dranotix.authenticationsdk.internal.networking

import android.content.Context

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient

object OkHttpSingleton {

    private const val CACHE_FILE_NAME = "http-cache"

    private var client: OkHttpClient? = null

    /**
     * Defines our cache directory and cache size
     */
    private fun generateCacheDir(context: Context): Cache {
        // The size limit is Int.MAX_VALUE bytes, so the cache grows with little practical bound
        // inside the app cache directory.
        return Cache(File(context.cacheDir, CACHE_FILE_NAME), Int.MAX_VALUE.toLong())
    }

    private fun generateOkHttpClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(generateCacheDir(context))
            .build()
    }

    /**
     * Builds the client once over the cache directory and reuses it on later calls.
     */
    @Synchronized
    fun provideOkHttpClient(context: Context): OkHttpClient {
        return client ?: generateOkHttpClient(context).also { client = it }
    }
}
