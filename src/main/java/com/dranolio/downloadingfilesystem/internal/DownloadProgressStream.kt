package com.dranolio.downloadingfilesystem.internal

import com.dranolio.downloadingfilesystem.DownloadProgress

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

/**
 * One stream per running download; a new subscriber gets that download's latest progress first.
 */
internal class DownloadProgressStream {

  private val streams = HashMap<String, BehaviorProcessor<DownloadProgress>>()
  private val allInProgress = PublishProcessor.create<DownloadProgress>()

  @Synchronized
  fun emitProgress(downloadProgress: DownloadProgress) {
    streams.getOrPut(downloadProgress.fileId) { BehaviorProcessor.create() }.onNext(downloadProgress)
    allInProgress.onNext(downloadProgress)
  }

  @Synchronized
  fun removeStream(fileId: String) {
    streams.remove(fileId)?.onComplete()
  }

  /**
   * Without a running download for fileId, this emits InProgressWithoutDetails once and completes.
   */
  @Synchronized
  fun get(fileId: String): Flowable<DownloadProgress> =
      streams[fileId]?.onBackpressureLatest() ?: Flowable.just(DownloadProgress.InProgressWithoutDetails(fileId))

  fun createAllInProgressStreamFlowable(): Flowable<DownloadProgress> = allInProgress.onBackpressureLatest()
}
