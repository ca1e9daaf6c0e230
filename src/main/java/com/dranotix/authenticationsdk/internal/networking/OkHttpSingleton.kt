package com.dranotix.authenticationsdk.internal.networking

import android.content.Context

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient

object OkHttpSingleton {

    private const val CACHE_FILE_NAME = "http-cache"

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
     * Each call builds a new client over the same cache directory; nothing is memoized here.
     */
    fun provideOkHttpClient(context: Context): OkHttpClient {
        return generateOkHttpClient(context)
    }
}
