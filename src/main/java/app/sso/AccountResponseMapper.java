/*
 * Turns the account reply into JSON and back. toJson and fillPayload write a model into a writer,
 * readModel builds the package-private Body and Account holders from a parsed object, and
 * serializeBody and parse connect these to the BodyOperation codec. The status block goes through
 * SsoStatusConverter in both directions. The account block is copied field by field, with the same
 * keys used for writing and reading.
 */
package app.sso;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Reads and writes the club account reply: "status" ({code, message, version}) and "data" (the
 * account). Missing keys leave their fields null.
 */
public class AccountResponseMapper extends BodyOperation {

    public static JsonObject toJson(AccountResponse model) {
        return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The writer is checked before the model, so even a null model needs a writer; a null model
     * then returns null and leaves the writer untouched.
     */
    public static JsonObject fillPayload(AccountResponse model, MapWriter writer) {
        Preconditions.checkNotNull(writer);
        if (model == null) {
            return null;
        }
        // The "status" key is written for every non-null model, whatever status() returns;
        // SsoStatusConverter decides what a null status becomes.
        writer.putObject("status", SsoStatusConverter.toJson(model.status()));
        ApiModel data = model.data();
        // With no account, the "data" key is left out, and readModel then leaves data null again.
        if (data != null) {
            MapWriter account = ScratchConfiguration.getStorageFactory().createObject();
            account.putString("authenticationToken", data.getAuthenticationToken());
            account.putString("email", data.getEmail());
            // A null userId is skipped rather than written, so the key is absent and getLongOrNull
            // reads it back as null.
            if (data.getUserId() != null) {
                account.putLong("userId", data.getUserId());
            }
            account.putString("firstName", data.getFirstName());
            account.putString("lastName", data.getLastName());
            account.putString("fullName", data.getFullName());
            account.putString("externalAccessToken", data.getExternalAccessToken());
            account.putString("externalRefNumber", data.getExternalRefNumber());
            account.putString("previousAccountId", data.getPreviousAccountId());
            writer.putObject("data", account);
        }
        return writer;
    }

    public static AccountResponse readModel(JsonObject reader) {
        if (reader == null) {
            return null;
        }
        // Status is set for every non-null reader; data stays null unless a "data" object is
        // present.
        Body model = new Body();
        model.status = SsoStatusConverter.readModel(reader.getObject("status"));
        JsonObject data = reader.getObject("data");
        if (data != null) {
            Account account = new Account();
            account.authenticationToken = data.getStringOrNull("authenticationToken");
            account.email = data.getStringOrNull("email");
            account.userId = data.getLongOrNull("userId");
            account.firstName = data.getStringOrNull("firstName");
            account.lastName = data.getStringOrNull("lastName");
            account.fullName = data.getStringOrNull("fullName");
            account.externalAccessToken = data.getStringOrNull("externalAccessToken");
            account.externalRefNumber = data.getStringOrNull("externalRefNumber");
            account.previousAccountId = data.getStringOrNull("previousAccountId");
            model.data = account;
        }
        return model;
    }

    /**
     * A null object makes toJson return null, so toString throws NullPointerException; an object
     * that is not an AccountResponse throws ClassCastException.
     */
    @Override
    public String serializeBody(final Object object) {
        return toJson((AccountResponse) object).toString();
    }

    /**
     * reader.read() yields the parsed object that readModel maps; a null result gives a null
     * reply.
     */
    @Override
    public AccountResponse parse(final JsonReader reader) {
        return readModel(reader.read());
    }

    /**
     * Mutable holder filled by readModel; its fields are package-private so the mapper can set
     * them without setters.
     */
    static class Body implements AccountResponse {
        SsoStatus status;
        ApiModel data;

        @Override
        public SsoStatus status() {
            return status;
        }

        @Override
        public ApiModel data() {
            return data;
        }
    }

    /**
     * Account block filled by readModel; each field stays null when its key is missing, because
     * every read uses an OrNull getter.
     */
    static class Account implements ApiModel {
        String authenticationToken;
        String email;
        Long userId;
        String firstName;
        String lastName;
        String fullName;
        String externalAccessToken;
        String externalRefNumber;
        String previousAccountId;

        @Override
        public String getAuthenticationToken() {
            return authenticationToken;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public Long getUserId() {
            return userId;
        }

        @Override
        public String getFirstName() {
            return firstName;
        }

        @Override
        public String getLastName() {
            return lastName;
        }

        @Override
        public String getFullName() {
            return fullName;
        }

        @Override
        public String getExternalAccessToken() {
            return externalAccessToken;
        }

        @Override
        public String getExternalRefNumber() {
            return externalRefNumber;
        }

        @Override
        public String getPreviousAccountId() {
            return previousAccountId;
        }
    }

}
