/*
 * Base for storages that read and write one kind of content at paths through a LocalStorage. Most
 * operations come in two forms, one taking a path and one path-less form that applies it to the
 * descriptor fixed at construction. Subclasses supply only how content is read and written.
 * Delete, existence, length and move calls go straight to the LocalStorage.
 */
package storage.file;

import storage.local.LocalStorage;

import storage.path.FilePath;

import java.io.FileNotFoundException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * Stores, retrieves and clears the contents of a descriptor through a {@link LocalStorage}.
 */
public abstract class BaseFileStorage implements Serializable {

    protected final LocalStorage localStorage;

    private final FilePath descriptor;

    public BaseFileStorage(LocalStorage localStorage) {
        // This constructor leaves the descriptor null, so the path-less methods then pass null on
        // to their path-taking forms.
        this(localStorage, null);
    }

    public abstract Object readContent(FilePath path) throws FileNotFoundException, UnsupportedEncodingException;

    public abstract boolean writeContent(Object content, FilePath path);

    public BaseFileStorage(LocalStorage localStorage, FilePath descriptor) {
        super();
        this.localStorage = localStorage;
        this.descriptor = descriptor;
    }

    public boolean clear() {
        return clear(descriptor);
    }

    public boolean clear(FilePath path) {
        return localStorage.delete(path);
    }

    public String getBasePath() {
        return getBasePath(descriptor);
    }

    public String getBasePath(FilePath object) {
        return object.getPath();
    }

    public long length() {
        return length(descriptor);
    }

    public long length(FilePath path) {
        // The length comes from the file object that LocalStorage returns for the path, not from
        // reading the content.
        return localStorage.getFile(path).length();
    }

    public FilePath getDescriptor() {
        return descriptor;
    }

    public boolean isFileExists(FilePath path) {
       return localStorage.exists(path);
    }

    public Object readContent() throws FileNotFoundException, UnsupportedEncodingException {
        return readContent(descriptor);
    }

    public boolean writeContent(Object content) {
        return writeContent(content, descriptor);
    }

    public boolean moveDirectory(FilePath source, FilePath destination) {
        return localStorage.moveDirectory(source, destination);
    }

    public boolean moveFile(FilePath source, FilePath destination) {
        return localStorage.moveFile(source, destination);
    }
}
