package app.auth2;

import app.operation.Operation;
import tellelio.UserProfileBasic;

/**
 * The str argument is the archticstoken. Callers in this package start the returned operations
 * themselves or pass them to startOrReuse.
 */
public interface ClientRequests {

    public Operation ticketRequest(String str);

    public Operation contactsRequest(String str);

    public Operation updateContactRequest(String str, UserProfileBasic userProfileBasic);

}
