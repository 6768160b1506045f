package com.torvelia.adventureingarden.gamelevels;

import static org.junit.Assert.assertEquals;

import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Game;
import com.torvelia.adventureingarden.game.Player;
import com.torvelia.adventureingarden.map.Map;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the real MIDlet headless once and stops its loop, so that the
 * tests play the game's frames themselves, with a finger on the screen as a player's.
 */
public class Play {
    /**
     * A 240 x 320 image the tests paint frames into.
     */
    public static Image screen;
    /**
     * The level shown right after startup.
     */
    public static Level started;

    private static Game game;
    private static Display display;

    /**
     * Only the first call starts the MIDlet; later calls return the same game.
     */
    public static Game start() throws Exception {
        if (game == null) {
            Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/large/device.xml",
                    "com.torvelia.adventureingarden.AdventureInGarden"});
            // Waits until the MIDlet exists and has put its first screen up.
            while (MIDletBridge.getCurrentMIDlet() == null
                    || Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() == null) {
                Thread.sleep(20);
            }
            display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
            // Ends the engine's loop, so only the tests advance frames.
            Engine.getInstance().stop();
            // Long enough for the loop, asleep at most 50 ms, to see that it has been stopped.
            Thread.sleep(200);
            game = (Game) field(Engine.getInstance(), "game");
            started = level();
            screen = Image.createImage(240, 320);
        }
        return game;
    }

    public static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared by the owner's own class, not inherited
        // ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    public static Level level() throws Exception {
        return (Level) field(start(), "currentLevel");
    }

    public static Player player() throws Exception {
        return level().player;
    }

    public static int engineLevel() throws Exception {
        start();
        // Field.get returns the int field boxed as an Integer.
        return ((Integer) field(Engine.getInstance(), "level")).intValue();
    }

    /** Starts level n as the engine does when the level before it is complete. */
    public static Level load(int n) throws Exception {
        start();
        // (n + 8) % 10 + 1 is the level before n: n = 1 gives 10, which wraps to 1; n = 5 gives 4,
        // leading to 5.
        Engine.getInstance().levelComplete((n + 8) % 10 + 1, 0);
        settle();
        return level();
    }

    /** Dismisses the alert of a level change, whose end repaints the canvas: one frame. */
    public static void settle() throws Exception {
        // Puts the canvas back in place of the level change's alert; the sleep lets it be shown
        // and repainted.
        display.setCurrent(Engine.getInstance());
        Thread.sleep(200);
    }

    /** Touches the phone's screen, as a finger does, and waits until the canvas has the event. */
    public static void touch(char event, int x, int y) throws Exception {
        // Injects the events as the device does, through the display's event queue.
        DisplayAccess screen = MIDletBridge.getMIDletAccess().getDisplayAccess();
        if (event == 'p') {
            screen.pointerPressed(x, y);
        } else if (event == 'd') {
            screen.pointerDragged(x, y);
        } else {
            screen.pointerReleased(x, y);
        }
        delivered();
    }

    public static void fire() throws Exception {
        // The canvas maps FIRE to a key code, so its keyPressed reads FIRE back.
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(Engine.getInstance().getKeyCode(Canvas.FIRE));
        delivered();
    }

    private static void delivered() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        // callSerially runs after the pending events, so the count-down means the event has been
        // handled.
        display.callSerially(latch::countDown);
        // Waits at most 5 seconds and does not fail on timeout.
        latch.await(5, TimeUnit.SECONDS);
    }

    public static void frames(int count) throws Exception {
        Graphics g = screen.getGraphics();
        for (int i = 0; i < count; i++) {
            // Game.paint, not the engine's, so every call is one frame of play without the black
            // fill.
            start().paint(g);
        }
    }

    private static int along(int dx) throws Exception {
        // The x position for moves along a row, the y position otherwise.
        return dx != 0 ? player().getPlayerPositionX() : player().getPlayerPositionY();
    }

    /**
     * Plays moves: "r4" walks right until Lolo stands on column 4 ("l", "u", "d" likewise,
     * rows for "u" and "d"), and fails if he is stopped on the way; "R" drags right for one
     * frame only; "f" fires and waits until no bullet is left. The moves end with the level.
     */
    public static void play(String moves) throws Exception {
        Level playing = level();
        for (String move : moves.split(" ")) {
            char way = Character.toLowerCase(move.charAt(0));
            if (way == 'f') {
                fire();
                // Waits at most 40 frames for the bullets to be gone.
                for (int i = 0; i < 40 && !level().getBullets().isEmpty(); i++) {
                    frames(1);
                }
                continue;
            }
            int dx = way == 'r' ? 1 : way == 'l' ? -1 : 0;
            int dy = way == 'd' ? 1 : way == 'u' ? -1 : 0;
            touch('p', 120, 120);
            // Drags 60 pixels from the middle of the screen in the move's direction.
            touch('d', 120 + 60 * dx, 120 + 60 * dy);
            if (move.length() == 1) {
                frames(1);
            } else {
                // Rows use the same formula as columns, so the x position of a cell serves for "u"
                // and "d" too.
                int target = Map.getXpositionByCell(Integer.parseInt(move.substring(1)));
                for (int at = along(dx); level() == playing && Math.abs(at - target) > 1; at = along(dx)) {
                    frames(1);
                    if (level() == playing) {
                        // Each frame must move Lolo 3 pixels along the move; anything else means
                        // he was stopped.
                        assertEquals(move + " in " + playing.getClass().getSimpleName() + " is stopped",
                                at + 3 * (dx + dy), along(dx));
                    }
                }
            }
            // Lifts the finger after every move, so the next one starts with a new press.
            touch('r', 120, 120);
            // On a level change the remaining moves are dropped and the alert is dismissed.
            if (level() != playing) {
                settle();
                return;
            }
        }
    }
}
