/*
 * KeySpec that bundles a round count, forward and inverse short tables and a short vector. The
 * getters return the stored array references, so changes made through any of them are seen by
 * every holder.
 */
package app.crypto;

import java.security.spec.KeySpec;

public class RawKeySpec implements KeySpec {

    private short[][] forwardTable;
    private short[] vector;
    private short[][] inverseTable;
    private int rounds;

    /**
     * The argument order is rounds, forward table, inverse table, vector, unlike the field order.
     */
    public RawKeySpec(int rounds, short[][] forwardTable, short[][] inverseTable , short[] vector) {
        this.rounds = rounds;
        this.forwardTable = forwardTable;
        this.inverseTable = inverseTable;
        this.vector = vector;
    }

    public short[][] getForwardTable() {
        return this.forwardTable;
    }
    public short[] getVector() {
        return this.vector;
    }
    public short[][] getInverseTable() {
        return this.inverseTable;
    }
    public int getRounds() {
        return this.rounds;
    }

}
