/*
 * Builds and runs the sixth garden level: load places one Enemy_4, six hearts, three stars, a box,
 * a door and four stones on map cells, wakes the enemy, and then runs the base class load. Each
 * update runs the base update and then passes the map and the base class's stones to the enemy.
 * Any reported contact with the enemy fails the level through the engine. Collecting all six
 * hearts enables the stars and opens the box. Touching the open box disables the stars, takes the
 * key, opens the door and sets the enemy dead, and touching the open door completes the level with
 * the star count.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Enemy_4;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.game.Stone;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapSixthLevel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Sixth level
 */
public class SixthLevel extends Level {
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
    private Item item_heart_5;
    private Item item_heart_6;
    
    private Enemy enemy;
    
    private Stone stone_1;
    private Stone stone_2;
    private Stone stone_3;
    private Stone stone_4;
    
    /**
     * Draws through the base class, then runs update, so each repaint also moves the enemy.
     */
    public void paint( Graphics g ) {
        super.paint( g );
        update();
    }
    
    public void update() {
        // The enemy update comes after the base update and reads the map built in load and the
        // base class's stones field. The cast needs the Enemy_4 created in load.
        super.update();
        ( ( Enemy_4 ) enemy ).update( map, stones );
    }
    
    public void load() {
        map = new MapSixthLevel();
        // The enemy is created and woken before the base load runs, so it is ready when the level
        // starts.
        enemy = new Enemy_4();
        enemy.setPosition( Map.getXpositionByCell( 5 ), Map.getYpositionByCell( 4 ) );
        ( ( Enemy_4 )enemy ).wakeUp();
        
        // Stars start disabled, so they cannot be collected until setSecondStateOfGame enables
        // them.
        item_star_1 = new Item( Item.ID_STAR );
        item_star_1.setPosition( Map.getXpositionByCell( 1 ), Map.getYpositionByCell( 8 ) );
        item_star_1.setEnable( false );
        
        item_star_2 = new Item( Item.ID_STAR );
        item_star_2.setPosition( Map.getXpositionByCell( 9 ), Map.getYpositionByCell( 8 ) );
        item_star_2.setEnable( false );
        
        item_star_3 = new Item( Item.ID_STAR );
        item_star_3.setPosition( Map.getXpositionByCell( 5 ), Map.getYpositionByCell( 9 ) );
        item_star_3.setEnable( false );
        
        item_door = new Item( Item.ID_DOOR );
        item_door.setPosition( Map.getXpositionByCell( 8 ), Map.getYpositionByCell( 0 ) );
        
        item_box = new Item( Item.ID_BOX );
        item_box.setPosition( Map.getXpositionByCell( 5 ), Map.getYpositionByCell( 0 ) );
        
        item_heart_1 = new Item( Item.ID_HEART );
        item_heart_1.setPosition( Map.getXpositionByCell( 0 ), Map.getYpositionByCell( 3 ) );
        
        item_heart_2 = new Item( Item.ID_HEART );
        item_heart_2.setPosition( Map.getXpositionByCell( 0 ), Map.getYpositionByCell( 4 ) );
        
        item_heart_3 = new Item( Item.ID_HEART );
        item_heart_3.setPosition( Map.getXpositionByCell( 10 ), Map.getYpositionByCell( 3 ) );
        
        item_heart_4 = new Item( Item.ID_HEART );
        item_heart_4.setPosition( Map.getXpositionByCell( 10 ), Map.getYpositionByCell( 4 ) );
        
        item_heart_5 = new Item( Item.ID_HEART );
        item_heart_5.setPosition( Map.getXpositionByCell( 4 ), Map.getYpositionByCell( 0 ) );
        
        item_heart_6 = new Item( Item.ID_HEART );
        item_heart_6.setPosition( Map.getXpositionByCell( 6 ), Map.getYpositionByCell( 0 ) );
        
        stone_1 = new Stone();
        stone_1.setPosition( Map.getXpositionByCell( 2 ), Map.getYpositionByCell( 5 ) );
        
        stone_2 = new Stone();
        stone_2.setPosition( Map.getXpositionByCell( 8 ), Map.getYpositionByCell( 5 ) );
        
        stone_3 = new Stone();
        stone_3.setPosition( Map.getXpositionByCell( 3 ), Map.getYpositionByCell( 9 ) );
        
        stone_4 = new Stone();
        stone_4.setPosition( Map.getXpositionByCell( 7 ), Map.getYpositionByCell( 9 ) );
        
        // Runs only after every field is set, so any getter the base load calls returns filled
        // vectors rather than nulls.
        super.load();
    }
    
    protected Map getMap() {
        return map;
    }

    public void setStartPlayerPosition() {
        player.setPosition( Map.getXpositionByCell( 5 ), Map.getYpositionByCell( 10 ) );
    }
    
    protected Vector getEnemies() {
        Vector en = new Vector();
        en.addElement( enemy );
        return en;
    }

    public void collidesWithEnemy() {
        // Contact with the enemy ends the level as failed right away.
        Engine.getInstance().levelFailed();
    }

    /**
     * A fresh Vector is built each call, so changes a caller makes do not reach the fields.
     */
    protected Vector getItems() {
        Vector vect = new Vector();
        vect.addElement( item_star_1 );
        vect.addElement( item_star_2 );
        vect.addElement( item_star_3 );
        vect.addElement( item_door );
        vect.addElement( item_box );
        vect.addElement( item_heart_1 );
        vect.addElement( item_heart_2 );
        vect.addElement( item_heart_3 );
        vect.addElement( item_heart_4 );
        vect.addElement( item_heart_5 );
        vect.addElement( item_heart_6 );
        
        return vect;
    }

    public void collidesWithBox() {
        // The box opens only in setSecondStateOfGame, so before all hearts are gone this call
        // changes nothing.
        if ( item_box.isBoxOpen() )
            setThirdStateOfGame();
    }

    public void collidesWithDoor() {
        if ( item_door.isDoorOpen() ) {
            System.out.println( "TADAAAA!!!!" );
            // The level number is a literal and must match this level. counterStars is the base
            // class's star tally.
            Engine.getInstance().levelComplete( 6, counterStars );
        }
    }
    
    public void collidesWithHeart() {
        // The state changes only when all six hearts report disabled.
        if ( !item_heart_1.isEnable() && !item_heart_2.isEnable() && !item_heart_3.isEnable() && !item_heart_4.isEnable()
             && !item_heart_5.isEnable() && !item_heart_6.isEnable() )
            setSecondStateOfGame();
    }
    
    /**
     * The stars are collectable from here until setThirdStateOfGame disables them.
     */
    private void setSecondStateOfGame() {
        game_state = STATE_SECOND;
        item_star_1.setEnable( true );
        item_star_2.setEnable( true );
        item_star_3.setEnable( true );
        item_box.openBox();
    }
    
    /**
     * Besides opening the door and disabling the remaining stars, this marks the enemy dead, so
     * taking the key from the box is what deals with it.
     */
    private void setThirdStateOfGame() {
        game_state = STATE_THIRD;
        item_star_1.setEnable( false );
        item_star_2.setEnable( false );
        item_star_3.setEnable( false );
        item_box.getKeyFromBox();
        item_door.openDoor();
        ( ( Enemy_4 ) enemy ).setDead();
    }

    /**
     * A fresh Vector holding the four stones built in load.
     */
    protected Vector getStones() {
        Vector vect = new Vector();
        vect.addElement( stone_1 );
        vect.addElement( stone_2 );
        vect.addElement( stone_3 );
        vect.addElement( stone_4 );
        
        return vect;
    }    
}
