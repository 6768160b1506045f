/*
 * Plays single features of levels through Play, with real touches and frames: walking while a
 * finger drags, pushing stones, the order of hearts, stars, box and door, shots and cocoons,
 * restarts after being hit, enemy 5's single bullet and the bridge. Each test starts its levels
 * with Play.load, so none depends on where another left off.
 */
package com.torvelia.adventureingarden.gamelevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.torvelia.adventureingarden.game.Bullet;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.game.Player;
import com.torvelia.adventureingarden.game.Stone;
import com.torvelia.adventureingarden.map.Map;

import org.junit.Test;

public class LevelTest {
    private static int x() throws Exception {
        return Play.player().getPlayerPositionX();
    }

    private static int y() throws Exception {
        return Play.player().getPlayerPositionY();
    }

    @Test
    public void loloWalksWhileTheFingerDragsUntilAWallOrWater() throws Exception {
        Play.load(1);
        int x = x();
        int y = y();
        // A drag from (100, 100) to (110, 160) points mostly downward, so Lolo walks down one STEP
        // a frame with x unchanged.
        Play.touch('p', 100, 100);
        Play.touch('d', 110, 160);
        Play.frames(2);
        assertEquals(x, x());
        assertEquals(y + 2 * Player.STEP, y());
        // Lifting the finger stops him: two more frames leave y where it was.
        Play.touch('r', 110, 160);
        Play.frames(2);
        assertEquals(y + 2 * Player.STEP, y());

        Play.load(1);
        // "R" drags right for a single frame; an unchanged x shows the tree blocks him.
        Play.play("R");
        assertEquals("the tree beside the start", x, x());
        Play.play("d7 r1");
        x = x();
        Play.play("R");
        assertEquals("the pond", x, x());
    }

    @Test
    public void aStoneMovesOnUntilAWallOrAHeartIsBehindIt() throws Exception {
        Level level = Play.load(2);
        Stone stone = (Stone) level.stones.elementAt(0);
        Play.play("u9 r6");
        // The third argument is a tolerance: Lolo may stand up to one pixel off column 6, at 10 +
        // 6 * 20 = 130.
        assertEquals(Map.getXpositionByCell(6), x(), 1);
        assertEquals(x() + Stone.WIDTH, stone.getSprite().getX());
        Play.play("R");
        assertEquals("the wall behind it", x() + Stone.WIDTH, stone.getSprite().getX());
        assertEquals(Map.getXpositionByCell(6), x(), 1);

        level = Play.load(5);
        stone = (Stone) level.stones.elementAt(0);
        Play.play("l0 u1 r2 r5");
        Play.touch('p', 100, 100);
        Play.touch('d', 160, 100);
        Play.frames(12);
        assertEquals(x() + Stone.WIDTH, stone.getSprite().getX());
        // The stone's right edge stops within 2 pixels of column 8's left edge, 170.
        assertEquals("the heart behind it", Map.getXpositionByCell(8), stone.getSprite().getX() + Stone.WIDTH, 2);
        Play.touch('r', 160, 100);
    }

    @Test
    public void theHeartsOpenTheBoxTheStarsCountTheBoxOpensTheDoorAndTheDoorEndsTheLevel() throws Exception {
        Level level = Play.load(1);
        Play.play("u1 r4 d5 r5 R f f r10");
        // The state stays STATE_FIRST while hearts remain; the last heart, on "u4", moves it to
        // STATE_SECOND, and the box to STATE_THIRD.
        assertEquals(level.STATE_FIRST, level.game_state);
        Play.play("u4");
        assertEquals("every heart taken", level.STATE_SECOND, level.game_state);
        Play.play("u3 l8");
        assertEquals(1, level.counterStars);
        Play.play("d5 l4 d9");
        assertEquals("the box", level.STATE_THIRD, level.game_state);
        Play.play("u0 r6");
        assertTrue(Play.level() instanceof SecondLevel);
        assertEquals(2, Play.engineLevel());

        level = Play.load(4);
        Play.play("u5 r6");
        // item_heart_5 is read by reflection; it is already disabled after a walk that touched
        // another heart.
        assertFalse("two hearts at one touch", ((Item) Play.field(level, "item_heart_5")).isEnable());
    }

