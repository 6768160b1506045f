/*
 * Drives single enemies directly against the first level's map, without the engine's loop: a shot
 * cocoons enemies 1 and 4 and a second ends them, enemy 4 stays put until woken, enemy 3 stops on
 * reaching Lolo, and enemy 5 turns to the side Lolo is on.
 */
package com.torvelia.adventureingarden.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvelia.adventureingarden.gamelevels.Play;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapFirstLevel;

import org.junit.BeforeClass;
import org.junit.Test;

public class EnemyTest {
    private static final Map MAP = new MapFirstLevel();

    @BeforeClass
    public static void start() throws Exception {
        // Play.start starts the MIDlet only on its first call, so this class shares it with the
        // other test classes.
        Play.start();
        MAP.load();
    }

    @Test
    public void enemy1And4AreCocoonedByAShotAndEndedByASecond() {
        Enemy_1 enemy1 = new Enemy_1();
        enemy1.collideWithBullet();
        assertFalse(enemy1.isDead());
        enemy1.collideWithBullet();
        assertTrue(enemy1.isDead());

        Enemy_4 enemy4 = new Enemy_4();
        enemy4.setPosition(10, 10);
        enemy4.update(MAP, null);
        assertEquals("asleep", 10, enemy4.getYPosition());
        enemy4.wakeUp();
        enemy4.update(MAP, null);
        // Awake, one update moves it 5 pixels down, from 10 to 15; asleep or cocooned, it stays.
        assertEquals("awake", 15, enemy4.getYPosition());
        enemy4.collideWithBullet();
        enemy4.update(MAP, null);
        assertEquals("a cocoon", 15, enemy4.getYPosition());
        assertFalse(enemy4.isDead());
        enemy4.collideWithBullet();
        assertTrue(enemy4.isDead());
    }

    @Test
    public void enemy3FallsAsleepOnTouchingLolo() {
        Player lolo = new Player();
        lolo.setPosition(10, 50);
        Enemy_3 enemy = new Enemy_3();
        enemy.setPosition(10, 10);
        for (int i = 0; i < 20; i++) {
            enemy.update(MAP, lolo, null);
        }
        // Lolo stands at y = 50, and after 20 updates the enemy has stopped at y = 31, 19 pixels
        // above him.
        assertEquals(31, enemy.getYPosition());
    }

    @Test
    public void enemy5TurnsToFaceLolo() {
        Enemy_5 enemy = new Enemy_5();
        enemy.setPosition(100, 100);
        // From (100, 100), a target at (110, 160) is mostly below, giving direction 11; above
        // gives 10, right 12, left 13.
        enemy.update(110, 160);
        assertEquals(11, enemy.getCurrentDirection());
        enemy.update(110, 40);
        assertEquals(10, enemy.getCurrentDirection());
        enemy.update(200, 100);
        assertEquals(12, enemy.getCurrentDirection());
        enemy.update(0, 100);
        assertEquals(13, enemy.getCurrentDirection());
    }
}
