/*
 * Fixed placeholder member profile with a constant name and email and null attributes, id, account
 * id and customer id; createLoginEvent reads its id and account id, so both reach the login state
 * as null.
 */
package app.debug;

import profile.MemberProfile;

import java.util.List;

public class EmptyUser extends MemberProfile {
    @Override
    public List getAttributes() {
        return null;
    }

    @Override
    public String getEmail() {
        return "johndoe@debug.example";
    }

    @Override
    public String getFirstName() {
        return "John";
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getLastName() {
        return "Doe";
    }

    @Override
    public Integer getTmAccountId() {
        return null;
    }

    @Override
    public Integer getTmCustomerId() {
        return null;
    }
}
