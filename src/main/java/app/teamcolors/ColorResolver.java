/*
 * Maps a team code to a color for each of five roles, including one chosen by the implementation.
 */
package app.teamcolors;

import color.Color2;

public interface ColorResolver {
    Color2 tint(String team);

    Color2 resolve(String team);

    Color2 text(String team);

    Color2 secondaryText(String team);

    Color2 background(String team);
}
