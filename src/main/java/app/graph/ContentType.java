/*
 * Content kinds, each with a string key that getKey returns. The keys equal the constant names but
 * are stored separately, so renaming a constant leaves its key unchanged.
 */
package app.graph;

import enums.KeyedEnum;

public enum ContentType implements KeyedEnum {
    ARTICLE("ARTICLE"),
    CUSTOM_CONTENT("CUSTOM_CONTENT"),
    CUSTOM_PROMOTION("CUSTOM_PROMOTION"),
    DOSSIER_ARTICLE("DOSSIER_ARTICLE"),
    DOSSIER_CUSTOM_CARD("DOSSIER_CUSTOM_CARD"),
    DOSSIER_VIDEO("DOSSIER_VIDEO"),
    EXTERNAL_PREDICTOR_STATISTICS("EXTERNAL_PREDICTOR_STATISTICS"),
    GAME("GAME"),
    VIDEO("VIDEO");
    
    private final String key;

    private ContentType(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
