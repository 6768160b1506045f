/*
 * Supplies one level's fixed layout to Map as eleven rows of eleven characters each.
 */
package com.torvelia.adventureingarden.map;

public class MapThirdLevel extends Map {
    public MapThirdLevel() {
        // Row 3 is a line of '#' with one gap in the middle column, and ':' cells run down column
        // 1 below it.
        super(new String[] {
            "...........",
            "...........",
            "...........",
            "#####.#####",
            ".:.........",
            ".:.........",
            ".:.........",
            "::.........",
            "...........",
            "...........",
            "...........",
        });
    }
}
