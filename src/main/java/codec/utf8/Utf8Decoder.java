/*
 * Converts a UTF-8 byte array into UTF-16 chars in one pass, validating against two lookup tables
 * built once in the static initializer. ASCII bytes are copied directly. Other sequences are
 * accumulated six bits at a time, and code points above 0xFFFF become surrogate pairs.
 */
package codec.utf8;

/**
 * Table-driven bulk UTF-8 decoder. Each lead byte selects an initial state and a payload mask;
 * every continuation byte advances the state by its high nibble until the state turns negative
 * (-1 for a complete sequence, -2 for an invalid one).
 */
public abstract class Utf8Decoder {

    /**
     * Indexed by lead byte & 0x7F; the high byte holds the lead's payload bits, the low byte its
     * first state.
     */
    private static final short[] decodeTable = new short[128];
    /**
     * Seven rows of sixteen, one per state offset, indexed by state plus the next byte's high
     * nibble.
     */
    private static final byte[] stateTable = new byte[112];

    static {
        // Classes of the bytes 0x80..0xFF, indexed by (byte & 0x7F)
        final byte CLASS_INVALID = 0x00;
        final byte CLASS_CONT_8  = 0x01;
        final byte CLASS_CONT_9  = 0x02;
        final byte CLASS_CONT_AB = 0x03;
        final byte CLASS_LEAD2   = 0x04;
        final byte CLASS_E0      = 0x05;
        final byte CLASS_LEAD3   = 0x06;
        final byte CLASS_ED      = 0x07;
        final byte CLASS_F0      = 0x08;
        final byte CLASS_LEAD4   = 0x09;
        final byte CLASS_F4      = 0x0A;

        final byte[] byteClasses = new byte[128];

        fillRange(byteClasses, 0x00, 0x0F, CLASS_CONT_8);
        fillRange(byteClasses, 0x10, 0x1F, CLASS_CONT_9);
        fillRange(byteClasses, 0x20, 0x3F, CLASS_CONT_AB);
        fillRange(byteClasses, 0x40, 0x41, CLASS_INVALID);
        fillRange(byteClasses, 0x42, 0x5F, CLASS_LEAD2);
        fillRange(byteClasses, 0x60, 0x60, CLASS_E0);
        fillRange(byteClasses, 0x61, 0x6C, CLASS_LEAD3);
        fillRange(byteClasses, 0x6D, 0x6D, CLASS_ED);
        fillRange(byteClasses, 0x6E, 0x6F, CLASS_LEAD3);
        fillRange(byteClasses, 0x70, 0x70, CLASS_F0);
        fillRange(byteClasses, 0x71, 0x73, CLASS_LEAD4);
        fillRange(byteClasses, 0x74, 0x74, CLASS_F4);
        fillRange(byteClasses, 0x75, 0x7F, CLASS_INVALID);

        final byte STATE_ERROR = -2;
        final byte STATE_DONE  = -1;
        final byte NEED_1      = 0;
        final byte NEED_2      = 16;
        final byte NEED_3      = 32;
        final byte AFTER_E0    = 48;
        final byte AFTER_ED    = 64;
        final byte AFTER_F0    = 80;
        final byte AFTER_F4    = 96;

        // Every entry starts as an error, so only the listed nibbles continue a sequence; a next
        // byte below 0x80 or above 0xBF always fails.
        fillRange(stateTable, 0, stateTable.length - 1, STATE_ERROR);
        fillRange(stateTable, NEED_1   + 0x8, NEED_1   + 0xB, STATE_DONE);
        fillRange(stateTable, NEED_2   + 0x8, NEED_2   + 0xB, NEED_1);
        fillRange(stateTable, NEED_3   + 0x8, NEED_3   + 0xB, NEED_2);
        // After E0, ED, F0 and F4 the second byte's range is narrowed, rejecting overlong forms,
        // surrogate code points and values past 0x10FFFF.
        fillRange(stateTable, AFTER_E0 + 0xA, AFTER_E0 + 0xB, NEED_1);
        fillRange(stateTable, AFTER_ED + 0x8, AFTER_ED + 0x9, NEED_1);
        fillRange(stateTable, AFTER_F0 + 0x9, AFTER_F0 + 0xB, NEED_2);
        fillRange(stateTable, AFTER_F4 + 0x8, AFTER_F4 + 0x8, NEED_2);

        final int[] shiftTable = new int[]{ 0x00, 0x00, 0x00, 0x00, 0x1F, 0x0F, 0x0F, 0x0F, 0x07, 0x07, 0x07 };
        final int[] stateTags = new int[]{ STATE_ERROR, STATE_ERROR, STATE_ERROR, STATE_ERROR, NEED_1,
                                           AFTER_E0, NEED_2, AFTER_ED, AFTER_F0, NEED_3, AFTER_F4 };

        for (int i = 0; i < 128; i++) {
            int shift = shiftTable[byteClasses[i]];
            int tag = stateTags[byteClasses[i]];

            // Example: 0xC3 gives index 0x43, class LEAD2, payload 0x43 & 0x1F = 0x03 and state
            // NEED_1, stored as 0x0300.
            decodeTable[i] = (short) ((i & shift) << 8 | tag);
        }
    }

    private static void fillRange(byte[] array, int start, int end, byte value) {
        for (int i = start; i <= end; i++) {
            array[i] = value;
        }
    }

    /**
     * Returns the number of chars written, or -1 for an invalid or truncated sequence or a full
     * out array, which may then hold partial output.
     */
    public static int decodeUtf8(byte[] in, char[] out) {
        int read = 0;
        int written = 0;

        while (read < in.length) {
            int current = in[read++];
            int state, code;

            if (current >= 0) {
                if (written >= out.length)
                    return -1;
                out[written++] = (char) current;
                continue;
            }

            // Continuation or invalid lead bytes carry STATE_ERROR, skip the loop and fail below.
            code = decodeTable[current & 0x7F];
            state = (byte) code;
            code >>>= 8;

            while (state >= 0) {
                if (read >= in.length)
                    return -1;
                current = in[read++];
                code = (code << 6) | (current & 0x3F);
                // Example: after 0xC3, byte 0xA9 makes code 0x03 << 6 | 0x29 = 0xE9 and state
                // stateTable[0 + 0xA] = DONE.
                state = stateTable[state + ((current & 0xFF) >>> 4)];
            }

            if (state == -2)
                return -1;

            if (code <= 0xFFFF) {
                if (written >= out.length)
                    return -1;
                out[written++] = (char) code;
            } else {
                // Two slots are needed. Example: 0x1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0x200 |
                // 0xDC00 = 0xDE00.
                if (written >= out.length - 1)
                    return -1;
                out[written++] = (char) ((code >>> 10) + 0xD7C0);
                out[written++] = (char) ((code & 0x3FF) | 0xDC00);
            }
        }

        return written;
    }

}
