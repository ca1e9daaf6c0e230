/*
 * Tests whether any validation error in a list carries a given code, comparing with String.equals
 * against each error's getCode.
 */
package app.deeplink2;

import com.annimon.stream.Stream;
import app.graph.ValidationError;
import util.ListUtils;

import java.util.List;

public abstract class CodeMatcher {

    private static boolean matchesCode(String code, ValidationError error) {
        return code.equals(error.getCode());
    }

    /**
     * The code must be non-null because equals is called on it; an error whose getCode is null
     * does not match.
     */
    public static boolean containsCode(List<ValidationError> errors, final String code) {
        return Stream.of(ListUtils.orEmpty(errors)).anyMatch(value -> matchesCode(code, value));
    }
}
