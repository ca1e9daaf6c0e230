/*
 * Collects a ResourceContent and makes a Resource from it; calling build before content gives a
 * Resource whose content is null.
 */
package resources;

/** Builds a {@link Resource}. */
public final class ResourceBuilder {

    private ResourceContent content;

    public static ResourceBuilder create() {
        return new ResourceBuilder();
    }

    public ResourceBuilder content(ResourceContent content) {
        this.content = content;
        return this;
    }

    public Resource build() {
        return new Resource(content);
    }
}
