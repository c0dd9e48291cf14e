package com.chartboost.sdk.impl

import android.content.Context
import cc.v_2
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import mb.h_2
import mb.j_2

/** Factories and collaborators used to build the ExoPlayer download manager and its cache. */
internal data class ExoPlayerDownloadManagerDependencies(
    val context: Context = ServiceLocator.androidComponent.context.applicationContext,
    val videoCachePolicy: VideoCachePolicy = ServiceLocator.applicationComponent.videoCachePolicy,
    val fileCachingFactory: (Context) -> FileCaching = { c -> FileCaching(c) },
    val cacheFactory: (CallbackScheduler, VideoCachePolicy, DatabaseProvider, CancellableTask.Listener) -> Cache = { fc, vcp, dp, c ->
        cacheFactory(fc, dp, vcp, c)
    },
    val cacheDataSourceFactoryFactory: (Cache, HttpDataSource.Factory) -> CacheDataSource.Factory = ::cacheDataSourceFactory,
    val httpDataSourceFactory: v_2 = v_2(),
    val downloadManagerFactory: (Context, DatabaseProvider, Cache, HttpDataSource.Factory, h_2) -> j_2 = { c, dp, ca, hf, l ->
        downloadManager(c, dp, ca, hf, l)
    },
    val databaseProviderFactory: (Context) -> DatabaseProvider = ::databaseProvider,
    val setCookieHandler: () -> Unit = ::setCookieHandler,
    val fakePrecacheFilesManagerFactory: (CallbackScheduler) -> FakePrecacheFilesManager = { fc -> FakePrecacheFilesManager(fc) },
)
