/*
 * Sets up and runs one garden level: load places six enemies, ten items and four stones on grid
 * cells, and each repaint also advances the game through update. Play moves through three states
 * driven by collision callbacks. Collecting all five hearts shows the three stars, opens the box
 * and wakes the three Enemy_4 enemies. Touching the open box takes its key, hides the stars and
 * opens the door, and touching the open door completes level 10, while an enemy collision fails
 * the level.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Enemy_1;
import com.torvelia.adventureingarden.game.Enemy_3;
import com.torvelia.adventureingarden.game.Enemy_4;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.game.Stone;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapTenthLevel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class TenthLevel extends Level {

	private Map map;

	private Item item_star_1, item_star_2, item_star_3, item_door,
			             item_box;
	
	private Item item_heart_1,  
                 item_heart_2, item_heart_3,
                 item_heart_4, item_heart_5;

	private Stone stone_1, stone_2, stone_3, stone_4;

	/**
	 * Declared as Enemy but built in load as Enemy_1 (enemy_1), Enemy_3 (enemy_2, enemy_3) and
	 * Enemy_4 (enemy_4 to enemy_6); update and setSecondStateOfGame cast to those types, so a
	 * constructor changed in load needs the casts changed too.
	 */
	private Enemy 	enemy_1, enemy_2, enemy_3, enemy_4,
					enemy_5, enemy_6;

	/**
	 * Each repaint draws through the superclass first and then runs one update step.
	 */
	public void paint(Graphics g) {
		super.paint(g);

		update();
	}
  
	/**
	 * Each enemy type gets different inputs: Enemy_1 only the player's coordinates, Enemy_3 the
	 * map, player and inherited stones, and Enemy_4 the map and stones without the player.
	 */
	public void update() {
		super.update();

		((Enemy_1)enemy_1).update(player.getPlayerPositionX(), player.getPlayerPositionY());
		((Enemy_3)enemy_2).update(map, player, stones);
		((Enemy_3)enemy_3).update(map, player, stones);
		((Enemy_4)enemy_4).update(map, stones);
		((Enemy_4)enemy_5).update(map, stones);
		((Enemy_4)enemy_6).update(map, stones);
	}
  
	  /**
	   * Builds the map first, then positions everything by cell index through Map's static
	   * helpers, e.g. item_door at x cell 9, y cell 0; super.load() runs last, after every field
	   * the getters return has been assigned.
	   */
	  public void load() {
	
		  map = new MapTenthLevel();
		  
		  enemy_1 = new Enemy_1();
		  enemy_1.setPosition(Map.getXpositionByCell(4), Map.getYpositionByCell(4));

		  enemy_2 = new Enemy_3();
		  enemy_2.setPosition(Map.getXpositionByCell(4), Map.getYpositionByCell(0));

		  enemy_3 = new Enemy_3();
		  enemy_3.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(8));

		  enemy_4 = new Enemy_4();
		  enemy_4.setPosition(Map.getXpositionByCell(4), Map.getYpositionByCell(1));
		  
		  enemy_5 = new Enemy_4();
		  enemy_5.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(1));
		  
		  enemy_6 = new Enemy_4();
		  enemy_6.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(5));
	
		  item_star_1 = new Item(Item.ID_STAR);
		  item_star_1.setPosition(Map.getXpositionByCell(1), 
				                Map.getYpositionByCell(2));
		  item_star_1.setEnable(false);   
	  
		  item_star_2 = new Item(Item.ID_STAR);
		  item_star_2.setPosition(Map.getXpositionByCell(1), 
				                Map.getYpositionByCell(4));
		  item_star_2.setEnable(false);  
		  
		  item_star_3 = new Item(Item.ID_STAR);
		  item_star_3.setPosition(Map.getXpositionByCell(1), 
				                Map.getYpositionByCell(10));
		  item_star_3.setEnable(false);  
	 
		  item_door = new Item(Item.ID_DOOR);
		  item_door.setPosition(Map.getXpositionByCell(9), Map.getYpositionByCell(0));
		
		  item_box = new Item(Item.ID_BOX);
		  item_box.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(3));

		  item_heart_1 = new Item(Item.ID_HEART);
		  item_heart_1.setPosition(Map.getXpositionByCell(2), Map.getYpositionByCell(1));

		  item_heart_2 = new Item(Item.ID_HEART);
		  item_heart_2.setPosition(Map.getXpositionByCell(6), Map.getYpositionByCell(1));
		  
		  item_heart_3 = new Item(Item.ID_HEART);
		  item_heart_3.setPosition(Map.getXpositionByCell(6), Map.getYpositionByCell(9));
		  
		  item_heart_4 = new Item(Item.ID_HEART);
		  item_heart_4.setPosition(Map.getXpositionByCell(10), Map.getYpositionByCell(9));

		  item_heart_5 = new Item(Item.ID_HEART);
		  item_heart_5.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(10));

		  stone_1 = new Stone();
		  stone_1.setPosition(Map.getXpositionByCell(8), Map.getYpositionByCell(7));
		  
		  stone_2 = new Stone();
		  stone_2.setPosition(Map.getXpositionByCell(8), Map.getYpositionByCell(8));

		  stone_3 = new Stone();
		  stone_3.setPosition(Map.getXpositionByCell(8), Map.getYpositionByCell(9));

		  stone_4 = new Stone();
		  stone_4.setPosition(Map.getXpositionByCell(8), Map.getYpositionByCell(10));

		  super.load(); 
	}
  
	protected Map getMap() {
		return map;
	}

	public void setStartPlayerPosition() {
		player.setPosition(Map.getXpositionByCell(10), Map.getYpositionByCell(3));
	}

	/**
	 * Builds a fresh Vector on each call, in the fixed order enemy_1 to enemy_6.
	 */
	protected Vector getEnemies() {
		Vector en = new Vector();

		en.addElement(enemy_1);
		en.addElement(enemy_2);
		en.addElement(enemy_3);
		en.addElement(enemy_4);
		en.addElement(enemy_5);
		en.addElement(enemy_6);

		return en;
	}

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
	 * Touching the box before all hearts are collected does nothing, because the box only opens in
	 * setSecondStateOfGame.
	 */
	public void collidesWithBox() {
		if (item_box.isBoxOpen()) {
			setThirdStateOfGame();
		}

	}

	/**
	 * Touching the door before setThirdStateOfGame has opened it does nothing.
	 */
	public void collidesWithDoor() {
		if (item_door.isDoorOpen()) {
			System.out.println("TADAAAA!!!!");
			Engine.getInstance().levelComplete(10, counterStars);
		}
	}
  
	/**
	 * Runs on every heart pickup, and the bullet counter is refilled to 2 only once it has reached
	 * 0. Collecting hearts 1, 2 and 5 at cells (2,1), (6,1) and (0,10) places a bridge at (6,9),
	 * the cell of heart 3; the check passes again on each later pickup, so the same cell may be
	 * set more than once. The second state starts only when all five hearts are disabled.
	 */
	public void collidesWithHeart() {
		if(counterBullet == 0)
			counterBullet = 2;
		if ((!item_heart_1.isEnable()) && (!item_heart_2.isEnable()) && (!item_heart_5.isEnable()))
			map.setNewItem(6, 9, Map.BRIDGE);
		
		if ((!item_heart_1.isEnable()) && (!item_heart_2.isEnable()) && (!item_heart_3.isEnable()) && (!item_heart_4.isEnable())
				&& (!item_heart_5.isEnable()))
			setSecondStateOfGame ();
	}
  
	// all hearts collected: stars appear, box opens, the Enemy_4 enemies wake up
	private void setSecondStateOfGame () {
			game_state = STATE_SECOND;

			item_star_1.setEnable(true);
			item_star_2.setEnable(true);
			item_star_3.setEnable(true);

			item_box.openBox();

			((Enemy_4) enemy_4).wakeUp();
			((Enemy_4) enemy_5).wakeUp();
			((Enemy_4) enemy_6).wakeUp();
	}
	
	// key taken from the box: stars hidden, door opened
	private void setThirdStateOfGame() {

		game_state = STATE_THIRD;

		item_star_1.setEnable(false);
		item_star_2.setEnable(false);
		item_star_3.setEnable(false);
		
		item_box.getKeyFromBox();
		item_door.openDoor();
	}

	/**
	 * Four stones stacked in x cell 8, y cells 7 to 10, returned in a fresh Vector.
	 */
	protected Vector getStones() {
		Vector vect  = new Vector();

		vect.addElement(stone_1);
		vect.addElement(stone_2);
		vect.addElement(stone_3);
		vect.addElement(stone_4);
		
		return vect;
	}

}
