/*
 * Writes a slice of a byte array as 8-bit values. A 5-bit marker of 31 and a length field come
 * before the first byte, and a second header comes before byte 31 when the length is 62 or less.
 */
package app.codec2;

import bits.BitWriter;

final class ChunkEncoder extends EncoderStep {
  private final int offset;
  private final int length;

  ChunkEncoder(EncoderStep parent, int offset, int length) {
    super(parent);
    this.offset = offset;
    this.length = length;
  }

  @Override
  public void writeBytes(BitWriter writer, byte[] data) {
    for (int i = 0, j = length; i < j; i++) {
      int b = 0b0000_0000;
      // For a length of 40, i=0 writes 31 then 31, and i=31 writes 31 then 9. For a length of 100,
      // i=0 writes 31 and then 69 in 16 bits.
      if (i == 0 || (i == 0b0001_1111 && length <= 0b11_1110)) {
        writer.writeBits(0b0001_1111, 5);
        if (length > 0b11_1110) writer.writeBits(length - 0b0001_1111, 16);
        else if (i == 0) writer.writeBits(Math.min(length, 0b0001_1111), 5);
        else writer.writeBits(length - 0b0001_1111, 5);
      }
      b |= data[offset + i];
      writer.writeBits(b, 8);
    }
  }

  @Override
  public String toString() {
    return "<" + offset + "::" + (offset + length - 1) + ">";
  }
}
