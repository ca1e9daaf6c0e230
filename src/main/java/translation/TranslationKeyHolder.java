package translation;

/**
 * Something that carries the key of a translated text in the app's translations.
 */
public interface TranslationKeyHolder {

    String getTranslationKey();
}
