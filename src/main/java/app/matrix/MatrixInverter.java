package app.matrix;

import app.matrix.FieldElement;
import app.matrix.FiniteField;

/**
 * Computes the inverse of a squaring matrix over a finite field. Row i
 * of the squaring matrix holds x^(2i) reduced modulo the input element.
 *
 * The inverse is found by Gauss-Jordan elimination: the squaring
 * matrix is row-reduced to the identity, and the same row operations
 * are applied to a companion that starts out as the identity. When the
 * elimination is done, the companion holds the inverse.
 */

public class MatrixInverter {

    protected FieldElement[] powers;   /* Rows of the squaring matrix: x^(2i) reduced mod the input */
    protected FieldElement[] inverse; /* The inverse of the squaring matrix */
    private FieldElement matrix;    /* The input the powers are reduced by */
    private FiniteField field;         /* The underlying finite field */


    public MatrixInverter(FiniteField field, FieldElement matrix) {
        this.field = field;
        this.matrix = matrix;
        // initPowers must run first: invert copies the powers array and would fail on a null array
        // otherwise.
        this.initPowers();
        this.invert();
    }

    private void invert() {
        int degree = this.matrix.getDimension();

        /* We'll row-reduce a copy of the powers array */

        FieldElement[] matrixCopy = new FieldElement[degree];
        for (int i = degree - 1; i >= 0; i--) {
            matrixCopy[i] = new FieldElement(this.powers[i]);
        }

        /* The inverse starts out as the identity rows */

        this.inverse = new FieldElement[degree];
        for (int i = degree - 1; i >= 0; i--) {
            this.inverse[i] = new FieldElement(this.field, i);
        }

        /* Gauss-Jordan: row reduce to diagonal form */

        for (int i = 0; i < degree; i++) {

            /* Make sure the diagonal entry is non-zero */

            if (0 == matrixCopy[i].getCoefficient(i)) {
                boolean found = false;

                for (int row = i + 1; row < degree; row++) {
                    if (0 != matrixCopy[row].getCoefficient(i)) {
                        MatrixInverter.swapRows(matrixCopy, i, row);
                        // The companion receives every swap too, keeping it in step with the
                        // matrix being reduced.
                        MatrixInverter.swapRows(this.inverse, i, row);
                        // Setting row to degree ends the search at the first usable row, so only
                        // one swap is made.
                        row = degree;
                        found = true;
                    }
                }
                if (false == found) {
                    // Reached only when no row at or below i has a non-zero entry in column i.
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }

            /* Now normalize along the diagonal -- multiply both this matrix and its companion */

            int mult = matrixCopy[i].getCoefficient(i);
            // mult is non-zero after the pivot step, so its inverse exists; scaling by it makes
            // the diagonal entry 1.
            int inverseMult = this.field.inverse(mult);

            matrixCopy[i].scaleInPlace(inverseMult);
            this.inverse[i].scaleInPlace(inverseMult);

            /* Now zero-out the other rows */

            for (int row = 0; row < degree; row++) {
                int coeff;
                // Short-circuit order means coeff is assigned only for rows other than the pivot
                // row.
                if ((row != i)
                        && (0 != (coeff = (matrixCopy[row].getCoefficient(i))))) {
                    // With the pivot entry now 1, subtracting coeff times the pivot row clears
                    // column i in this row.
                    FieldElement rowOp = matrixCopy[i].scale(coeff);
                    FieldElement rowOp2 = this.inverse[i].scale(coeff);
                    matrixCopy[row].subtract(rowOp);
                    this.inverse[row].subtract(rowOp2);
                }
            }
        }

    }

    private void initPowers() {
        int degree = this.matrix.getDimension();

        this.powers = new FieldElement[degree];
        // For i below degree/2 the power is stored as built; e.g. degree 5 keeps x^0 and x^2 here
        // and reduces x^4, x^6, x^8 below.
        for (int i = 0; i < degree >> 1; i++) {
            // Length 2i+1 with only the last entry set to 1 encodes x^(2i).
            int[] xP = new int[2 * i + 1];
            xP[2 * i] = 1;
            this.powers[i] = new FieldElement(this.field, xP);
        }
        for (int i = degree >> 1; i < degree; i++) {
            int[] xP = new int[2 * i + 1];
            xP[2 * i] = 1;
            FieldElement powerOfX = new FieldElement(this.field, xP);
            this.powers[i] = powerOfX.reduce(this.matrix);
        }

    }

    private static void swapRows(FieldElement[] matrix, int r1, int r2) {
       FieldElement temp = matrix[r1];
        matrix[r1] = matrix[r2];
        matrix[r2] = temp;
    }

    /**
     * Returns the internal array, so changes made by the caller alter this inverter's result.
     */
    public FieldElement[] getInverse() {
        return this.inverse;
    }
}
