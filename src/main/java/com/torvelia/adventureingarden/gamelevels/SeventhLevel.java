/*
 * Builds and runs the seventh garden level: load places two enemies, seven hearts, three stars, a
 * box, a door and four stones on map cells before the base class load runs. The collision
 * callbacks move play through three states. Once all seven hearts are disabled, the stars are
 * enabled and the box opens. Touching the open box disables the stars, takes the key and opens the
 * door, and touching the open door reports completion with the star count. Each frame, update lets
 * each enemy fire one bullet when the player lines up with it. Both enemies are rearmed only when
 * the bullet collection is empty, and then both are updated with the player's position.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.content.Res;
import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Bullet;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Enemy_5;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.game.Stone;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapSeventhLevel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Seventh level
 */
public class SeventhLevel extends Level {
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
    private Item item_heart_7;
    
    private Enemy enemy_1;
    private Enemy enemy_2;
    
    private Stone stone_1;
    private Stone stone_2;
    private Stone stone_3;
    private Stone stone_4;
    
    /**
     * Draws through the base class, then runs update, so each repaint also advances the enemies
     * and their shooting.
     */
    public void paint( Graphics g ) {
        super.paint( g );
        update();
    }
    
    /**
     * Set once the matching enemy has fired. It blocks further shots from that enemy until update
     * finds the bullet collection empty and clears both flags together.
     */
    private boolean isEnemy_1Shoot = false;
    private boolean isEnemy_2Shoot = false;    
    public void update() {
        super.update();

        // each enemy fires once when lined up with the player; rearmed when no bullets remain
        int px = player.getPlayerPositionX();
        int py = player.getPlayerPositionY();
        int ex = enemy_1.getXPosition();
        int ey = enemy_1.getYPosition();
        // Line-up test against a 20-pixel enemy box. It passes when the player's x falls in [ex,
        // ex+20), when x+20 falls strictly between ex and ex+20, or when y+10 falls strictly
        // between ey and ey+20. The y clause ignores x, so a player at a matching height triggers
        // it from any column. Example: ex = 40 and px = 50 give 50 >= 40 and 50 < 60, so the first
        // clause holds.
        if ( !isEnemy_1Shoot
                && ( ( (px >= ex) && ( px < ex + 20 ) )
                || ( px + 20 > ex && ( px + 20 < ex + 20 ) )
                || ( py + 10 > ey && ( py + 10 < ey + 20 ) ) ) ) {
            // The bullet starts at the enemy's position from before this frame's Enemy_5 update
            // and takes its current direction. The cast needs the Enemy_5 created in load.
            super.getBullets().addElement( new Bullet( Res.IMG_BULLET,
                    ( ( Enemy_5 )enemy_1 ).getCurrentDirection(),
                    enemy_1.getXPosition(), enemy_1.getYPosition(), Bullet.OWNER_ENEMY ) );
            isEnemy_1Shoot = true;
        }
        // ex and ey are reused for the second enemy, while px and py still hold the player's
        // position read above.
        ex = enemy_2.getXPosition();
        ey = enemy_2.getYPosition();
        if ( !isEnemy_2Shoot
                && ( ( ( px >= ex ) && ( px < ex + 20 ) )
                || ( px + 20 > ex && ( px + 20 < ex + 20 ) )
                || ( py + 10 > ey && ( py + 10 < ey + 20 ) ) ) ) {
            super.getBullets().addElement( new Bullet( Res.IMG_BULLET,
                    ( ( Enemy_5 )enemy_2 ).getCurrentDirection(),
                    enemy_2.getXPosition(), enemy_2.getYPosition(), Bullet.OWNER_ENEMY ) );
            isEnemy_2Shoot = true;
        }
        
        // Both flags reset together. After either enemy fires, neither can fire again until the
        // collection has emptied completely.
        if ( bullets.isEmpty() ) {
            isEnemy_1Shoot = false;
            isEnemy_2Shoot = false;
        }
        
        ( ( Enemy_5 ) enemy_1 ).update( player.getPlayerPositionX(), player.getPlayerPositionY() );
        ( ( Enemy_5 ) enemy_2 ).update( player.getPlayerPositionX(), player.getPlayerPositionY() );
    }
    
