/*
 * Chooses a PasswordValidator for a given LoginType; each implementation decides the mapping.
 */
package app.login;

public interface LoginTypeMapper {

    PasswordValidator map(LoginType type);

}
