/*
 * AlgorithmParameterSpec holding one label string. Its two public label constants come from
 * QTeslaSecurityCategory.getName with arguments 5 and 6.
 */
package app.crypto;

import java.security.spec.AlgorithmParameterSpec;

import app.qtesla.QTeslaSecurityCategory;

public class AlgorithmSpec implements AlgorithmParameterSpec {

    public static final String primaryLabel = QTeslaSecurityCategory.getName(5);
    public static final String secondaryLabel = QTeslaSecurityCategory.getName(6);

    private String label;

    public AlgorithmSpec(String label) {
        this.label = label;
    }
}
