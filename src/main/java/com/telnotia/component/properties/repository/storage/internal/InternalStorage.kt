/*
 * Stores string properties and string lists as plain files under the app's files directory. Every
 * public operation starts its own coroutine on GlobalScope and returns a Deferred or Job, so calls
 * are not ordered against each other unless the caller awaits or joins them. A single property is
 * one file whose path is built from the key, and its value is the file's text. A list is a
 * subdirectory per key holding one file per element. getListAsync reports each element as a (file
 * name, text) pair, and the clearListAsync overload that takes those pairs deletes by the same
 * names. Failures are logged or ignored and never thrown to the caller.
 */
package com.telnotia.component.properties.repository.storage.internal

import android.app.Application
import com.telnotia.component.properties.model.PropertyListModel
import com.telnotia.component.properties.repository.storage.IInternalStorage
import com.telnotia.component.properties.repository.storage.IInternalStorageLogger
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

class InternalStorage @Inject constructor(
        app: Application,
        private val logger: IInternalStorageLogger
) :
        IInternalStorage {

    /**
     * This only builds the path; the directory is created later, when getPropertyFile calls mkdirs
     * on a key's parent.
     */
    private val internalStorageDirectory: File by lazy {
        File(app.filesDir, INTERNAL_STORAGE_DIR_NAME)
    }

    private val internalListStorageDirectory: File by lazy {
        File(app.filesDir, INTERNAL_LIST_STORAGE_DIR_NAME)
    }

    companion object {
        private const val INTERNAL_STORAGE_DIR_NAME = "internal_storage"
        private const val INTERNAL_LIST_STORAGE_DIR_NAME = "internal_list_storage"
    }

    override fun getPropertyAsync(key: String): Deferred<String?> =
            GlobalScope.async(Dispatchers.IO) {
                // A null here means the File could not be built and the logger has already been
                // told.
                val destinationFile = getPropertyFile(key) ?: return@async null
                try {
                    // A missing key and a failed read both give null, so callers cannot tell them
                    // apart; if the path is a directory, readText throws and the failure is
                    // logged.
                    if (destinationFile.exists()) {
                        destinationFile.readText()
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    logger.failedToRetrieveDataFromFile(e, destinationFile, key)
                    null
                }
            }

    override fun setPropertyAsync(key: String, value: String) = GlobalScope.launch(Dispatchers.IO) {

        val destinationFile = getPropertyFile(key) ?: return@launch
        try {
            // A directory left at the key's own path (as reads once made) has to go before a file
            // can be created there.
            if (destinationFile.exists() && destinationFile.isDirectory) {
                destinationFile.deleteRecursively()
            }

            // createNewFile returns false when the file already exists, but writeText then
            // overwrites it, so a second set replaces the old value.
            destinationFile.parentFile.mkdirs()
            destinationFile.createNewFile()
            destinationFile.writeText(value)
        } catch (e: Exception) {
            logger.failedToWritePropertyValueToFile(e, key, value)
        }
    }

    override fun deletePropertyAsync(key: String) = GlobalScope.launch(Dispatchers.IO) {

        val destinationFile = getPropertyFile(key) ?: return@launch
        try {
            if (destinationFile.exists()) {
                // The path may be a directory left there by earlier reads rather than a written
                // value.
                if (destinationFile.isDirectory) {
                    destinationFile.deleteRecursively()
                } else {
                    destinationFile.delete()
                }
            }
        } catch (e: Exception) {
            logger.failedToDeleteProperty(e, key)
        }
    }

    @Suppress("SwallowedException")
    private fun mapToPairsSequence(sequence: Sequence<File>): Sequence<Pair<String, String>?> {
        return sequence.map {
            try {

                // The element's file name serves as its id and is carried into PropertyListModel.
                it.name to it.readText()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Unlike the single-property methods, the list operations name no dispatcher and so run on
     * Dispatchers.Default.
     */
    override fun getListAsync(key: String) =
            GlobalScope.async {
                val rootFile = getListPropertyFileRoot(key) ?: return@async null
                // Files that cannot be read are dropped, and an empty result becomes null. For
                // example, three element files with one unreadable file give a model with two
                // pairs, in directory-walk order rather than insertion order.
                rootFile.walkTopDown()
                        .filter(File::isFile)
                        .let(::mapToPairsSequence)
                        .filterNotNull()
                        .toList()
                        .takeUnless(List<*>::isEmpty)
                        ?.let(::PropertyListModel)
            }

    /**
     * Existing elements are not cleared first, so calling put twice with two values each leaves
     * four files.
     */
    override fun putListAsync(key: String, value: List<String>) = appendListAsync(key, value)

    override fun appendListAsync(key: String, value: List<String>) =
            GlobalScope.launch {
                val rootFile = getListPropertyFileRoot(key) ?: return@launch

                value.forEach {
                    try {
                        // Each value goes into a new UUID-named file. A failed write is skipped,
                        // so only some of the values may be stored.
                        getListElementFile(rootFile)?.writeText(it)
                    } catch (e: Exception) {
                        //ignore save
                    }
                }

            }

    override fun clearListAsync(key: String) =
            GlobalScope.launch {
                val rootFile = getListPropertyFileRoot(key) ?: return@launch
                try {
                    // This removes the key's directory itself, and the next list call recreates it
                    // through getListPropertyFileRoot.
                    rootFile.deleteRecursively()
                } catch (e: Exception) {
                    //ignore
                }
            }

    override fun clearListAsync(key: String, value: PropertyListModel) =
            GlobalScope.launch {
                // These ids are the file names that getListAsync returned. Elements appended after
                // that read have new UUIDs, so they survive.
                val idsToDelete = value.data.map(Pair<String, String>::first).toSet()
                val rootFile = getListPropertyFileRoot(key) ?: return@launch
                try {
                    rootFile.deleteRecursivelyFiltered { it.name in idsToDelete }
                } catch (e: Exception) {
                    //ignore
                }
            }

    override fun clearListAsync(key: String, recordsToKeep: Int) =
            GlobalScope.launch {
                val rootFile = getListPropertyFileRoot(key) ?: return@launch

                rootFile
                        .listFiles()
                        .asSequence()
                        .map {
                            try {
                                it to it.lastModified()
                            } catch (e: Exception) {
                                Timber.e(IllegalStateException(e), "Failed to read file last modified property")
                                // A time of 0 sorts as oldest, so a file whose time cannot be read
                                // is among the first deleted.
                                it to 0L

                            }
                        }
                        // newest files first, so the kept records are the most recent ones
                        .sortedWith(Comparator { left, right -> right.second.compareTo(left.second) })
                        .drop(recordsToKeep)
                        .forEach {
                            try {
                                // For example, with five files and recordsToKeep of 2, the three
                                // oldest are deleted here.
                                it.first.delete()
                            } catch (e: Exception) {
                                Timber.e(IllegalStateException(e), "Failed to delete file")
                            }
                        }
            }

    /**
     * The fold calls delete before combining with the running result, so every matched file is
     * tried even after a failure. It returns true only if each matched file is now gone.
     */
    private fun File.deleteRecursivelyFiltered(predicate: (File) -> Boolean) =
            walkBottomUp().filter(predicate).fold(true, { res, it -> (it.delete() || !it.exists()) && res })

    /**
     * Only the parent directories are made; nothing is created at the key's own path.
     */
    private fun getPropertyFile(filename: String): File? {
        return try {
            File(internalStorageDirectory, filename).apply {
                parentFile?.mkdirs()
            }
        } catch (e: Exception) {
            logger.filedToCreateFileObjectByName(e, filename)
            null
        }
    }

    private fun getListPropertyFileRoot(property: String): File? {
        return try {
            // mkdirs runs on every lookup, so reading a key that was never written still leaves an
            // empty directory behind.
            File(internalListStorageDirectory, property + File.separator).apply {
                mkdirs()
            }

        } catch (e: Exception) {
            logger.failedToCreateListPropertyFileObjectByName(e, property)
            null
        }
    }

    private fun getListElementFile(root: File): File? {
        return try {
            // A random UUID name keeps new elements from overwriting existing ones in the same
            // directory.
            File(root, UUID.randomUUID().toString())
        } catch (e: Exception) {
            logger.failedToCreateListElementPropertyFileObject(e)
            null
        }

    }

}
