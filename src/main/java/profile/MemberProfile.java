package profile;

import java.util.List;

/**
 * A signed-in member's profile: names, email, club profile id, Ticketmaster account and customer
 * ids, and the profile attributes.
 */
public abstract class MemberProfile {
    public abstract List getAttributes();

    public abstract String getEmail();

    public abstract String getFirstName();

    public abstract String getId();

    public abstract String getLastName();

    public abstract Integer getTmAccountId();

    public abstract Integer getTmCustomerId();

    /**
     * A profile with a club profile id belongs to a club member.
     */
    public boolean isClubMember() {
        return getId() != null;
    }
}
