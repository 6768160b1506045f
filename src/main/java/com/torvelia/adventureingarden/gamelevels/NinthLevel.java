/*
 * Runs level nine with an Enemy_1 that is fed the player's position and an Enemy_3 that is fed the
 * map, player and stones. There are no stones here, so the stones vector stays null. Hearts drive
 * the level. Heart 3 grants shots, taking every heart except 3 and 6 places a bridge on the map,
 * and taking all nine makes the stars collectable and opens the box. Touching the open box opens
 * the door, and reaching the open door completes the level. Touching an enemy has no effect.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Enemy_1;
import com.torvelia.adventureingarden.game.Enemy_3;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapNinthLevel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class NinthLevel extends Level {
    private Map map;
    private Item item_star_1, item_star_2, item_star_3, item_door;
    private Item item_box;
    private Item item_heart_1, item_heart_2, item_heart_3, item_heart_4,
                 item_heart_5, item_heart_6, item_heart_7, item_heart_8, item_heart_9;
    /**
     * enemy_1 must be an Enemy_1 and enemy_2 an Enemy_3 for the casts in update to work.
     */
    private Enemy enemy_1, enemy_2;

    /**
     * Each drawn frame also runs one update.
     */
    public void paint(Graphics g) {
        super.paint(g);

        update();
    }

    /**
     * After the base step, Enemy_1 gets the player's current coordinates, while Enemy_3 gets the
     * map, the player and stones, which is null in this level. Both run even after the base class
     * removes a dead enemy from its list.
     */
    public void update() {
        super.update();

        ((Enemy_1)enemy_1).update(player.getPlayerPositionX(), player.getPlayerPositionY());
        ((Enemy_3)enemy_2).update(map, player, stones);
    }

    /**
     * Enemies and items must exist before super.load, which collects them through the getters and
     * zeroes the counters. Stars start disabled.
     */
    public void load() {
        map = new MapNinthLevel();

        enemy_1 = new Enemy_1();
        enemy_1.setPosition(Map.getXpositionByCell(6), Map.getYpositionByCell(6));

        enemy_2 = new Enemy_3();
        enemy_2.setPosition(Map.getXpositionByCell(1), Map.getYpositionByCell(0));

        item_star_1 = new Item(Item.ID_STAR);
        item_star_1.setPosition(Map.getXpositionByCell(6), Map.getYpositionByCell(3));
        item_star_1.setEnable(false);

        item_star_2 = new Item(Item.ID_STAR);
        item_star_2.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(10));
        item_star_2.setEnable(false);

        item_star_3 = new Item(Item.ID_STAR);
        item_star_3.setPosition(Map.getXpositionByCell(10), Map.getYpositionByCell(10));
        item_star_3.setEnable(false);

        item_door = new Item(Item.ID_DOOR);
        item_door.setPosition(Map.getXpositionByCell(5), Map.getYpositionByCell(0));

        item_box = new Item(Item.ID_BOX);
        item_box.setPosition(Map.getXpositionByCell(4), Map.getYpositionByCell(5));

        item_heart_1 = new Item(Item.ID_HEART);
        item_heart_1.setPosition(Map.getXpositionByCell(6), Map.getYpositionByCell(1));

        item_heart_2 = new Item(Item.ID_HEART);
        item_heart_2.setPosition(Map.getXpositionByCell(1), Map.getYpositionByCell(3));

        item_heart_3 = new Item(Item.ID_HEART);
        item_heart_3.setPosition(Map.getXpositionByCell(5), Map.getYpositionByCell(3));

        item_heart_4 = new Item(Item.ID_HEART);
        item_heart_4.setPosition(Map.getXpositionByCell(8), Map.getYpositionByCell(3));

        item_heart_5 = new Item(Item.ID_HEART);
        item_heart_5.setPosition(Map.getXpositionByCell(10), Map.getYpositionByCell(3));

        item_heart_6 = new Item(Item.ID_HEART);
        item_heart_6.setPosition(Map.getXpositionByCell(6), Map.getYpositionByCell(5));

        item_heart_7 = new Item(Item.ID_HEART);
        item_heart_7.setPosition(Map.getXpositionByCell(10), Map.getYpositionByCell(7));

        item_heart_8 = new Item(Item.ID_HEART);
        item_heart_8.setPosition(Map.getXpositionByCell(4), Map.getYpositionByCell(10));

        item_heart_9 = new Item(Item.ID_HEART);
        item_heart_9.setPosition(Map.getXpositionByCell(7), Map.getYpositionByCell(10));

        super.load();
    }

    protected Map getMap() {
        return this.map;
    }

    public void setStartPlayerPosition() {
        player.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(7));
    }

    protected Vector getEnemies() {
        Vector en = new Vector();
        en.addElement(enemy_1);
        en.addElement(enemy_2);

        return en;
    }

    /**
     * Empty: movingPlayer only makes the player turn in place when it meets an enemy, so contact
     * has no effect here.
     */
    public void collidesWithEnemy() {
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
        vect.addElement(item_heart_6);
        vect.addElement(item_heart_7);
        vect.addElement(item_heart_8);
        vect.addElement(item_heart_9);

        return vect;
    }

    public void collidesWithBox() {
        if(item_box.isBoxOpen()) {
            setThirdStateOfGame();
        }
    }

    /**
     * Reports level number 9 and the stars collected so far.
     */
    public void collidesWithDoor() {
        if(item_door.isDoorOpen()) {
            System.out.println("TADAAAA!!!!");
            Engine.getInstance().levelComplete(9, counterStars);
        }
    }

    /**
     * The heart just taken is already disabled here. This test runs on every heart, so any heart
     * taken after heart 3 sets the shot count back to 2.
     */
    public void collidesWithHeart() {
        if(item_heart_3.isEnable() == false) {
            counterBullet = 2;
        }

        // When every heart except 3 and 6 is gone, a Map.BRIDGE tile is placed at (3, 4); later
        // hearts place it again.
        if(item_heart_1.isEnable() == false && item_heart_2.isEnable() == false &&
           item_heart_4.isEnable() == false && item_heart_5.isEnable() == false &&
           item_heart_7.isEnable() == false && item_heart_8.isEnable() == false &&
           item_heart_9.isEnable() == false
        ) {
            map.setNewItem(3, 4, Map.BRIDGE);
        }
        
        // Taking all nine hearts starts the second state.
        if(item_heart_1.isEnable() == false && item_heart_2.isEnable() == false &&
           item_heart_3.isEnable() == false && item_heart_4.isEnable() == false &&
           item_heart_5.isEnable() == false && item_heart_6.isEnable() == false &&
           item_heart_7.isEnable() == false && item_heart_8.isEnable() == false &&
           item_heart_9.isEnable() == false
        ) {
            setSecondStateOfGame();
        }
    }

    /**
     * Stars become collectable and the box opens; no enemy is woken in this level.
     */
    private void setSecondStateOfGame() {
        game_state = STATE_SECOND;

        item_star_1.setEnable(true);
        item_star_2.setEnable(true);
        item_star_3.setEnable(true);

        item_box.openBox();
    }

    /**
     * Third state: stars not yet taken are disabled again, the key leaves the box and the door
     * opens, which lets collidesWithDoor finish the level.
     */
    private void setThirdStateOfGame() {
        game_state = STATE_THIRD;

        item_star_1.setEnable(false);
        item_star_2.setEnable(false);
        item_star_3.setEnable(false);

        item_box.getKeyFromBox();
        item_door.openDoor();
    }

    /**
     * This level has no stones, so the base class and Enemy_3.update receive null.
     */
    protected Vector getStones() {
        return null;
    }
}
