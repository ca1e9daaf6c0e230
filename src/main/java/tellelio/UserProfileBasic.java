/*
 * Immutable carrier for the four editable contact fields. The constructor sets each field once,
 * the getters return them unchanged, and UserProfileBasicMapper reads them under the same four
 * keys to build the update body.
 */
package tellelio;

/**
 * The editable part of a contact profile, sent with PUT /contacts.
 */
public class UserProfileBasic {
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String phone;

    public UserProfileBasic(String firstName, String lastName, String email, String phone) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
