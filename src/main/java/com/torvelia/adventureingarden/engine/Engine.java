/*
 * Runs the game screen as one shared canvas: start takes the display, loads level 1 only on the
 * first start, and starts a thread that repaints about every 50 ms. Touches and the fire key go
 * straight to the game. levelComplete and levelFailed show a two-second alert and then load the
 * next or the same level, so start must have set the display first.
 */
package com.torvelia.adventureingarden.engine;

import com.torvelia.adventureingarden.game.Game;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The canvas that shows the game, its loop, and the way from level to level.
 */
public class Engine extends Canvas implements Runnable {
    private static final int LEVELS = 10;
    private static final int FRAME_TIME = 50;

    private static Engine instance;

    private final Game game = new Game();
    private Display display;
    private Thread loop;
    private int level;

    public static Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    public void start(Display display) {
        this.display = display;
        // level stays 0 until a level is loaded, so starting again after pauseApp keeps the level
        // being played.
        if (level == 0) {
            startLevel(1);
        }
        display.setCurrent(this);
        loop = new Thread(this);
        loop.start();
    }

    public void stop() {
        loop = null;
    }

    public void run() {
        // The loop runs only while it is the thread stored in loop: stop clears the field and a
        // later start stores a new thread, so an old loop ends at its next check.
        while (loop == Thread.currentThread()) {
            repaint();
            try {
                Thread.sleep(FRAME_TIME);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void levelComplete(int level, int stars) {
        show("Level " + level + " complete, stars: " + stars);
        // Wraps after the last level: level 3 goes to 4, and level 10 gives 10 % 10 + 1 = 1.
        startLevel(level % LEVELS + 1);
    }

    public void levelFailed() {
        show("Level " + level + " failed");
        startLevel(level);
    }

    private void startLevel(int level) {
        this.level = level;
        game.loadLevel(level);
    }

    private void show(String text) {
        Alert alert = new Alert("Adventure in Garden", text, null, AlertType.INFO);
        alert.setTimeout(2000);
        display.setCurrent(alert, this);
    }

    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        game.paint(g);
    }

    protected void pointerPressed(int x, int y) {
        game.pointerPressed(x, y);
    }

    protected void pointerDragged(int x, int y) {
        game.pointerDragged(x, y);
    }

    protected void pointerReleased(int x, int y) {
        game.pointerReleased(x, y);
    }

    protected void keyPressed(int keyCode) {
        if (getGameAction(keyCode) == FIRE) {
            game.btnAttackPressed();
        }
    }
}
