package app.auth2;

import app.operation.Operation;
import tellelio.UserProfileBasic;

/**
 * Callers in this package start the returned operations
 * themselves or pass them to startOrReuse.
 */
public interface ClientRequests {

    public Operation ticketRequest(String archticstoken);

    public Operation contactsRequest(String archticstoken);

    public Operation updateContactRequest(String archticstoken, UserProfileBasic userProfileBasic);

}
