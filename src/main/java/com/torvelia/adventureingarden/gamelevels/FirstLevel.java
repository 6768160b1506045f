/*
 * Sets up and runs the first level: one Enemy_1, three stars, two hearts, a box and a door, with
 * no stones. Each paint draws through the base class and then calls update, which moves the enemy
 * using the player's position. Collecting both hearts enables the stars and opens the box,
 * touching the open box hides the stars, takes the key and opens the door, and touching the open
 * door reports level 1 complete with the star count.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Enemy_1;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapFirstLevel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * This class represent a first level.
 * 
 */

public class FirstLevel extends Level {
	private Map map;
	private Item item_star_1;
	private Item item_star_2;
	private Item item_star_3;
	private Item item_door;
	private Item item_box;
	private Item item_heart_1;
	private Item item_heart_2;
	private Enemy enemy;

	public void paint(Graphics g) {
		super.paint(g);
		// update
		update();
	}
	
	/**
	 * The cast holds because load creates the enemy as Enemy_1.
	 */
	public void update() {
		super.update();
		((Enemy_1) enemy).update(player.getPlayerPositionX(),
				player.getPlayerPositionY());
	}

	public void load() {
		// set map
		map = new MapFirstLevel();
		// set enemy
		enemy = new Enemy_1();
		enemy.setPosition(Map.getXpositionByCell(6), Map.getYpositionByCell(5));
		//set items
		item_star_1 = new Item(Item.ID_STAR);
		item_star_1.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(2));
		// Stars stay disabled until setSecondStateOfGame enables them.
		item_star_1.setEnable(false);
		item_star_2 = new Item(Item.ID_STAR);
		item_star_2.setPosition(Map.getXpositionByCell(1), Map.getYpositionByCell(10));
		item_star_2.setEnable(false);
		item_star_3 = new Item(Item.ID_STAR);
		item_star_3.setPosition(Map.getXpositionByCell(8), Map.getYpositionByCell(3));
		item_star_3.setEnable(false);
		item_door = new Item(Item.ID_DOOR);
		item_door.setPosition(Map.getXpositionByCell(6), Map.getYpositionByCell(0));
		item_box = new Item(Item.ID_BOX);
		item_box.setPosition(Map.getXpositionByCell(4), Map.getYpositionByCell(9));
		item_heart_1 = new Item(Item.ID_HEART);
		item_heart_1.setPosition(Map.getXpositionByCell(4), Map.getYpositionByCell(1));
		item_heart_2 = new Item(Item.ID_HEART);
		item_heart_2.setPosition(Map.getXpositionByCell(10), Map.getYpositionByCell(4));
		// Called last, so every field above is assigned before the inherited load runs.
		super.load();
	}
	
	protected Map getMap() {
		return map;
	}

	public void setStartPlayerPosition() {
		player.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(4));
	}
	
	protected Vector getEnemies() {
		Vector en = new Vector();
		en.addElement(enemy);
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
		return vect;
	}

	public void collidesWithBox() {
		if (item_box.isBoxOpen()) setThirdStateOfGame();	
	}
	
	public void collidesWithDoor() {
		if (item_door.isDoorOpen()) {
			System.out.println("TADAAAA!!!!");
			
			// Passes this level's number, 1, and the star count kept by the base class.
			Engine.getInstance().levelComplete(1, counterStars);
		}
	}
	
	public void collidesWithHeart() {
		// While the enemy is not dead, each heart collision sets the inherited counterBullet to 2.
		if (!enemy.isDead()) {
			counterBullet = 2;
		}
		// Moves to the second state only when both hearts are disabled.
		if (!item_heart_1.isEnable() && !item_heart_2.isEnable()) setSecondStateOfGame();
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
		game_state = STATE_THIRD;
		item_star_1.setEnable(false);
		item_star_2.setEnable(false);
		item_star_3.setEnable(false);
		item_box.getKeyFromBox();
		item_door.openDoor();
	}

	protected Vector getStones() {
		// This level has no stones, so null is returned instead of a Vector.
		return null;
	}
}
