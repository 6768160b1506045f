/*
 * Supplies one level's fixed layout to Map as eleven rows of eleven characters each.
 */
package com.torvelia.adventureingarden.map;

public class MapSixthLevel extends Map {
    public MapSixthLevel() {
        // ':' cells form a closed ring, three rows high, around three empty cells in row 4.
        super(new String[] {
            "...........",
            "...........",
            "...........",
            "...:::::...",
            "...:...:...",
            "...:::::...",
            "...........",
            "...........",
            "...........",
            "...........",
            "...........",
        });
    }
}
