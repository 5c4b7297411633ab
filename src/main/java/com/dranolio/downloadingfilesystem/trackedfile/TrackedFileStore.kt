package com.dranolio.downloadingfilesystem.trackedfile

import io.reactivex.Flowable

/**
 * The Flowables emit the current rows at once and again after every change. Writes run on the
 * calling thread.
 */
interface TrackedFileStore {

  fun getAllById(ids: List<String>): Flowable<List<TrackedFile>>

  fun getById(id: String): Flowable<List<TrackedFile>>

  fun getAllFileIds(): Flowable<List<String>>

  fun getAllWithTag(tag: String): Flowable<List<TrackedFile>>

  fun insertOrUpdate(trackedFile: TrackedFile)

  fun updateState(id: String, state: TrackedFileState)

  fun delete(id: String)

  fun executeInTransaction(operation: () -> Unit)
}
