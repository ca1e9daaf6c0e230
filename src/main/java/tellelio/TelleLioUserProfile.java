package tellelio;

/**
 * Contact profile of the ticketing (Archtics) account, as the contacts API returns it.
 */
public class TelleLioUserProfile {
    String firstName; /* Nullable */
    String lastName; /* Nullable */
    String email; /* Nullable */
    String phone; /* Nullable */
    boolean club1909Member;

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

    public boolean isClub1909Member() {
        return club1909Member;
    }
}
