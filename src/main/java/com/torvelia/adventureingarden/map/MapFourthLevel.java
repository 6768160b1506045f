/*
 * Supplies one level's fixed layout to Map as eleven rows of eleven characters each.
 */
package com.torvelia.adventureingarden.map;

public class MapFourthLevel extends Map {
    public MapFourthLevel() {
        // Rows mirror top to bottom around the middle row.
        super(new String[] {
            "..:.:......",
            "...:.......",
            "...........",
            "...........",
            ".......:#..",
            ".......:...",
            ".......:#..",
            "...........",
            "...........",
            "...:.......",
            "..:.:......",
        });
    }
}
