/*
 * Supplies one level's fixed layout to Map as eleven rows of eleven characters each.
 */
package com.torvelia.adventureingarden.map;

public class MapSecondLevel extends Map {
    public MapSecondLevel() {
        // Seven '#' cells at the lower right partly enclose an open area, and two more stand alone
        // in column 3.
        super(new String[] {
            "...........",
            "...........",
            "...........",
            "...#.......",
            "...........",
            "...........",
            "...........",
            "......##...",
            "...#.#..#..",
            "........#..",
            "......##...",
        });
    }
}
