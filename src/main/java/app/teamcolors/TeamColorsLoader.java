/*
 * Reads the /team_colors.json classpath resource, decodes it as UTF-8, parses it into a JSON root
 * object and maps that object to TeamColors. Every failure surfaces as an unchecked
 * RuntimeException, so callers such as TeamColorResolver need no checked exception handling.
 */
package app.teamcolors;

import app.configuration.ScratchConfiguration;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

abstract class TeamColorsLoader {

    /**
     * Parses the string into a root object with a reader from the configured factory, then hands
     * that object to TeamColorsMapper.
     */
    private static TeamColors fromJsonString(String jsonString) {
        return TeamColorsMapper.fromJson(ScratchConfiguration.getCalendarFactory().createReader(jsonString).getRootObject());
    }

    static TeamColors loadTeamColors() {
        // The try-with-resources closes the raw resource stream; the finally block below closes
        // the buffered wrapper.
        try (InputStream resource = TeamColorsLoader.class.getResourceAsStream("/team_colors.json")) {
            InputStream is = new BufferedInputStream(resource);
            TeamColors teamColors;
            try {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                int b;
                // Copies the stream one byte at a time; the buffered wrapper keeps these
                // single-byte reads from reaching the underlying stream each time.
                while ((b = is.read()) != -1) {
                    buf.write(b);
                }

                teamColors = fromJsonString(buf.toString("utf8"));
            } catch (IOException e) {
                // Read and decode IOExceptions keep their cause inside the RuntimeException.
                throw new RuntimeException(e);
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                    // errors while closing the buffered stream are ignored
                }
            }
            return teamColors;
        } catch (IOException err) {
            // This catch covers IOExceptions from closing the resource; its message does not carry
            // the original exception.
            throw new RuntimeException("Unable to load team_colors.json");
        }
    }
}
