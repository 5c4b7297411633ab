/*
 * Room DAO that stores TrackedFile rows and exposes them as TrackedFileStore. Reads return
 * Flowables, while writes run straight away on the calling thread.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction

import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import io.reactivex.Flowable

@Dao
internal abstract class TrackedFileDao : TrackedFileStore {

  /**
   * These Flowable queries emit again whenever TrackedFile changes. getById emits an empty list
   * when the id is absent.
   */
  @Query("SELECT * FROM TrackedFile WHERE id IN (:ids)")
  abstract override fun getAllById(ids: List<String>): Flowable<List<TrackedFile>>

  @Query("SELECT * FROM TrackedFile WHERE id = :id")
  abstract override fun getById(id: String): Flowable<List<TrackedFile>>

  @Query("SELECT id FROM TrackedFile")
  abstract override fun getAllFileIds(): Flowable<List<String>>

  /**
   * The argument must already be a LIKE pattern, as SqliteTrackedFileStore builds it. It is not a
   * bare tag.
   */
  @Query("SELECT * FROM TrackedFile WHERE tags LIKE :tag")
  abstract override fun getAllWithTag(tag: String): Flowable<List<TrackedFile>>

  /**
   * If a row with the same primary key exists, it is replaced whole instead of raising a conflict.
   */
  @Insert(onConflict = REPLACE)
  abstract override fun insertOrUpdate(trackedFile: TrackedFile)

  /**
   * Only the state column changes. An unknown id updates no row and raises no error.
   */
  @Query("UPDATE TrackedFile SET trackedFileState = :state WHERE id = :id")
  abstract override fun updateState(id: String, state: TrackedFileState)

  @Query("DELETE FROM TrackedFile WHERE id = :id")
  abstract override fun delete(id: String)

  /**
   * Room runs the lambda inside one transaction, so its DAO writes commit together or are rolled
   * back if it throws.
   */
  @Transaction
  override fun executeInTransaction(operation: () -> Unit) = operation.invoke()
}
