/*
 * Checks the MIDlet, started headless by Play: it opens on the first level with map, Lolo, the
 * enemy and the bar below the map drawn, and completing the tenth level leads back to the first.
 */
package com.torvelia.adventureingarden.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torvelia.adventureingarden.gamelevels.FirstLevel;
import com.torvelia.adventureingarden.gamelevels.Play;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class EngineTest {
    private static int pixel(int x, int y) {
        int[] rgb = new int[1];
        Play.screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masks off the alpha byte so the result compares with plain 0xRRGGBB colours.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void theMidletStartsOnTheFirstLevelPaintedWithItsHud() throws Exception {
        Play.start();
        assertTrue(Play.started instanceof FirstLevel);
        // Play.load(1) calls levelComplete(10, 0), which wraps to level 1, so the level starts
        // fresh.
        Play.load(1);
        assertSame(Engine.getInstance(), Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent());
        Engine.getInstance().paint(Play.screen.getGraphics());
        assertEquals("behind the map", 0x000000, pixel(5, 5));
        assertEquals("ground", 0x60A030, pixel(25, 25));
        assertEquals("a tree", 0x1E4A14, pixel(35, 95));
        assertEquals("Lolo", 0x2040FF, pixel(15, 95));
        assertEquals("the enemy", 0xD02020, pixel(135, 115));
        // The map ends at 10 + 11 * 20 = 230, so these pixels lie in the bar below it.
        assertEquals("the shots", 0x00C0C0, pixel(10, 257));
        assertEquals("the stars", 0xFFE000, pixel(45, 255));
        boolean counter = false;
        for (int x = 28; x < 40; x++) {
            for (int y = 248; y < 264; y++) {
                // A pixel counts as light when each colour channel has its two top bits set, that
                // is each is at least 0xC0.
                counter |= (pixel(x, y) & 0xC0C0C0) == 0xC0C0C0;
            }
        }
        assertTrue("the white shots counter", counter);
    }

    @Test
    public void afterTheTenthLevelTheGameStartsAgainAtTheFirst() throws Exception {
        // Play.load(10) calls levelComplete(9, 0), giving 9 % 10 + 1 = 10.
        Play.load(10);
        Engine.getInstance().levelComplete(10, 3);
        Alert alert = (Alert) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        assertEquals("Level 10 complete, stars: 3", alert.getString());
        assertTrue(Play.level() instanceof FirstLevel);
        assertEquals(1, Play.engineLevel());
        Play.settle();
    }
}
