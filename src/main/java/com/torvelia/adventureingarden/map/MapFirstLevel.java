/*
 * Supplies one level's fixed layout to Map as eleven rows of eleven characters each.
 */
package com.torvelia.adventureingarden.map;

public class MapFirstLevel extends Map {
    public MapFirstLevel() {
        // A column of '#' runs down index 7, open only in the middle row, and a 2x2 block of '~'
        // sits lower left.
        super(new String[] {
            ".......#...",
            ".......#...",
            "..#....#...",
            "..#....#...",
            ".#.....#...",
            "...........",
            ".......#...",
            "..~~...#...",
            "..~~...#...",
            ".......#...",
            ".......#...",
        });
    }
}
