/*
 * Kinds of image source: a resource, a named image, or a remote one.
 */
package app.button;

public enum ImageType {
        RESOURCE_IMAGE, NAMED_IMAGE, REMOTE_IMAGE
    }
