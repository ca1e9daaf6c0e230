/*
 * Holds an unsigned byte range, its span, two three-level short tables, a pair matrix and a code
 * array, and compares and hashes all of them by content through array helpers.
 */
package model.records;

import app.util.arrays.ArrayConversions;

import arrays.ArrayCopies;

public class LookupTable {
    private short[] codes;
    private int minValue;
    private int maxValue;
    private int span;
    private short[][][] primaryTable;
    private short[][][] secondaryTable;
    private short[][] pairs;

    public LookupTable(byte minByte, byte maxByte, short[][][] primary, short[][][] secondary, short[][] pairs, short[] codes) {
        // The & 0xff mask reads each byte as unsigned, so (byte) -1 becomes 255 rather than -1,
        // and the range is 0 to 255.
        this.minValue = minByte & 0xff;
        this.maxValue = maxByte & 0xff;
        // For example, a min of 32 and a max of 126 give 94. A min above the max gives a negative
        // span.
        this.span = this.maxValue - this.minValue;
        this.primaryTable = primary;
        this.secondaryTable = secondary;
        this.pairs = pairs;
        this.codes = codes;
    }

    public short[][][] getPrimaryTable() {
        // The stored array itself is returned, so a caller writing into it changes this table's
        // equality and hash code.
        return primaryTable;
    }

    public short[][][] getSecondaryTable() {
        return secondaryTable;
    }

    public short[] getCodes() {
        return codes;
    }

    public short[][] getPairs() {
        return pairs;
    }

    public int getSpan() {
        return span;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        boolean result = false;
        if (other != null && (other instanceof LookupTable)) {
            LookupTable otherTable = (LookupTable) other;
            // All seven fields must match, and the arrays are compared through content helpers
            // rather than by reference.
            if (minValue == otherTable.getMinValue() && maxValue == otherTable.getMaxValue() && span == otherTable.getSpan() && ArrayConversions.shortCubesEqual(primaryTable, otherTable.getPrimaryTable()) && ArrayConversions.shortCubesEqual(secondaryTable, otherTable.getSecondaryTable()) && ArrayConversions.shortMatricesEqual(pairs, otherTable.getPairs()) && ArrayConversions.shortArraysEqual(codes, otherTable.getCodes())) {
                result = true;
            }
        }
        return result;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the same seven fields that equals compares, in the same order, with multiplier 37.
        // int overflow wraps around, which is harmless for a hash.
        return (((((((((((minValue * 37) + maxValue) * 37) + span) * 37) + ArrayCopies.hashCube(primaryTable)) * 37) + ArrayCopies.hashCube(secondaryTable)) * 37) + ArrayCopies.hashMatrix(pairs)) * 37) + ArrayCopies.hashArray(codes);
    }
}
