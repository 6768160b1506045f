/*
 * Runs level four: it builds the map, items, stones and three Enemy_4 enemies, then hands them to
 * the base Level for drawing, touch movement and collisions. Play moves through three states.
 * Taking all five hearts makes the stars collectable, wakes the enemies and opens the box.
 * Touching the open box kills the enemies and opens the door, and reaching the open door completes
 * the level. The base class calls back into collidesWithHeart, collidesWithBox, collidesWithDoor
 * and collidesWithEnemy when the player touches these objects.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Enemy_4;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.game.Stone;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapFourthLevel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class FourthLevel extends Level {
    /**
     * Created in load; getMap returns it so the base class can paint it and test positions against
     * it.
     */
    private Map map;
    private Item item_star_1, item_star_2, item_star_3;
    private Item item_door, item_box;
    private Item item_heart_1, item_heart_2, item_heart_3, item_heart_4, item_heart_5;
    /**
     * Pushable stones; getStones hands them to the base class, whose movingPlayer can shift them
     * one step at a time.
     */
    private Stone stone_1, stone_2, stone_3, stone_4, stone_5, stone_6, stone_7;
    private Enemy enemy_1, enemy_2, enemy_3;

    /**
     * Each paint call also runs one update, so every drawn frame advances the level one step.
     */
    public void paint(Graphics g) {
        super.paint(g);

        update();
    }

    /**
     * Runs the base step first (drag movement, enemy update, bullets), then gives each Enemy_4 the
     * map and stones. The casts rely on load having created all three as Enemy_4. They still run
     * after the base class has dropped a dead enemy from its own list.
     */
    public void update() {
        super.update();

        ((Enemy_4)enemy_1).update(map, stones);
        ((Enemy_4)enemy_2).update(map, stones);
        ((Enemy_4)enemy_3).update(map, stones);
    }

    /**
     * Every item, stone and enemy must exist before super.load runs, because that call collects
     * them through getItems, getStones and getEnemies and zeroes both counters. Stars start
     * disabled until the second state.
     */
    public void load() {
        map = new MapFourthLevel();

        item_star_1 = new Item(Item.ID_STAR);
        item_star_1.setPosition(Map.getXpositionByCell(1), Map.getYpositionByCell(0));
        item_star_1.setEnable(false);

        item_star_2 = new Item(Item.ID_STAR);
        item_star_2.setPosition(Map.getXpositionByCell(1), Map.getYpositionByCell(10));
        item_star_2.setEnable(false);

        item_star_3 = new Item(Item.ID_STAR);
        item_star_3.setPosition(Map.getXpositionByCell(10), Map.getYpositionByCell(5));
        item_star_3.setEnable(false);

        item_door = new Item(Item.ID_DOOR);
        item_door.setPosition(Map.getXpositionByCell(5), Map.getYpositionByCell(0));

        item_box = new Item(Item.ID_BOX);
        item_box.setPosition(Map.getXpositionByCell(4), Map.getYpositionByCell(5));

        item_heart_1 = new Item(Item.ID_HEART);
        item_heart_1.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(4));

        item_heart_2 = new Item(Item.ID_HEART);
        item_heart_2.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(6));

        item_heart_3 = new Item(Item.ID_HEART);
        item_heart_3.setPosition(Map.getXpositionByCell(7), Map.getYpositionByCell(4));

        item_heart_4 = new Item(Item.ID_HEART);
        item_heart_4.setPosition(Map.getXpositionByCell(7), Map.getYpositionByCell(5));

        item_heart_5 = new Item(Item.ID_HEART);
        item_heart_5.setPosition(Map.getXpositionByCell(7), Map.getYpositionByCell(6));

        stone_1 = new Stone();
        stone_1.setPosition(Map.getXpositionByCell(7), Map.getYpositionByCell(1));

        stone_2 = new Stone();
        stone_2.setPosition(Map.getXpositionByCell(2), Map.getYpositionByCell(2));

        stone_3 = new Stone();
        stone_3.setPosition(Map.getXpositionByCell(9), Map.getYpositionByCell(4));

        stone_4 = new Stone();
        stone_4.setPosition(Map.getXpositionByCell(9), Map.getYpositionByCell(5));

        stone_5 = new Stone();
        stone_5.setPosition(Map.getXpositionByCell(9), Map.getYpositionByCell(6));

        stone_6 = new Stone();
        stone_6.setPosition(Map.getXpositionByCell(2), Map.getYpositionByCell(8));

        stone_7 = new Stone();
        stone_7.setPosition(Map.getXpositionByCell(7), Map.getYpositionByCell(9));

        enemy_1 = new Enemy_4();
        enemy_1.setPosition(Map.getXpositionByCell(3), Map.getYpositionByCell(0));

        enemy_2 = new Enemy_4();
        enemy_2.setPosition(Map.getXpositionByCell(8), Map.getYpositionByCell(5));

        enemy_3 = new Enemy_4();
        enemy_3.setPosition(Map.getXpositionByCell(3), Map.getYpositionByCell(10));

        super.load();
    }

    protected Map getMap() {
        return this.map;
    }

    public void setStartPlayerPosition() {
        player.setPosition(Map.getXpositionByCell(5), Map.getYpositionByCell(10));
    }

    protected Vector getEnemies() {
        Vector vct = new Vector();

        vct.addElement(enemy_1);
        vct.addElement(enemy_2);
        vct.addElement(enemy_3);

        return vct;
    }

    /**
     * Touching any enemy in this level fails it.
     */
    public void collidesWithEnemy() {
        Engine.getInstance().levelFailed();
    }

    protected Vector getItems() {
        Vector vect = new Vector();

        vect.addElement(item_star_1);
        vect.addElement(item_star_2);
        vect.addElement(item_star_3);

        vect.addElement(item_door);
        vect.addElement(item_box);

        vect.addElement(item_heart_1);
        vect.addElement(item_heart_2);
        vect.addElement(item_heart_3);
        vect.addElement(item_heart_4);
        vect.addElement(item_heart_5);

        return vect;
    }

    /**
     * The box reacts only after setSecondStateOfGame has opened it; touching it then moves the
     * game to the third state.
     */
    public void collidesWithBox() {
        if(item_box.isBoxOpen()) {
            setThirdStateOfGame();
        }
    }

    /**
     * Reports level number 4 and the stars collected so far.
     */
    public void collidesWithDoor() {
        if(item_door.isDoorOpen()) {
            System.out.println("TADAAAA!!!!");
            Engine.getInstance().levelComplete(4, counterStars);
        }
    }

    /**
     * Runs after the base class has disabled and removed the heart just taken, so that heart
     * already reads as disabled. Once hearts 1 and 2 are gone, each later heart sets the shot
     * count back to 2. For example, after one shot is fired the count is 1, and taking heart 3
     * makes it 2 again. The fifth heart starts the second state.
     */
    public void collidesWithHeart() {
        if(item_heart_1.isEnable() == false && item_heart_2.isEnable() == false) {
            counterBullet = 2;
        }

        if(item_heart_1.isEnable() == false && item_heart_2.isEnable() == false &&
           item_heart_3.isEnable() == false && item_heart_4.isEnable() == false &&
           item_heart_5.isEnable() == false
        ) {
            setSecondStateOfGame();
        }
    }

    /**
     * Second state: the three stars become collectable, the enemies wake up and the box opens so
     * collidesWithBox can act.
     */
    private void setSecondStateOfGame() {
        game_state = STATE_SECOND;

        item_star_1.setEnable(true);
        item_star_2.setEnable(true);
        item_star_3.setEnable(true);

        ((Enemy_4)enemy_1).wakeUp();
        ((Enemy_4)enemy_2).wakeUp();
        ((Enemy_4)enemy_3).wakeUp();

        item_box.openBox();
    }

    /**
     * Third state: stars not yet taken are disabled again, all three enemies are set dead, the key
     * leaves the box and the door opens, which lets collidesWithDoor finish the level.
     */
    private void setThirdStateOfGame() {
        game_state = STATE_THIRD;

        item_star_1.setEnable(false);
        item_star_2.setEnable(false);
        item_star_3.setEnable(false);

        ((Enemy_4)enemy_1).setDead();
        ((Enemy_4)enemy_2).setDead();
        ((Enemy_4)enemy_3).setDead();

        item_box.getKeyFromBox();
        item_door.openDoor();
    }

    protected Vector getStones() {
        Vector vct = new Vector();

        vct.addElement(stone_1);
        vct.addElement(stone_2);
        vct.addElement(stone_3);
        vct.addElement(stone_4);
        vct.addElement(stone_5);
        vct.addElement(stone_6);
        vct.addElement(stone_7);

        return vct;
    }
}
