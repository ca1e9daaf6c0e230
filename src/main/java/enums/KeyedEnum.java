package enums;

/**
 * An enum constant with the key that the content API uses for it. GraphQL variables and stored
 * JSON carry the key, not the constant name.
 */
public interface KeyedEnum {
    String getKey();
}
