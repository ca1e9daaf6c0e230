/*
 * Wraps one ResourceContent; getContent and getClaims return that same object.
 */
package resources;

/** A decoded token (JWT): its claims. */
public class Resource {

    private final ResourceContent content;

    /**
     * Package-private, so code outside this package creates it through ResourceBuilder.
     */
    Resource(ResourceContent content) {
        this.content = content;
    }

    public ResourceContent getContent() {
        return content;
    }

    public ResourceContent getClaims() {
        return content;
    }
}
