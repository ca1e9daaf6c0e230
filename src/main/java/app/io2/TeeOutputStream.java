package app.io2;

import java.io.IOException;
import java.io.OutputStream;

/** Duplicates data written to two streams. */
public class TeeOutputStream extends OutputStream {

  private OutputStream primary;
  private OutputStream secondary;

  @Override
  public void write(int b) throws IOException {
    // Primary is always written first. If it throws, secondary never gets that data, so the two
    // streams can differ.
    primary.write(b);
    secondary.write(b);
  }

  @Override
  public void write(byte[] bytes) throws IOException {
    primary.write(bytes);
    secondary.write(bytes);
  }

  @Override
  public void write(byte[] bytes, int off, int len) throws IOException {
    primary.write(bytes, off, len);
    secondary.write(bytes, off, len);
  }

  /**
   * Create a new instance of TeeOutputStream.
   * 
   * @param primary The first stream where all data is written.
   * @param secondary The second stream where all data is written.
   */
  public TeeOutputStream(OutputStream primary, OutputStream secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public void close() throws IOException {
    // If primary.close() throws, secondary is not closed.
    primary.close();
    secondary.close();
  }

  @Override
  public void flush() throws IOException {
    primary.flush();
    secondary.flush();
  }
}
