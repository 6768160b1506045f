/*
 * Supplies one level's fixed layout to Map as eleven rows of eleven characters each.
 */
package com.torvelia.adventureingarden.map;

public class MapEightLevel extends Map {
    public MapEightLevel() {
        // Four '#' cells form a diamond around the empty cell just below the grid's centre.
        super(new String[] {
            "...........",
            "...........",
            "...........",
            "...........",
            "...........",
            ".....#.....",
            "....#.#....",
            ".....#.....",
            "...........",
            "...........",
            "...........",
        });
    }
}
