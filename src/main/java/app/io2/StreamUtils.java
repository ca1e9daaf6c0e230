package app.io2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
  private static int bufferSize = 4096;

  /**
   * Copies bytes from the input stream to the output stream.
   * Does not close or flush either stream.
   *
   * @param from the input stream to read from
   * @param to the output stream to write to
   * @throws IOException if an I/O error occurs
   */
  public static void copy(final InputStream from, final OutputStream to) throws IOException {
    copyWithBuffer(from, to, bufferSize);
  }

  /**
   * Reads until read() returns -1 and writes only the r bytes actually read, so short reads are
   * fine. bufferSize must be at least 1: a negative size fails when the array is created, and with
   * 0 every read returns 0, so the loop never ends.
   */
  public static void copyWithBuffer(final InputStream from, final OutputStream to, final int bufferSize) throws IOException {
    final byte[] buf = new byte[bufferSize];
    while (true) {
      final int r = from.read(buf, 0, bufferSize);
      if (r < 0) {
        break;
      }
      to.write(buf, 0, r);
    }
  }

  /**
   * Reads an input stream to its end. Does not close the stream.
   *
   * @param from the input stream to read from
   * @return a byte[] with the stream's contents
   * @throws IOException if an I/O error occurs
   */
  public static byte[] readBytes(final InputStream from) throws IOException {
    // Unlike readFully, this has no size limit and holds the whole stream in memory.
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    copy(from, out);
    final byte[] res = out.toByteArray();

    return res;
  }

  /**
   * Reads bytes from an <tt>InputStream</tt> into a byte array until
   * <tt>size</tt> bytes are read or the stream ends.
   *
   * @param input the <tt>InputStream</tt> to read from
   * @param buffer byte array
   * @param start the start position in the byte array
   * @param size number of bytes to read
   * @return the number of bytes read
   * @throws IOException In case of an I/O problem
   */
  public static int readFully(final InputStream input, final byte[] buffer, final int start, final int size) throws IOException {
    int position = 0;
    // Loops because one read may return fewer bytes than asked. The result is below size only when
    // the stream ended first. The caller keeps start + size within buffer.length.
    while (position < size) {
      final int read = input.read(buffer, start + position, size - position);
      if (read < 0) {
        break;
      }
      position += read;
    }
    return position;
  }


}
