package app.loggedout;

import app.auth.ModuleDsl;

/** The configuration of the logged-out Koin module that KoinBootstrap loads. */
public class LoggedOutModuleConfig implements ModuleDsl {
}
