/*
 * Adds and doubles points of a prime-field curve held in Jacobian coordinates, where (X, Y, Z)
 * stands for the affine point (X/Z², Y/Z³). Both operations work directly on the coordinates' int
 * word arrays. They reuse a few scratch buffers across steps, so the order of steps decides which
 * values are still intact. Each result is a new point with a freshly computed Z, and
 * multiplications by a Z equal to one are skipped.
 */
package ellipticcurve.point;

import curve.CurveElement;
import curve.CurvePoint;
import curve.FiniteFieldCurve;
import rawmath.NatOps;
import rawmath.StatusView;

/**
 * Point on a prime-field curve kept in Jacobian coordinates (X, Y, Z).
 */
public class JacobianPoint extends CurvePoint.Base {

    JacobianPoint(FiniteFieldCurve curve, CurveElement x, CurveElement y) {
        super(curve, x, y);
    }

    JacobianPoint(FiniteFieldCurve curve, CurveElement x, CurveElement y, CurveElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override // curve.CurvePoint
    public CurvePoint add(CurvePoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        // A reference check only; an equal but distinct point is caught later when H and R are
        // both zero.
        if (this == other) {
            return twice();
        }
        FiniteFieldCurve curve = getCurve();
        FieldElement x1 = (FieldElement) x;
        FieldElement y1 = (FieldElement) y;
        FieldElement x2 = (FieldElement) other.getRawXCoord();
        FieldElement y2 = (FieldElement) other.getRawYCoord();
        FieldElement z1 = (FieldElement) zs[0];
        FieldElement z2 = (FieldElement) other.getZCoord(0);
        int[] product = NatOps.createExt();
        int[] scratch1 = NatOps.create();
        int[] scratch2 = NatOps.create();
        int[] scratch3 = NatOps.create();
        boolean z1IsOne = z1.isOne();
        int[] u2;
        int[] s2;
        // With Z1 equal to one, X2 and Y2 already are U2 and S2; their words are only read, never
        // written.
        if (z1IsOne) {
            u2 = x2.words;
            s2 = y2.words;
        } else {
            // U2 = X2 * Z1^2, S2 = Y2 * Z1^3
            FieldArithmetic.square(z1.words, scratch2);
            FieldArithmetic.multiply(scratch2, x2.words, scratch1);
            FieldArithmetic.multiply(scratch2, z1.words, scratch2);
            FieldArithmetic.multiply(scratch2, y2.words, scratch2);
            u2 = scratch1;
            s2 = scratch2;
        }
        boolean z2IsOne = z2.isOne();
        int[] u1;
        int[] s1;
        if (z2IsOne) {
            u1 = x1.words;
            s1 = y1.words;
        }
        else {
            // U1 = X1 * Z2^2, S1 = Y1 * Z2^3
            FieldArithmetic.square(z2.words, scratch3);
            FieldArithmetic.multiply(scratch3, x1.words, product);
            FieldArithmetic.multiply(scratch3, z2.words, scratch3);
            FieldArithmetic.multiply(scratch3, y1.words, scratch3);
            u1 = product;
            s1 = scratch3;
        }
        // H = U1 − U2 and R = S1 − S2 are reversed from the usual order. This flips the signs of
        // Y3 and Z3 together, giving the same point, since (X, −Y, −Z) equals (X, Y, Z) in
        // Jacobian form.
        int[] h = NatOps.create();
        FieldArithmetic.subtract(u1, u2, h);
        FieldArithmetic.subtract(s1, s2, scratch1);
        // Equal U and S mean the same affine point, so it is doubled; equal U alone means the
        // points are negatives of each other, summing to infinity.
        if (NatOps.isZero(h)) {
            if (NatOps.isZero(scratch1)) {
                return twice();
            }

            return curve.getInfinity();
        }

        // scratch2 becomes H² and then V = U1·H². V must be formed before product, which may still
        // hold U1, is overwritten with the wide S1·(−H³).
        FieldArithmetic.square(h, scratch2);
        int[] g = NatOps.create();
        FieldArithmetic.multiply(scratch2, h, g);
        FieldArithmetic.multiply(scratch2, u1, scratch2);
        FieldArithmetic.negate(g, g);
        NatOps.mul(s1, g, product);
        // addBothTo adds V + V into −H³, giving 2V − H³, with reduceCarry folding in the returned
        // carry. scratch3, which may hold S1, is reused for X3 only after S1 is consumed.
        FieldArithmetic.reduceCarry(NatOps.addBothTo(scratch2, scratch2, g), g);
        FieldElement x3 = new FieldElement(scratch3);
        FieldArithmetic.square(scratch1, x3.words);
        int[] x3Words = x3.words;
        FieldArithmetic.subtract(x3Words, g, x3Words);
        FieldElement y3 = new FieldElement(g);
        FieldArithmetic.subtract(scratch2, x3.words, y3.words);
        // product already holds −S1·H³ unreduced, so Y3 = R·(V − X3) − S1·H³ needs one reduction.
        FieldArithmetic.multiplyAddToExt(y3.words, scratch1, product);
        FieldArithmetic.reduce(product, y3.words);
        FieldElement z3 = new FieldElement(h);
        if (!z1IsOne) {
            int[] z3Words = z3.words;
            FieldArithmetic.multiply(z3Words, z1.words, z3Words);
        }

        if (!z2IsOne) {
            int[] z3Words = z3.words;
            FieldArithmetic.multiply(z3Words, z2.words, z3Words);
        }

        return new JacobianPoint(curve, x3, y3, new CurveElement[]{z3});
    }

    @Override // curve.CurvePoint
    public CurvePoint negate() {
        if (isInfinity()) {
            return this;
        }

        return new JacobianPoint(curve, x, y.negate(), zs);
    }

    @Override // curve.CurvePoint
    public CurvePoint twice() {
        if (isInfinity()) {
            return this;
        }

        FiniteFieldCurve curve = getCurve();
        FieldElement y1 = (FieldElement) y;
        // Y = 0 means a vertical tangent, so the point has order two and doubles to infinity.
        if (y1.isZero()) {
            return curve.getInfinity();
        }

        FieldElement x1 = (FieldElement) x;
        FieldElement z1 = (FieldElement) zs[0];

        int[] t = NatOps.create();
        int[] m = NatOps.create();
        int[] s = NatOps.create();
        FieldArithmetic.square(y1.words, s);
        int[] y1Fourth = NatOps.create();
        FieldArithmetic.square(s, y1Fourth);
        boolean z1IsOne = z1.isOne();
        // When Z1 is one, its own words serve as Z1², since one squared is one; otherwise m holds
        // Z1² until the addition below overwrites it.
        int[] z1Squared = z1.words;
        if (!z1IsOne) {
            FieldArithmetic.square(z1Squared, m);
            z1Squared = m;
        }

        // M = 3 * (X1 - Z1^2) * (X1 + Z1^2)
        FieldArithmetic.subtract(x1.words, z1Squared, t);
        // 3(X − Z²)(X + Z²) equals 3X² − 3Z⁴, so this doubling holds only on curves whose a
        // coefficient is −3.
        FieldArithmetic.add(x1.words, z1Squared, m);
        FieldArithmetic.multiply(m, t, m);
        // addBothTo(m, m, m) adds m + m into m, tripling it.
        FieldArithmetic.reduceCarry(NatOps.addBothTo(m, m, m), m);
        // S = 4 * X1 * Y1^2, T = 8 * Y1^4
        FieldArithmetic.multiply(s, x1.words, s);
        // Shifting the 8-word values left by 2 and 3 bits multiplies them by 4 and 8; the bits
        // shifted out return as a carry that reduceCarry folds in.
        FieldArithmetic.reduceCarry(StatusView.shiftUpBits(8, s, 2, 0), s);
        FieldArithmetic.reduceCarry(StatusView.shiftUpBitsTo(8, y1Fourth, 3, 0, t), t);
        // The Y1⁴ buffer is reused for X3 = M² − 2S only after T has been read from it.
        FieldElement x3 = new FieldElement(y1Fourth);
        FieldArithmetic.square(m, x3.words);
        int[] x3Words = x3.words;
        FieldArithmetic.subtract(x3Words, s, x3Words);
        FieldArithmetic.subtract(x3Words, s, x3Words);
        FieldElement y3 = new FieldElement(s);
        FieldArithmetic.subtract(s, x3.words, y3.words);
        int[] y3Words = y3.words;
        FieldArithmetic.multiply(y3Words, m, y3Words);
        FieldArithmetic.subtract(y3Words, t, y3Words);
        // m is reused for Z3 = 2·Y1·Z1 only after M has been used for Y3 = M·(S − X3) − T.
        FieldElement z3 = new FieldElement(m);
        FieldArithmetic.twice(y1.words, z3.words);

        if (!z1IsOne) {
            int[] z3Words = z3.words;
            FieldArithmetic.multiply(z3Words, z1.words, z3Words);
        }

        return new JacobianPoint(curve, x3, y3, new CurveElement[]{z3});

    }
}
