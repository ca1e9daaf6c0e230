package app.settings2;

/**
 * The two languages the app is offered in.
 */
public enum Language {
    FR,
    EN
}
