/*
 * Stores ArrayCopies.copyShorts of the input, toShortArray returns ArrayCopies.copyShorts of the
 * stored array, and true is passed to ArrayHolder.
 */
package data.arrays;

import arraybase.ArrayHolder;
import arraycopy.ArrayCopies;

public class CopiedShortArray extends ArrayHolder {
    final short[] values;

    public CopiedShortArray(short[] shorts) {
        super(true);
        this.values = ArrayCopies.copyShorts(shorts);
    }

    public short[] toShortArray() {
        return ArrayCopies.copyShorts(this.values);
    }
}
