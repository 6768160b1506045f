/*
 * Builds and runs the second garden level: load places stars, hearts, a box, a door, a stone and
 * two shooting enemies on fixed map cells, then hands over to the base class. Play moves through
 * three states driven by the collision callbacks. Once every heart is disabled, the stars become
 * enabled and the box opens. Touching the open box disables the stars, takes the key and opens the
 * door, and touching the open door reports completion with the star count. In the second state
 * both enemies fire a volley on a fixed call interval.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.content.Res;
import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Bullet;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Enemy_2;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.game.Stone;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapSecondLevel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Second level
 */
public class SecondLevel extends Level {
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
    
    private Stone stone;
    
    private Enemy enemy_1;
    private Enemy enemy_2;
    
    /**
     * Draws through the base class first and then advances the game logic, so each repaint is also
     * one update tick.
     */
    public void paint( Graphics g ) {
        super.paint( g );
        update();
    }
    
    public void update() {
        super.update();
        // enemies start shooting once all hearts are collected
        if ( game_state == STATE_SECOND ) {
            shootingEnemy();
        }
    }
    
    /**
     * Calls since the last volley. shootingEnemy fires when this exceeds 10 and resets it to 0;
     * otherwise it increments. Starting from 0, calls 1 to 11 raise it to 11 and the 12th call
     * fires, so one volley goes out every 12 calls while in the second state.
     */
    int counterToShoot = 0;
    public void shootingEnemy() {
        if ( counterToShoot > 10 ) {
            counterToShoot = 0;
            // Each bullet starts at its enemy's current position and takes that enemy's current
            // direction. The casts need enemy_1 and enemy_2 to be the Enemy_2 instances created in
            // load, so load must have run first.
            super.getBullets().addElement( new Bullet(
                    Res.IMG_BULLET, ( ( Enemy_2 )enemy_1 ).getCurrentDirection(),
                    enemy_1.getXPosition(), enemy_1.getYPosition(), Bullet.OWNER_ENEMY ) );
            super.getBullets().addElement( new Bullet(
                    Res.IMG_BULLET, ( ( Enemy_2 )enemy_2 ).getCurrentDirection(),
                    enemy_2.getXPosition(), enemy_2.getYPosition(), Bullet.OWNER_ENEMY ) );
        } else {
            counterToShoot++;
        }
    }
    
    /**
     * Cell indices become pixel positions through Map. The stars start disabled, so they cannot be
     * collected until setSecondStateOfGame enables them.
     */
    public void load() {
        map = new MapSecondLevel();
        item_star_1 = new Item( Item.ID_STAR );
        item_star_1.setPosition( Map.getXpositionByCell( 4 ), Map.getYpositionByCell( 0 ) );
        item_star_1.setEnable( false );
        
        item_star_2 = new Item( Item.ID_STAR );
        item_star_2.setPosition( Map.getXpositionByCell( 1 ), Map.getYpositionByCell( 5 ) );
        item_star_2.setEnable( false );
        
        item_star_3 = new Item( Item.ID_STAR );
        item_star_3.setPosition( Map.getXpositionByCell( 4 ), Map.getYpositionByCell( 8 ) );
        item_star_3.setEnable( false );
        
        item_door = new Item( Item.ID_DOOR );
        item_door.setPosition( Map.getXpositionByCell( 8 ), Map.getYpositionByCell( 0 ) );
        
        item_box = new Item( Item.ID_BOX );
        item_box.setPosition( Map.getXpositionByCell( 0 ), Map.getYpositionByCell( 5 ) );
        
        item_heart_1 = new Item( Item.ID_HEART );
        item_heart_1.setPosition( Map.getXpositionByCell( 1 ), Map.getYpositionByCell( 1 ) );
        
        item_heart_2 = new Item( Item.ID_HEART );
        item_heart_2.setPosition( Map.getXpositionByCell( 9 ), Map.getYpositionByCell( 1 ) );
        
        item_heart_3 = new Item( Item.ID_HEART );
        item_heart_3.setPosition( Map.getXpositionByCell( 7 ), Map.getYpositionByCell( 8 ) );
        
        item_heart_4 = new Item( Item.ID_HEART );
        item_heart_4.setPosition( Map.getXpositionByCell( 0 ), Map.getYpositionByCell( 10 ) );
        
        stone = new Stone();
        stone.setPosition( Map.getXpositionByCell( 6 ), Map.getYpositionByCell( 9 ) );
        
        enemy_1 = new Enemy_2();
        enemy_1.setPosition( Map.getXpositionByCell( 3 ), Map.getYpositionByCell( 0 ) );
        ( ( Enemy_2 ) enemy_1 ).setDirection( 11 );
        
        enemy_2 = new Enemy_2();
        enemy_2.setPosition( Map.getXpositionByCell( 0 ), Map.getYpositionByCell( 8 ) );
        ( ( Enemy_2 )enemy_2 ).setDirection( 12 );
        
        // Runs only after every field is set, so any getter the base load calls returns filled
        // vectors rather than nulls.
        super.load();
    }
    
    protected Map getMap() {
        return map;
    }

    public void setStartPlayerPosition() {
        player.setPosition( Map.getXpositionByCell( 4 ), Map.getYpositionByCell( 10 ) );
    }
    
    /**
     * A new Vector is built on each call, so a caller changing it leaves the level's fields
     * untouched.
     */
    protected Vector getEnemies() {
        Vector en = new Vector();
        en.addElement( enemy_1 );
        en.addElement( enemy_2 );
        
        return en;
    }

    /**
     * Empty, so touching an enemy has no effect in this level.
     */
    public void collidesWithEnemy() {
    }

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
        
        return vect;
    }

    /**
     * The box opens only in setSecondStateOfGame, so before all hearts are gone this call changes
     * nothing.
     */
    public void collidesWithBox() {
        if ( item_box.isBoxOpen() )
            setThirdStateOfGame();
    }

    public void collidesWithDoor() {
        if ( item_door.isDoorOpen() ) {
            System.out.println( "TADAAAA!!!!" );
            // The level number is passed as a literal and must match this level. counterStars is
            // the base class's star tally at this moment.
            Engine.getInstance().levelComplete( 2, counterStars );
        }
    }
    
    public void collidesWithHeart() {
        // The state changes only when all four hearts report disabled; if any is still enabled,
        // nothing happens.
        if ( !item_heart_1.isEnable() && !item_heart_2.isEnable() && !item_heart_3.isEnable() && !item_heart_4.isEnable() )
            setSecondStateOfGame();
    }
    
    /**
     * From here until setThirdStateOfGame the stars are collectable, which is the only window in
     * which they can add to the tally.
     */
    private void setSecondStateOfGame() {
        game_state = STATE_SECOND;
        item_star_1.setEnable( true );
        item_star_2.setEnable( true );
        item_star_3.setEnable( true );
        item_box.openBox();
    }
    
    /**
     * Opening the door here is what lets a later collidesWithDoor succeed. Stars still uncollected
     * are disabled, so they can no longer be picked up.
     */
    private void setThirdStateOfGame() {
        game_state = STATE_THIRD;
        item_star_1.setEnable( false );
        item_star_2.setEnable( false );
        item_star_3.setEnable( false );
        item_box.getKeyFromBox();
        item_door.openDoor();
    }

    protected Vector getStones() {
        Vector vct = new Vector();
        vct.addElement( stone );
        return vct;
    }
}
