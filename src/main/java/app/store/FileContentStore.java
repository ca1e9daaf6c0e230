/*
 * Wraps TextFileStorage so that JSON reads and UTF-8 string writes share one read-write lock. Many
 * reads can run together, but a write excludes reads and other writes on the same instance. Only
 * the two overridden paths below take the lock.
 */
package app.store;

import app.json.JsonReader;
import storage.file.TextFileStorage;
import storage.local.LocalStorage;
import storage.path.FilePath;
import java.io.ByteArrayInputStream;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 *  FileContentStore is used to store files in a thread-safe manner.
 */
public class FileContentStore extends TextFileStorage {

    /**
     * The lock belongs to this instance, so two stores over the same LocalStorage do not exclude
     * each other.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    FileContentStore(LocalStorage localStorage) {
        super(localStorage);
    }

    @Override
    public JsonReader readContent(FilePath filePath) throws FileNotFoundException, UnsupportedEncodingException {
        lock.readLock().lock();
        try {
            return super.readContent(filePath);
        } finally {
            lock.readLock().unlock();
        }
    }

    public boolean writeContent(String content, FilePath path) {
        lock.writeLock().lock();
        try {
            // The string is encoded as UTF-8 before localStorage.write, and that call's boolean is
            // returned as is.
            InputStream inputStream = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
            return localStorage.write(path, inputStream);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
