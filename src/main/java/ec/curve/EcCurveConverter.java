/*
 * Converts the JDK's java.security.spec curve, point and parameter-spec objects into this
 * library's FiniteFieldCurve, CurvePoint and DomainParameters. A static map is filled once at
 * class load, so a prime-field curve equal to a known curve is replaced by the curve table's own
 * instance. fromJavaSpec calls fromJavaCurve and then fromJavaPoint, so the generator is always
 * created on the converted curve.
 */
package ec.curve;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import ecspec.DomainParameters;

import ecmath.CurvePoint;
import ecmath.FiniteFieldCurve;

import curvedefs.CurveDefinition;
import curvedefs.NamedCurveRegistry;

import customcurves.CurveTable;

public abstract class EcCurveConverter
{
    // named curves mapped to the curve table's implementations
    private static Map curvesByKey = new HashMap();

    /**
     * For each name in the curve table, the registry's definition of that name gives the key and
     * the table gives the value; a name the registry lacks is skipped.
     */
    static
    {
        Enumeration en = CurveTable.getNames();

        while (en.hasMoreElements())
        {
            String curveName = (String)en.nextElement();
            CurveDefinition curve = NamedCurveRegistry.getByName(curveName);

            if (curve != null)
            {
                curvesByKey.put(curve.getCurve(), CurveTable.getByName(curveName).getCurve());
            }
        }

        // explicit inclusion of Curve25519

        FiniteFieldCurve c25519 = CurveTable.getByName("Curve25519").getCurve();

        // Curve25519 is added whether or not the registry knows it, keyed by a curve rebuilt from
        // its characteristic, coefficients, order and cofactor.
        curvesByKey.put(new FiniteFieldCurve.PrimeFieldCurve(c25519.getField().getCharacteristic(), c25519.getA().toBigInteger(), c25519.getB().toBigInteger(), c25519.getOrder(), c25519.getCofactor()), c25519);
    }

    public static FiniteFieldCurve fromJavaCurve(EllipticCurve ecCurve)
    {
        ECField field = ecCurve.getField();
        BigInteger a = ecCurve.getA();
        BigInteger b = ecCurve.getB();

        if (field instanceof ECFieldFp)
        {
            FiniteFieldCurve curve = new FiniteFieldCurve.PrimeFieldCurve(((ECFieldFp)field).getP(), a, b);

            // The hit test uses the curve type's equality: a hit returns the shared table
            // instance, and a miss returns the newly built curve.
            if (curvesByKey.containsKey(curve))
            {
                return (FiniteFieldCurve)EcCurveConverter.curvesByKey.get(curve);
            }

            return curve;
        }
        else
        {
            // Any field that is not ECFieldFp is cast to ECFieldF2m, so any other ECField
            // implementation throws ClassCastException.
            ECFieldF2m fld = (ECFieldF2m)field;

            int m = fld.getM();
            // There must be one mid term or three, or the normalizer throws; for example {10, 2,
            // 6} becomes {2, 6, 10}, and a single {k} becomes {k, 0, 0}.
            int[] coeff = ReductionTermsNormalizer.normalizeReductionTerms(fld.getMidTermsOfReductionPolynomial());

            return new FiniteFieldCurve.BinaryFieldCurve(m, coeff[0], coeff[1], coeff[2], a, b);
        }
    }

    public static CurvePoint fromJavaPoint(FiniteFieldCurve curve, ECPoint point)
    {
        return curve.createPoint(point.getAffineX(), point.getAffineY());
    }

    public static DomainParameters fromJavaSpec(ECParameterSpec spec)
    {
        FiniteFieldCurve curve = fromJavaCurve(spec.getCurve());
        CurvePoint g = fromJavaPoint(curve, spec.getGenerator());
        BigInteger n = spec.getOrder();
        BigInteger h = BigInteger.valueOf(spec.getCofactor());
        // The seed is read from the JDK curve rather than the spec, and it is null when the curve
        // was built without one.
        byte[] seed = spec.getCurve().getSeed();

        return new DomainParameters(curve, g, n, h, seed);
    }
}
