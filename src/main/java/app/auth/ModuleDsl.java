package app.auth;

/** The configuration that LoggedOutModuleKt.loggedOutModule takes. */
public interface ModuleDsl {
}
