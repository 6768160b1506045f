/*
 * Plays all ten levels in one run with Play.play's routes, checking that each ends in the next
 * level with all three stars, and that the tenth leads back to the first.
 */
package com.torvelia.adventureingarden.gamelevels;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameTest {
    // every level in its order: all hearts, the three stars, the box, the door
    private static final String[] ROUTES = {
        "u1 r4 d5 r5 R f f r10 u4 u3 l8 d5 l0 u2 d10 r1 u9 r4 u0 r6",
        "l0 r1 u1 r9 d6 l4 d9 r6 u8 r7 l6 d9 l4 u8 u5 l1 u4 r4 u0 d4 l1 d5 l0 r8 u0",
        "d10 r7 r10 u9 u6 l6 l4 r5 u5 U f f u2 r6 l4 u0 d2 r5 d8 r10 l2 u4 r5 u0",
        "u7 l0 u6 u4 r6 d5 R f f r7 u4 d6 d7 r10 u5 d7 l1 d10 u0 d5 r4 r5 u0",
        "l1 l0 u1 r1 d2 r8 u1 r10 d9 l8 r10 u2 l0 d9 r1 d10 r5 u5 u0",
        "l0 u4 u3 u1 r4 u0 d1 r6 u0 d1 r10 d3 d4 d8 l9 d10 l5 u9 d10 l1 u8 u1 r5 u0 r8",
        "u7 l3 u6 u5 d7 r7 u6 u5 d7 l0 d8 r2 r8 u7 r10 u1 l7 l3 r5 d4 u2 l0 d4 d10 r10 u4 u1 l5 r8",
        "l1 u6 u4 r2 u2 l1 r9 d4 l8 d6 r9 u3 l6 l4 l3 d9 r5 u8 d10 r9 u0",
        "d10 r4 r7 r10 u7 u3 l8 u1 l6 l2 d3 l1 d4 r4 u3 r5 d5 r6 u3 d5 D f f d10 r10 l0 u4 r4 d5 u4 l2 u1 r5 u0",
        "u1 l6 d4 l5 f f l3 u2 l2 u1 d10 l0 r3 u4 r5 d9 r6 r7 d10 r9 u9 r10 l9 d10 l7 u9 l5 u4 l3 l1 u2 r2 d10 l1"
            + " r2 u3 l0 r3 d4 r5 u2 r9 u0",
    };

    @Test
    public void theTenLevelsArePlayedToTheirEndAndTheGameStartsAgain() throws Exception {
        Play.load(1);
        for (int i = 0; i < ROUTES.length; i++) {
            // Taken before play, because reaching the door replaces the current level with a new
            // one.
            Level level = Play.level();
            Play.play(ROUTES[i]);
            // (i + 1) % 10 + 1 is the level after i + 1; after the tenth, i = 9, it is 10 % 10 + 1
            // = 1.
            assertEquals("level " + (i + 1) + " ends", (i + 1) % 10 + 1, Play.engineLevel());
            assertEquals("stars of level " + (i + 1), 3, level.counterStars);
        }
    }
}
