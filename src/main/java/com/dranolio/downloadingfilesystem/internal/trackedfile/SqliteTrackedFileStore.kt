/*
 * Implements TrackedFileStore by handing every call to the Room DAO from the given database. The
 * only call it changes on the way is getAllWithTag, whose tag it turns into a LIKE pattern.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile

import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import io.reactivex.Flowable

internal class SqliteTrackedFileStore(db: TrackedFileDatabase) : TrackedFileStore {

  private val trackedFileDao: TrackedFileStore = db.trackedFileDao()

  override fun getAllById(ids: List<String>): Flowable<List<TrackedFile>> = trackedFileDao.getAllById(ids)

  override fun getById(id: String): Flowable<List<TrackedFile>> = trackedFileDao.getById(id)

  override fun getAllFileIds(): Flowable<List<String>> = trackedFileDao.getAllFileIds()

  override fun insertOrUpdate(trackedFile: TrackedFile) = trackedFileDao.insertOrUpdate(trackedFile)

  override fun updateState(id: String, state: TrackedFileState) = trackedFileDao.updateState(id, state)

  override fun delete(id: String) = trackedFileDao.delete(id)

  override fun executeInTransaction(operation: () -> Unit) = trackedFileDao.executeInTransaction(operation)

  /**
   * Tags are stored with U+001E on both sides of each one, so a search for "a" becomes the pattern
   * %U+001E a U+001E% (without spaces). That pattern matches the whole tag "a" but not "ab".
   */
  override fun getAllWithTag(tag: String): Flowable<List<TrackedFile>> = trackedFileDao.getAllWithTag("%\u001E$tag\u001E%")
}
