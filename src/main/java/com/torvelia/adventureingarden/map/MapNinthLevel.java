/*
 * Supplies one level's fixed layout to Map as eleven rows of eleven characters each.
 */
package com.torvelia.adventureingarden.map;

public class MapNinthLevel extends Map {
    public MapNinthLevel() {
        // A ring of '~' encloses a 3x3 empty area and has one gap in its bottom edge.
        super(new String[] {
            ":.:........",
            ".:.........",
            "...~~~~~...",
            "...~...~...",
            "...~...~...",
            "...~...~...",
            "...~~~.~...",
            "...........",
            "...........",
            "...........",
            "...........",
        });
    }
}
