/*
 * Supplies one level's fixed layout to Map as eleven rows of eleven characters each.
 */
package com.torvelia.adventureingarden.map;

public class MapFifthLevel extends Map {
    public MapFifthLevel() {
        // Eight ':' cells form two diamonds, each around an empty cell in the middle row.
        super(new String[] {
            "...........",
            "...........",
            "...........",
            "...........",
            "...:...:...",
            "..:.:.:.:..",
            "...:...:...",
            "...........",
            "...........",
            "...........",
            "...........",
        });
    }
}
