/*
 * Mutable holder for an encoder symbol plus mode, version, count and compact values. Only the
 * encoder has a getter, and the other fields can only be set here.
 */
package app.codec2;

import bits.EncodedSymbol;

public final class EncoderState {
  private EncodedSymbol encoder;
  private int mode;
  private int version;
  private int count;
  private boolean compact;

  public EncodedSymbol getEncoder() {
    return encoder;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setCompact(boolean compact) {
    this.compact = compact;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setEncoder(EncodedSymbol encoder) {
    this.encoder = encoder;
  }

  public void setVersion(int version) {
    this.version = version;
  }
}
