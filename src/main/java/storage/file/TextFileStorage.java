/*
 * Stores JSON content as UTF-8 text. Reading opens a stream for the path, collects all its
 * characters and hands the text to the reader factory from ScratchConfiguration. Writing turns the
 * content into a JsonObject, serializes it with toString and writes the UTF-8 text through
 * LocalStorage.
 */
package storage.file;

import app.json.JsonObject;
import app.json.JsonReader;

import app.configuration.ScratchConfiguration;

import ioutil.IoUtils;
import ioutil.TextStreamSource;

import storage.local.LocalStorage;

import storage.path.FilePath;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Stores, retrieves and clears textual content of a descriptor through a {@link LocalStorage}.
 */
public class TextFileStorage extends BaseFileStorage {

    @Override
    public JsonReader readContent(FilePath path) throws FileNotFoundException, UnsupportedEncodingException {
        InputStream inputStream = localStorage.openInputStream(path);

       // When LocalStorage returns no stream for the path, the method returns null instead of a
       // reader.
       if(inputStream != null) {
           String contents = this.readAll(new InputStreamReader(inputStream, "UTF-8"));
           return ScratchConfiguration.getCalendarFactory().createReader(contents);
       }
        return null;
    }

    public boolean writeContent(JsonReader content, FilePath path) {
        return writeContent(content.toJsonObject(), path);
    }

    public boolean writeContent(JsonObject content, FilePath path) {
        TextStreamSource textInputStream = new TextStreamSource(content.toString(), Charset.forName("UTF-8"));

        return localStorage.write(path, textInputStream.openStream());
    }

    @Override
    public boolean writeContent(Object content, FilePath path) {
        // Any content that is not a JsonReader fails here with ClassCastException.
        return writeContent((JsonReader)content, path);
    }

    public TextFileStorage(LocalStorage localStorage) {
        super(localStorage);
    }

    /**
     * Reads all characters from the given reader and closes it.
     *
     * @param reader {@link Reader} containing the contents of the descriptor
     */
    private String readAll(Reader reader) {

        // Reads in 1024-char chunks and appends only the count actually read, since a chunk may be
        // partly filled.
        char[] buffer = new char[1024];
        StringBuilder contents = new StringBuilder();
        int numberOfCharsRead;

        try {
            while ((numberOfCharsRead = reader.read(buffer, 0, buffer.length)) != -1) {
                contents.append(buffer, 0, numberOfCharsRead);
            }
        } catch (IOException ioException) {
            // Wrapped as unchecked so readContent need not declare IOException. The finally block
            // still closes the reader on both paths.
            throw new RuntimeException(ioException);

        } finally {
            IoUtils.closeQuietly(reader);
        }

        return contents.toString();
    }
}