    /**
     * Both enemies get direction 11. Stars start disabled until all hearts are gathered.
     */
    public void load() {
        map = new MapSeventhLevel();
        enemy_1 = new Enemy_5();
        enemy_1.setPosition( Map.getXpositionByCell( 2 ), Map.getYpositionByCell( 4 ) );
        ( ( Enemy_5 )enemy_1 ).setDirection( 11 );
        
        enemy_2 = new Enemy_5();
        enemy_2.setPosition( Map.getXpositionByCell( 8 ), Map.getYpositionByCell( 4 ) );
        ( ( Enemy_5 )enemy_2 ).setDirection( 11 );
        
        item_star_1 = new Item( Item.ID_STAR );
        item_star_1.setPosition( Map.getXpositionByCell( 0 ), Map.getYpositionByCell( 4 ) );
        item_star_1.setEnable( false );
        
        item_star_2 = new Item( Item.ID_STAR );
        item_star_2.setPosition( Map.getXpositionByCell( 10 ), Map.getYpositionByCell( 4 ) );
        item_star_2.setEnable( false );
        
        item_star_3 = new Item( Item.ID_STAR );
        item_star_3.setPosition( Map.getXpositionByCell( 0 ), Map.getYpositionByCell( 10 ) );
        item_star_3.setEnable( false );
        
        item_door = new Item( Item.ID_DOOR );
        item_door.setPosition( Map.getXpositionByCell( 8 ), Map.getYpositionByCell( 0 ) );
        
        item_box = new Item( Item.ID_BOX );
        item_box.setPosition( Map.getXpositionByCell( 5 ), Map.getYpositionByCell( 1 ) );
        
        item_heart_1 = new Item( Item.ID_HEART );
        item_heart_1.setPosition( Map.getXpositionByCell( 3 ), Map.getYpositionByCell( 1 ) );
        
        item_heart_2 = new Item( Item.ID_HEART );
        item_heart_2.setPosition( Map.getXpositionByCell( 7 ), Map.getYpositionByCell( 1 ) );
        
        item_heart_3 = new Item( Item.ID_HEART );
        item_heart_3.setPosition( Map.getXpositionByCell( 5 ), Map.getYpositionByCell( 4 ) );
        
        item_heart_4 = new Item( Item.ID_HEART );
        item_heart_4.setPosition( Map.getXpositionByCell( 0 ), Map.getYpositionByCell( 7 ) );
        
        item_heart_5 = new Item( Item.ID_HEART );
        item_heart_5.setPosition( Map.getXpositionByCell( 10 ), Map.getYpositionByCell( 7 ) );
        
        item_heart_6 = new Item( Item.ID_HEART );
        item_heart_6.setPosition( Map.getXpositionByCell( 2 ), Map.getYpositionByCell( 8 ) );
        
        item_heart_7 = new Item( Item.ID_HEART );
        item_heart_7.setPosition( Map.getXpositionByCell( 8 ), Map.getYpositionByCell( 8 ) );
        
        stone_1 = new Stone();
        stone_1.setPosition( Map.getXpositionByCell( 3 ), Map.getYpositionByCell( 5 ) );
        
        stone_2 = new Stone();
        stone_2.setPosition( Map.getXpositionByCell( 4 ), Map.getYpositionByCell( 6 ) );
        
        stone_3 = new Stone();
        stone_3.setPosition( Map.getXpositionByCell( 7 ), Map.getYpositionByCell( 5 ) );
        
        stone_4 = new Stone();
        stone_4.setPosition( Map.getXpositionByCell( 6 ), Map.getYpositionByCell( 6 ) );
        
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
    
    /**
     * A fresh Vector is built each call, so changes a caller makes do not reach the fields.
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
        vect.addElement( item_heart_5 );
        vect.addElement( item_heart_6 );
        vect.addElement( item_heart_7 );
        
        return vect;
    }

    /**
     * The box opens only in setSecondStateOfGame, so before then this call changes nothing.
     */
    public void collidesWithBox() {
        if ( item_box.isBoxOpen() )
            setThirdStateOfGame();
    }

    public void collidesWithDoor() {
        if ( item_door.isDoorOpen() ) {
            System.out.println( "TADAAAA!!!!" );
            // The level number is a literal and must match this level. counterStars is the base
            // class's star tally.
            Engine.getInstance().levelComplete( 7, counterStars );
        }
    }
    
    public void collidesWithHeart() {
        // All seven hearts must report disabled; if any one is still enabled, the state stays as
        // it is.
        if ( !item_heart_1.isEnable() && !item_heart_2.isEnable()
                && !item_heart_3.isEnable() && !item_heart_4.isEnable()
                && !item_heart_5.isEnable() && !item_heart_6.isEnable()
                && !item_heart_7.isEnable() )
            setSecondStateOfGame();
    }
    
    /**
     * The stars become collectable here and stay so until setThirdStateOfGame disables them.
     */
    private void setSecondStateOfGame() {
        game_state = STATE_SECOND;
        item_star_1.setEnable( true );
        item_star_2.setEnable( true );
        item_star_3.setEnable( true );
        item_box.openBox();
    }
    
    /**
     * Opening the door here is what lets a later collidesWithDoor complete the level. Any stars
     * not yet taken are disabled.
     */
    private void setThirdStateOfGame() {
        game_state = STATE_THIRD;
        item_star_1.setEnable( false );
        item_star_2.setEnable( false );
        item_star_3.setEnable( false );
        item_box.getKeyFromBox();
        item_door.openDoor();
    }

    /**
     * A fresh Vector holding the four stones built in load.
     */
    protected Vector getStones() {
        Vector vct = new Vector();
        vct.addElement( stone_1 );
        vct.addElement( stone_2 );
        vct.addElement( stone_3 );
        vct.addElement( stone_4 );
        
        return vct;
    }
}
