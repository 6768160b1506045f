/*
 * Supplies one level's fixed layout to Map as eleven rows of eleven characters each.
 */
package com.torvelia.adventureingarden.map;

public class MapSeventhLevel extends Map {
    public MapSeventhLevel() {
        // Six '#' cells, mirrored left to right, form two brackets facing the centre.
        super(new String[] {
            "...........",
            "...........",
            "...........",
            "..#.....#..",
            ".#.......#.",
            "...........",
            "..#.....#..",
            "...........",
            "...........",
            "...........",
            "...........",
        });
    }
}
