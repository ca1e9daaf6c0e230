package app.deeplink2;

import streams.FluentStream;
import app.graph.ValidationError;
import utils.ListUtils;

import java.util.List;

public abstract class CodeMatcher {

    private static boolean matchesCode(String code, ValidationError error) {
        return code.equals(error.getCode());
    }

    public static boolean containsCode(List<ValidationError> errors, final String code) {
        return FluentStream.from(ListUtils.orEmpty(errors)).anyMatch(value -> matchesCode(code, value));
    }
}
