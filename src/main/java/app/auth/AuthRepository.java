package app.auth;

/** The store of the challenge API session that the logged-out Koin module hands out (AuthStore). */
public interface AuthRepository {
}
