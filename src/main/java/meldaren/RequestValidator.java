/*
 * Rejects a MeldaRen request by throwing a RuntimeException when its URL is null or empty, its
 * response class or transformer is missing, or the transformer's type argument differs from the
 * response class. The null checks come first because the type check dereferences both values.
 */
package meldaren;

import request.MeldaRen;

import java.lang.reflect.ParameterizedType;

public abstract class RequestValidator {

    /**
     * Reads the first type argument of the first interface the transformer's class directly
     * implements. For example, a class implementing an interface parameterized with User passes
     * only when the response class is User.
     */
    private static void checkTransformerType(MeldaRen request) {
        ParameterizedType superclass = (ParameterizedType) request.getTransformer().getClass().getGenericInterfaces()[0];
        Class transfomerType;
        try {
            transfomerType = (Class) superclass.getActualTypeArguments()[0];
        } catch (ClassCastException e) {
            // The type argument is not a plain class, so the check is skipped.
            return;
        }
        if (!transfomerType.equals(request.getResponseClass())) {
            fail("Transformer generic value must be equals to the specified class");
        }
    }

    private static void fail(String message) {
        throw new RuntimeException("Error in MeldaRen: " + message);
    }

    public static void validate(MeldaRen request) {
        if (request.getUrl() == null || request.getUrl().isEmpty()) {
            fail("URL parameter is mandatory");
        }
        if (request.getResponseClass() == null) {
            fail("Class parameter is mandatory");
        }
        if (request.getTransformer() == null) {
            fail("Transformer parameter is mandatory");
        }
        checkTransformerType(request);
    }

}
