package com.dranolio.downloadingfilesystem.internal.trackedfile

import android.arch.b.b.Dao
import android.arch.b.b.Insert
import android.arch.b.b.OnConflictStrategy.REPLACE
import android.arch.b.b.Query
import android.arch.b.b.Transaction

import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import d.b.Flowable

@Dao
internal abstract class TrackedFileDao : TrackedFileStore {

  /**
   * These Flowable queries emit again whenever tracked_file changes. getById emits an empty list
   * when the id is absent.
   */
  @Query("SELECT * FROM tracked_file WHERE file_id IN (:ids)")
  abstract override fun getAllById(ids: List<String>): Flowable<List<TrackedFile>>

  @Query("SELECT * FROM tracked_file WHERE file_id = :id")
  abstract override fun getById(id: String): Flowable<List<TrackedFile>>

  @Query("SELECT file_id FROM tracked_file")
  abstract override fun getAllFileIds(): Flowable<List<String>>

  /**
   * The tag argument is a complete LIKE pattern. The caller has already wrapped it in dividers and
   * %.
   */
  @Query("SELECT * FROM tracked_file WHERE tags LIKE :tag")
  abstract override fun getAllWithTag(tag: String): Flowable<List<TrackedFile>>

  /**
   * REPLACE deletes any row with the same key before inserting, so every column is overwritten.
   */
  @Insert(onConflict = REPLACE)
  abstract override fun insertOrUpdate(trackedFile: TrackedFile)

  @Query("UPDATE tracked_file SET state = :state WHERE file_id = :id")
  abstract override fun updateState(id: String, state: TrackedFileState)

  @Query("DELETE FROM tracked_file WHERE file_id = :id")
  abstract override fun delete(id: String)

  /**
   * Room runs this inside one transaction. DAO calls made by the operation commit together, and an
   * exception thrown by the operation rolls them all back.
   */
  @Transaction
  override fun executeInTransaction(operation: () -> Unit) = operation.invoke()
}
