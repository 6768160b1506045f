/*
 * Supplies one level's fixed layout to Map as eleven rows of eleven characters each.
 */
package com.torvelia.adventureingarden.map;

public class MapTenthLevel extends Map {
    public MapTenthLevel() {
        // Lines of '#' in column 4, row 6 and column 6 divide the right side, with one '~' set
        // into the column-6 line.
        super(new String[] {
            ":..:.:.....",
            ".:.:.:.....",
            ":...#......",
            "....#......",
            ":..........",
            ".:..#......",
            ":...#.#####",
            ":...#.#....",
            ".:..#.#....",
            ":...#.~....",
            "....#.#....",
        });
    }
}
