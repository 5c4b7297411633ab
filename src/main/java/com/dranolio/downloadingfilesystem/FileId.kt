package com.dranolio.downloadingfilesystem

/**
 * Representing an identifier of any file which uses DownloadingFileSystem
 */
public typealias FileId = String
