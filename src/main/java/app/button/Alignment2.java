/*
 * Lists the three horizontal alignments a label can take.
 */
package app.button;

public enum Alignment2 {
        LEFT, CENTER, RIGHT
    }
