/*
 * Value object for a file location split into a base path, a relative directory and a filename.
 * The constructors trim one slash from each end of the directory, equals and hashCode compare all
 * three parts with null equal to null, and getGeneratedFilePath joins them back with slashes.
 */
package storage.path;

import java.io.File;
import java.io.Serializable;

import util.StringUtils;

public class FilePath implements Serializable {
    private String basePath;
    private String filename;
    private String path;

    public FilePath(String basePath, String path, String filename) {
        this.basePath = basePath;
        this.path = normalizePath(path);
        this.filename = filename;
    }

    /**
     * The path goes through normalizePath again, so a path stored through setPath has its edge
     * slashes trimmed in the copy.
     */
    public FilePath(FilePath filePath) {
        this(filePath.getBasePath(), filePath.getPath(), filePath.getFilename());
    }

    /**
     * Example: base /data and file /data/img/a.png give relative /img/a.png, last slash at 4, path
     * img and filename a.png; when no slash is left, the path is empty and the whole remainder is
     * the filename.
     */
    public FilePath(File file, FilePath filePath) {
        this.basePath = filePath.basePath;
        String relative = file.getAbsolutePath().replace(this.basePath, "");
        int lastSlash = relative.lastIndexOf("/");
        if (lastSlash != -1) {
            this.path = normalizePath(relative.substring(0, lastSlash + 1));
            this.filename = relative.substring(lastSlash + 1);
            return;
        }
        this.path = "";
        this.filename = relative;
    }

    /**
     * Removes at most one slash from each end, so /img/ becomes img while //img becomes /img; null
     * passes through.
     */
    private String normalizePath(String value) {
        if (value == null) {
            return null;
        }
        if (value.startsWith("/")) {
            value = value.substring(1);
        }
        return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FilePath filePath = (FilePath) obj;
        String basePath = this.basePath;
        if (basePath != null) {
            if (!basePath.equals(filePath.basePath)) {
                return false;
            }
        } else if (filePath.basePath != null) {
            return false;
        }
        String path = this.path;
        if (path != null) {
            if (!path.equals(filePath.path)) {
                return false;
            }
        } else if (filePath.path != null) {
            return false;
        }
        String filename = this.filename;
        String otherFilename = filePath.filename;
        if (filename != null) {
            result = filename.equals(otherFilename);
        } else if (otherFilename != null) {
            result = false;
        }
        return result;
    }

    public String getBasePath() {
        return this.basePath;
    }

    /**
     * Returns the text after the last dot: a.tar.gz gives gz, and a name with no dot or ending in
     * a dot gives an empty string.
     */
    public String getFileExtension() {
        String filename = getFilename();
        if (!filename.contains(".")) {
            return "";
        }
        return filename.substring(filename.lastIndexOf(".") + 1);
    }

    public String getFilename() {
        return this.filename;
    }

    /**
     * Example: base /data, path img and filename a.png give /data/img/a.png; an empty path gives
     * /data/a.png.
     */
    public String getGeneratedFilePath() {
        StringBuilder sb = new StringBuilder();
        sb.append(getBasePath());
        sb.append("/");
        String path = getPath();
        if (StringUtils.isNotEmpty(path)) {
            sb.append(path);
            sb.append("/");
        }
        sb.append(getFilename());
        return sb.toString();
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Computes 31 * (31 * base + path) + filename, with null counting as 0, so it agrees with
     * equals.
     */
    @Override
    public int hashCode() {
        String basePath = this.basePath;
        int filenameHash = 0;
        int hashCode = (basePath != null ? basePath.hashCode() : 0) * 31;
        String path = this.path;
        int hashCode2 = (hashCode + (path != null ? path.hashCode() : 0)) * 31;
        String filename = this.filename;
        if (filename != null) {
            filenameHash = filename.hashCode();
        }
        return hashCode2 + filenameHash;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * Stores the value as given, without normalizePath.
     */
    public void setPath(String path) {
        this.path = path;
    }
}
