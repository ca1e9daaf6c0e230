/*
 * Turns a dot-separated identifier into a Resource. The middle of three parts is decoded, read as
 * UTF-8 text and used as a path for a JSON reader from the configured factory, and ResourceBuilder
 * wraps the parsed content. A malformed identifier or a decoding error yields null.
 */
package app.resource;

import app.configuration.ScratchConfiguration;
import app.json.JsonReader;
import app.json.JsonReaderFactory;
import resources.Resource;
import resources.ResourceBuilder;
import resources.ResourceContent;
import resources.ResourceContentParser;

import java.nio.charset.StandardCharsets;

import strings.StringDecoder;
import util.StringUtils;

public class DefaultResourceResolver implements ResourceResolver {
    private final JsonReaderFactory resourceLoader;
    private final StringDecoder decoder;

    public DefaultResourceResolver(StringDecoder decoder) {
        this.decoder = decoder;
        this.resourceLoader = ScratchConfiguration.getCalendarFactory();
    }

    /**
     * Returns null for an empty path or when the factory gives no reader; resolve still builds a
     * Resource around that null content.
     */
    private ResourceContent loadResource(String resourcePath) {
        if (StringUtils.isEmpty(resourcePath)) {
            return null;
        }

        JsonReader resourceStream = resourceLoader.createReader(resourcePath);
        if (resourceStream == null) {
            return null;
        }

        return ResourceContentParser.parse(resourceStream.read());
    }

    @Override
    public Resource resolve(String resourceId) {
        if (StringUtils.isEmpty(resourceId)) {
            return null;
        }

        // expects three dot-separated parts; only the middle one is decoded
        String[] tokens = resourceId.split("\\.");
        // String.split drops trailing empty parts, so "a.b." gives two tokens and returns null,
        // while "a..b" gives three with an empty middle.
        if (tokens.length != 3) {
            return null;
        }

        try {
            byte[] resourceBytes = decoder.decode(tokens[1]);
            String resourcePath = new String(resourceBytes, StandardCharsets.UTF_8);

            return ResourceBuilder.create()
                    .content(loadResource(resourcePath))
                    .build();
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from decoding or building makes the whole lookup return
            // null.
            return null;
        }
    }
}
