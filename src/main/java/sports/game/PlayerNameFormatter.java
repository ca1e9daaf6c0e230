/*
 * Builds display strings for a GraphPlayer from its name, split on single spaces, and from its
 * shirt number.
 */
package sports.game;

import app.graph.GraphPlayer;

import util.StringUtils;

public abstract class PlayerNameFormatter {

    public static String getAbbreviatedName(GraphPlayer player) {
        String[] nameSplit = player.getName().split(" ");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < nameSplit.length; i++) {
            String s = nameSplit[i];
            // Every non-empty part before the last becomes an initial plus ". ", so "Aa Bb Cc"
            // gives "A. B. Cc". An empty part from a doubled space adds nothing.
            if (i < nameSplit.length - 1 && StringUtils.isNotEmpty(s)) {
                builder.append(s.charAt(0)).append(".").append(" ");
            } else {
                builder.append(s);
            }
        }
        return builder.toString();
    }

    public static String getLastName(GraphPlayer player) {
        String[] nameSplit = player.getName().split(" ");
        // A name with no space is returned whole; otherwise the result is the text after the last
        // space.
        if (nameSplit.length > 1) {
            return nameSplit[nameSplit.length - 1];
        }
        return player.getName();
    }

    public static String getNumberText(GraphPlayer player) {
        Integer number = player.getNumber();
        if (number != null) {
            return String.valueOf(number);
        }
        // A missing number shows as two dashes.
        return "--";
    }
}
