/*
 * Checks Map's passability on a hand-made layout: which kinds of cell Lolo and roaming enemies may
 * enter, that all four corners of a mover's square must be free, and that points off the grid
 * never are.
 */
package com.torvelia.adventureingarden.map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class MapTest {
    /**
     * Map is abstract, so an empty anonymous subclass takes the layout: row 0 holds ground, wall,
     * water and grass in cells 0 to 3.
     */
    private final Map map = new Map(new String[] {
        ".#~:.......",
        "...........",
        "...........",
        "...........",
        "...........",
        ".....#.....",
        "...........",
        "...........",
        "...........",
        "...........",
        "...........",
    }) {
    };

    @Before
    public void load() {
        map.load();
    }

    private boolean cellFree(int x, int y, boolean enemy) {
        // Offsets 2 and 18 test a 16-pixel square inside the cell, so neighbouring cells never
        // count.
        return map.isPositionFree(Map.getXpositionByCell(x), Map.getYpositionByCell(y), 2, 18, enemy);
    }

    @Test
    public void groundBridgeAndGrassLetLoloInWallsAndWaterDoNotGrassKeepsRoamingEnemiesOut() {
        assertTrue(cellFree(0, 0, false));
        assertTrue(cellFree(0, 0, true));
        assertFalse(cellFree(1, 0, false));
        assertFalse(cellFree(2, 0, false));
        assertTrue(cellFree(3, 0, false));
        assertFalse(cellFree(3, 0, true));
        map.setNewItem(2, 0, Map.BRIDGE);
        assertTrue("the bridge", cellFree(2, 0, false));
        assertTrue("the bridge", cellFree(2, 0, true));
    }

    @Test
    public void eachOfTheFourCornersMustBeFree() {
        // the wall at cell (5,5) spans 110 to 129 on both axes
        assertTrue(map.isPositionFree(91, 92, 2, 18, false));
        // At 92, the corners lie at 94 and 110, and 110 is the wall's first pixel; at 91 they stop
        // at 109.
        assertFalse(map.isPositionFree(92, 92, 2, 18, false));
        assertFalse(map.isPositionFree(127, 92, 2, 18, false));
        assertFalse(map.isPositionFree(92, 127, 2, 18, false));
        assertFalse(map.isPositionFree(127, 127, 2, 18, false));
    }

    @Test
    public void outsideTheGridIsNeverFree() {
        assertTrue(map.isPositionFree(8, 100, 2, 18, false));
        // The grid covers 10 to 229: 8 + 2 = 10 is inside, 7 + 2 = 9 is not, 211 + 18 = 229 is
        // inside and 212 + 18 = 230 is not.
        assertFalse(map.isPositionFree(7, 100, 2, 18, false));
        assertTrue(map.isPositionFree(211, 100, 2, 18, false));
        assertFalse(map.isPositionFree(212, 100, 2, 18, false));
        assertFalse(map.isPositionFree(100, 7, 2, 18, false));
        assertFalse(map.isPositionFree(100, 212, 2, 18, false));
        // With offsets 2 and 6, the far corner 224 + 6 = 230 is past the grid.
        assertFalse("a bullet", map.isPositionFree(224, 100, 2, 6, false));
    }
}
