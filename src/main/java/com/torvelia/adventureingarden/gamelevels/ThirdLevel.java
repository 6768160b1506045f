/*
 * Sets up and runs a smaller level with two enemies, ten items and no stones, with enemy movement
 * advanced on each repaint. Collecting all five hearts enables the three hidden stars and opens
 * the box. Touching the open box hides the stars, takes the key, kills enemy_2 and opens the door,
 * and touching the open door completes level 3. Enemy contact triggers nothing in this class.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Enemy_1;
import com.torvelia.adventureingarden.game.Enemy_3;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapThirdLevel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ThirdLevel extends Level {

	private Map map;

	private Item item_star_1, item_star_2, item_star_3, item_door, item_box;

	private Item item_heart_1, item_heart_2, item_heart_3, item_heart_4,
			item_heart_5;

	/**
	 * enemy is built as Enemy_1 and enemy_2 as Enemy_3; update and setThirdStateOfGame cast to
	 * those types.
	 */
	private Enemy enemy, enemy_2;

	public void paint(Graphics g) {
		super.paint(g);

		update();
	}

	/**
	 * Enemy_1 follows the player's coordinates, while Enemy_3 gets the map, the player and the
	 * inherited stones field.
	 */
	public void update() {
		super.update();

		((Enemy_1) enemy).update(player.getPlayerPositionX(), player
				.getPlayerPositionY());
		((Enemy_3) enemy_2).update(map, player, stones);

	}

	/**
	 * All fields are assigned before super.load() is called at the end, and the stars start
	 * disabled until every heart is gone.
	 */
	public void load() {

		map = new MapThirdLevel();

		// enemies
		enemy = new Enemy_1();
		enemy.setPosition(Map.getXpositionByCell(5), Map.getYpositionByCell(4));

		enemy_2 = new Enemy_3();
		enemy_2.setPosition(Map.getXpositionByCell(0), Map.getYpositionByCell(4));

		item_star_1 = new Item(Item.ID_STAR);
		item_star_1.setPosition(Map.getXpositionByCell(4), Map
				.getYpositionByCell(0));
		item_star_1.setEnable(false);

		item_star_2 = new Item(Item.ID_STAR);
		item_star_2.setPosition(Map.getXpositionByCell(5), Map
				.getYpositionByCell(8));
		item_star_2.setEnable(false);

		item_star_3 = new Item(Item.ID_STAR);
		item_star_3.setPosition(Map.getXpositionByCell(10), Map
				.getYpositionByCell(8));
		item_star_3.setEnable(false);

		item_door = new Item(Item.ID_DOOR);
		item_door.setPosition(Map.getXpositionByCell(5), Map
				.getYpositionByCell(0));

		item_box = new Item(Item.ID_BOX);
		item_box
				.setPosition(Map.getXpositionByCell(2), Map
						.getYpositionByCell(4));

		item_heart_1 = new Item(Item.ID_HEART);
		item_heart_1.setPosition(Map.getXpositionByCell(6), Map
				.getYpositionByCell(2));

		item_heart_2 = new Item(Item.ID_HEART);
		item_heart_2.setPosition(Map.getXpositionByCell(4), Map
				.getYpositionByCell(6));

		item_heart_3 = new Item(Item.ID_HEART);
		item_heart_3.setPosition(Map.getXpositionByCell(6), Map
				.getYpositionByCell(6));

		item_heart_4 = new Item(Item.ID_HEART);
		item_heart_4.setPosition(Map.getXpositionByCell(10), Map
				.getYpositionByCell(9));

		item_heart_5 = new Item(Item.ID_HEART);
		item_heart_5.setPosition(Map.getXpositionByCell(7), Map
				.getYpositionByCell(10));

		super.load();

	}

	protected Map getMap() {
		return map;
	}

	public void setStartPlayerPosition() {

		player.setPosition(Map.getXpositionByCell(6), Map.getYpositionByCell(8));
	}

	protected Vector getEnemies() {
		Vector en = new Vector();

		en.addElement(enemy);
		en.addElement(enemy_2);

		return en;
	}

	/**
	 * Empty, so touching an enemy has no effect in this level.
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

		return vect;
	}

	public void collidesWithBox() {
		if (item_box.isBoxOpen()) {
			setThirdStateOfGame();
		}

	}

	/**
	 * Reports level number 3 with the inherited star count, and does nothing while the door is
	 * still closed.
	 */
	public void collidesWithDoor() {
		if (item_door.isDoorOpen()) {
			System.out.println("TADAAAA!!!!");
			Engine.getInstance().levelComplete(3, counterStars);
		}
	}

	/**
	 * While the Enemy_1 enemy is alive, every heart pickup resets the bullet counter to 2 whatever
	 * its value; after it dies, pickups no longer refill it. The second state starts only once all
	 * five hearts are disabled.
	 */
	public void collidesWithHeart() {
		if (!enemy.isDead())
			counterBullet = 2;
		if ((!item_heart_1.isEnable()) && (!item_heart_2.isEnable())
				&& (!item_heart_3.isEnable()) && (!item_heart_4.isEnable())
				&& (!item_heart_5.isEnable()))
			setSecondStateOfGame();
	}

	// all hearts collected: stars appear, box opens
	private void setSecondStateOfGame() {
		game_state = STATE_SECOND;

		item_star_1.setEnable(true);
		item_star_2.setEnable(true);
		item_star_3.setEnable(true);

		item_box.openBox();
	}

	// key taken from the box: stars hidden, enemy_2 killed, door opened
	private void setThirdStateOfGame() {

		game_state = STATE_THIRD;

		item_star_1.setEnable(false);
		item_star_2.setEnable(false);
		item_star_3.setEnable(false);
		

		item_box.getKeyFromBox();
		((Enemy_3)enemy_2).setDead();
		
		item_door.openDoor();
	}

	/**
	 * This level places no stones, so null is returned instead of a Vector.
	 */
	protected Vector getStones() {
		return null;
	}

}