    @Test
    public void shotsComeFromHeartsACocoonTakesTwoAndAWallDropsThem() throws Exception {
        Level level = Play.load(1);
        Enemy enemy = (Enemy) Play.field(level, "enemy");
        Play.fire();
        assertTrue("no shots yet", level.bullets.isEmpty());
        Play.play("u1 r4 d5 r5 R R");
        int x = x();
        // The hearts taken on the way give two shots, and each "f" spends one.
        assertEquals(2, level.counterBullet);
        Play.play("f");
        assertEquals(1, level.counterBullet);
        assertFalse(enemy.isDead());
        Play.play("R");
        // The first shot only cocoons the enemy, and the cocoon blocks Lolo like a wall.
        assertEquals("the cocoon stands in the way", x, x());
        Play.play("f r7");
        assertTrue(enemy.isDead());
        assertEquals(0, level.counterBullet);

        level = Play.load(3);
        Play.play("u6");
        Play.fire();
        Play.frames(1);
        Play.fire();
        Bullet bullet = (Bullet) level.bullets.elementAt(0);
        Bullet second = (Bullet) level.bullets.elementAt(1);
        // Waits for the frame that drops the first shot; the second then stands at the y where the
        // first was.
        while (level.bullets.size() == 2) {
            Play.frames(1);
        }
        assertEquals("the second moves on as the first is dropped", bullet.getY(), second.getY());
        Play.frames(10);
        assertTrue(level.bullets.isEmpty());
        // The first was dropped below row 3's top, y = 70, by the wall there.
        assertTrue("the wall at row 3", bullet.getY() > Map.getYpositionByCell(3));
    }

    @Test
    public void anEnemyShotOrTouchingEnemy4WhereTheLevelSaysSoStartsTheLevelAgain() throws Exception {
        Level level = Play.load(7);
        Play.play("u4");
        Play.frames(10);
        // Being hit loads a new object of the same level class while the engine stays on 7, as
        // levelFailed does.
        assertNotSame(level, Play.level());
        assertTrue(Play.level() instanceof SeventhLevel);
        assertEquals(7, Play.engineLevel());

        level = Play.load(4);
        Play.play("l3");
        assertNotSame(level, Play.level());
        assertTrue(Play.level() instanceof FourthLevel);
    }

    @Test
    public void enemy5ShootsOnceUntilItsBulletIsGone() throws Exception {
        Level level = Play.load(8);
        Play.frames(2);
        Bullet shot = (Bullet) level.bullets.elementAt(0);
        assertTrue("at Lolo, straight below it", shot.getY() > Map.getYpositionByCell(6));
        Play.play("l1 u6");
        StringBuffer bullets = new StringBuffer();
        for (int i = 0; i < 12; i++) {
            Play.frames(1);
            bullets.append(level.bullets.size());
        }
        // A "2" would mean two bullets in one frame; "01" shows a new bullet right after the last
        // one went.
        assertTrue("one at a time, again once it is gone: " + bullets,
                bullets.indexOf("2") < 0 && bullets.indexOf("01") >= 0);

        level = Play.load(7);
        Play.play("r8");
        while (!level.bullets.isEmpty()) {
            Play.frames(1);
        }
        Play.frames(2);
        assertFalse("Lolo in the enemy's column", level.bullets.isEmpty());
    }

    @Test
    public void theNamedHeartsLayTheBridgeOverTheWater() throws Exception {
        Play.load(9);
        Play.play("u4 r2 R");
        // Water stops Lolo within a pixel of column 2, x = 50; after the longer route he reaches
        // column 4, x = 90, over the bridge.
        assertEquals("the water", Map.getXpositionByCell(2), x(), 1);
        Play.play("d10 r4 r7 r10 u7 u3 l8 u1 l6 l2 d3 l1 d4 r4");
        assertEquals("the bridge", Map.getXpositionByCell(4), x(), 1);
    }
}
