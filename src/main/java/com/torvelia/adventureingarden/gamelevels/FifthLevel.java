/*
 * Sets up and runs the fifth level: two Enemy_3 enemies, three stars, four hearts, a box, a door
 * and five stones, each placed on a map cell in load. Each paint draws through the base class and
 * then calls update, which moves both enemies using the map, the player and the inherited stones
 * collection. When all four hearts are disabled the stars are enabled and the box opens. Touching
 * the open box hides the stars, takes the key, opens the door and marks both enemies dead, and
 * touching the open door reports level 5 complete with the star count.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Enemy_3;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.game.Stone;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapFifthLevel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Same state flow as the other levels; here the enemies also depend on the stone layout.
 */
public class FifthLevel extends Level {
    private Map map;
    private Item item_star_1;
    private Item item_star_2;
    private Item item_star_3;
    private Item item_door;
    private Item item_box;
    private Item item_heart_1;
    private Item item_heart_2;
    private Item item_heart_3;
    private Item item_heart_4;
    private Enemy enemy_1;
    private Enemy enemy_2;
    private Stone stone_1;
    private Stone stone_2;
    private Stone stone_3;
    private Stone stone_4;
    private Stone stone_5;

    public void paint(Graphics g) {
        super.paint(g);
        // update
        update();
    }

    /**
     * The casts hold because load creates both enemies as Enemy_3; changing their type there
     * breaks these casts at run time.
     */
    public void update() {
        super.update();
        ((Enemy_3) enemy_1).update(map, player, stones);
        ((Enemy_3) enemy_2).update(map, player, stones);
    }


    public void load() {
        // set map
        map = new MapFifthLevel();
        // set enemy
        enemy_1 = new Enemy_3();
        // The enemies start on row 5 at columns 3 and 7, with the box between them at column 5.
        enemy_1.setPosition(Map.getXpositionByCell(3), Map.getYpositionByCell(5));
        enemy_2 = new Enemy_3();
        enemy_2.setPosition(Map.getXpositionByCell(7), Map.getYpositionByCell(5));
        // set items
        item_star_1 = new Item(Item.ID_STAR);
        item_star_1.setPosition(Map.getXpositionByCell(10), Map.getYpositionByCell(2));
        // Stars stay disabled until setSecondStateOfGame enables them.
        item_star_1.setEnable(false);
        item_star_2 = new Item(Item.ID_STAR);
        item_star_2.setPosition(Map.getXpositionByCell(10), Map.getYpositionByCell(9));
        item_star_2.setEnable(false);
        item_star_3 = new Item(Item.ID_STAR);
        item_star_3.setPosition(Map.getXpositionByCell(1), Map.getYpositionByCell(9));
        item_star_3.setEnable(false);
        item_door = new Item(Item.ID_DOOR);
        item_door.setPosition(Map.getXpositionByCell(5), Map.getYpositionByCell(0));
        item_box = new Item(Item.ID_BOX);
        item_box.setPosition(Map.getXpositionByCell(5), Map.getYpositionByCell(5));
        item_heart_1 = new Item(Item.ID_HEART);
        item_heart_1.setPosition(Map.getXpositionByCell(1), Map.getYpositionByCell(1));
        item_heart_2 = new Item(Item.ID_HEART);
        item_heart_2.setPosition(Map.getXpositionByCell(8), Map.getYpositionByCell(1));
        item_heart_3 = new Item(Item.ID_HEART);
        item_heart_3.setPosition(Map.getXpositionByCell(1), Map.getYpositionByCell(10));
        item_heart_4 = new Item(Item.ID_HEART);
        item_heart_4.setPosition(Map.getXpositionByCell(8), Map.getYpositionByCell(9));
        // set stones
        stone_1 = new Stone();
        // Five stones at cells (3,1), (7,0), (1,7), (3,9) and (9,8), returned in that order by
        // getStones.
        stone_1.setPosition(Map.getXpositionByCell(3), Map.getYpositionByCell(1));
        stone_2 = new Stone();
        stone_2.setPosition(Map.getXpositionByCell(7), Map.getYpositionByCell(0));
        stone_3 = new Stone();
        stone_3.setPosition(Map.getXpositionByCell(1), Map.getYpositionByCell(7));
        stone_4 = new Stone();
        stone_4.setPosition(Map.getXpositionByCell(3), Map.getYpositionByCell(9));
        stone_5 = new Stone();
        stone_5.setPosition(Map.getXpositionByCell(9), Map.getYpositionByCell(8));
        // Called last, so every field above is assigned before the inherited load runs.
        super.load();
    }

    protected Map getMap() {
        return map;
    }

    public void setStartPlayerPosition() {
        player.setPosition(Map.getXpositionByCell(5), Map.getYpositionByCell(10));
    }

    protected Vector getEnemies() {
        Vector en = new Vector();
        en.addElement(enemy_1);
        en.addElement(enemy_2);
        return en;
    }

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
        return vect;
    }

    public void collidesWithBox() {
        // The box matters only after the hearts have opened it; touching it earlier changes
        // nothing.
        if (item_box.isBoxOpen()) setThirdStateOfGame();
    }

    public void collidesWithDoor() {
        if (item_door.isDoorOpen()) {
            System.out.println("TADAAAA!!!!");

            // Passes this level's number, 5, and the star count kept by the base class.
            Engine.getInstance().levelComplete(5, counterStars);
        }
    }

    public void collidesWithHeart() {
        // Moves to the second state only when all four hearts are disabled.
        if (!item_heart_1.isEnable() && !item_heart_2.isEnable() && !item_heart_3.isEnable() && !item_heart_4.isEnable())
            setSecondStateOfGame();
    }

    /**
     * The second state of game.
     */
    private void setSecondStateOfGame() {
        game_state = STATE_SECOND;
        item_star_1.setEnable(true);
        item_star_2.setEnable(true);
        item_star_3.setEnable(true);
        item_box.openBox();
    }

    /**
     * The third state of game.
     */
    private void setThirdStateOfGame() {
        // Besides hiding the stars and opening the door, this state marks both enemies dead.
        game_state = STATE_THIRD;
        item_star_1.setEnable(false);
        item_star_2.setEnable(false);
        item_star_3.setEnable(false);
        item_box.getKeyFromBox();
        item_door.openDoor();
        ((Enemy_3) enemy_1).setDead();
        ((Enemy_3) enemy_2).setDead();
    }

    /**
     * Builds a new Vector on every call with the stones in the order stone_1 to stone_5.
     */
    protected Vector getStones() {
        Vector vct = new Vector();
        vct.addElement(stone_1);
        vct.addElement(stone_2);
        vct.addElement(stone_3);
        vct.addElement(stone_4);
        vct.addElement(stone_5);
        return vct;
    }
}
