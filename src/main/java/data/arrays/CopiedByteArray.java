/*
 * Stores ArrayCopies.copyBytes of the input, toByteArray returns ArrayCopies.copyBytes of the
 * stored array, and false is passed to ArrayHolder.
 */
package data.arrays;

import arraybase.ArrayHolder;
import arraycopy.ArrayCopies;

public class CopiedByteArray extends ArrayHolder {
    final byte[] values;

    public CopiedByteArray(byte[] bytes) {
        super(false);
        this.values = ArrayCopies.copyBytes(bytes);
    }

    public byte[] toByteArray() {
        return ArrayCopies.copyBytes(this.values);
    }
}
