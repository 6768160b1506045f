/*
 * Sets up and runs the eighth level. load places one Enemy_5, three stars, six hearts, a box, a
 * door and two stones on map cells, and the getters hand these objects to the inherited Level code
 * as newly built Vectors. Each paint draws through the base class and then calls update, so the
 * enemy and its shooting check advance once per drawn frame. Progress runs through states: when
 * all six hearts are disabled the stars are enabled and the box opens. Touching the open box hides
 * the stars, takes the key and opens the door, and touching the open door reports level 8 complete
 * with the star count.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.content.Res;
import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Bullet;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Enemy_5;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.game.Player;
import com.torvelia.adventureingarden.game.Stone;
import com.torvelia.adventureingarden.map.Map;
import com.torvelia.adventureingarden.map.MapEightLevel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * This class represent an eighth level.
 * 
 */
public class EightLevel extends Level {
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
	private Enemy enemy_1;
	private Stone stone_1;
	private Stone stone_2;

	public void paint(Graphics g) {
		super.paint(g);
		// update
		update();
	}

	/**
	 * Latches after a shot so the enemy fires only one bullet until the inherited bullets vector
	 * is empty again.
	 */
	private boolean isEnemy_1Shoot = false;

	public void update() {
		super.update();
		int px = player.getPlayerPositionX();
		int py = player.getPlayerPositionY();
		int ex = enemy_1.getXPosition();
		int ey = enemy_1.getYPosition();
		if (!isEnemy_1Shoot) {
			// Fires if the player's left edge or right edge falls inside the enemy's column, or if
			// the point 10 pixels below the player's top lies strictly inside the enemy's row,
			// with the enemy measured by Player.WIDTH and Player.HEIGHT; for example ex=100 and
			// px=110 give 110>=100 and 110<120, so it fires.
			if ((px >= ex && px < ex + Player.WIDTH)
					|| (px + Player.WIDTH > ex && (px + Player.WIDTH) < ex
							+ Player.WIDTH) || (py + 10 > ey && (py + 10) < ey + Player.HEIGHT )) {
				// The bullet starts at the enemy's position, flies in the enemy's current
				// direction and is marked as an enemy bullet.
				super.getBullets().addElement(
						new Bullet(Res.IMG_BULLET, ((Enemy_5) enemy_1)
								.getCurrentDirection(), enemy_1.getXPosition(),
								enemy_1.getYPosition(), Bullet.OWNER_ENEMY));
				isEnemy_1Shoot = true;
			}
		}
		// Re-arms the shot only once no bullets at all remain, including any not fired by this
		// enemy.
		if (bullets.isEmpty())
			isEnemy_1Shoot = false;
		((Enemy_5) enemy_1).update(player.getPlayerPositionX(),
				player.getPlayerPositionY());
	}

	public void load() {
		// set map
		map = new MapEightLevel();
		// set enemy
		enemy_1 = new Enemy_5();
		// The enemy starts at cell (5,6), facing direction 11.
		enemy_1.setPosition(Map.getXpositionByCell(5),
				Map.getYpositionByCell(6));
		((Enemy_5) enemy_1).setDirection(11);
		// set items
		item_star_1 = new Item(Item.ID_STAR);
		item_star_1.setPosition(Map.getXpositionByCell(4),
				Map.getYpositionByCell(3));
		// Stars start disabled and are enabled only by setSecondStateOfGame.
		item_star_1.setEnable(false);
		item_star_2 = new Item(Item.ID_STAR);
		item_star_2.setPosition(Map.getXpositionByCell(6),
				Map.getYpositionByCell(3));
		item_star_2.setEnable(false);
		item_star_3 = new Item(Item.ID_STAR);
		item_star_3.setPosition(Map.getXpositionByCell(5),
				Map.getYpositionByCell(8));
		item_star_3.setEnable(false);
		item_door = new Item(Item.ID_DOOR);
		item_door.setPosition(Map.getXpositionByCell(9),
				Map.getYpositionByCell(0));
		item_box = new Item(Item.ID_BOX);
		item_box.setPosition(Map.getXpositionByCell(5),
				Map.getYpositionByCell(10));
		item_heart_1 = new Item(Item.ID_HEART);
		item_heart_1.setPosition(Map.getXpositionByCell(1),
				Map.getYpositionByCell(2));
		item_heart_2 = new Item(Item.ID_HEART);
		item_heart_2.setPosition(Map.getXpositionByCell(9),
				Map.getYpositionByCell(2));
		item_heart_3 = new Item(Item.ID_HEART);
		item_heart_3.setPosition(Map.getXpositionByCell(2),
				Map.getYpositionByCell(4));
		item_heart_4 = new Item(Item.ID_HEART);
		item_heart_4.setPosition(Map.getXpositionByCell(8),
				Map.getYpositionByCell(4));
		item_heart_5 = new Item(Item.ID_HEART);
		item_heart_5.setPosition(Map.getXpositionByCell(9),
				Map.getYpositionByCell(6));
		item_heart_6 = new Item(Item.ID_HEART);
		item_heart_6.setPosition(Map.getXpositionByCell(1),
				Map.getYpositionByCell(6));
		// set stones
		stone_1 = new Stone();
		// The two stones sit at cells (4,8) and (6,8), on either side of the third star at (5,8).
		stone_1.setPosition(Map.getXpositionByCell(4),
				Map.getYpositionByCell(8));
		stone_2 = new Stone();
		stone_2.setPosition(Map.getXpositionByCell(6),
				Map.getYpositionByCell(8));

		// Called last, so every field above is assigned before the inherited load runs.
		super.load();
	}

	protected Map getMap() {
		return map;
	}

	public void setStartPlayerPosition() {
		player.setPosition(Map.getXpositionByCell(5),
				Map.getYpositionByCell(9));
	}

	protected Vector getEnemies() {
		Vector en = new Vector();
		en.addElement(enemy_1);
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
		vect.addElement(item_heart_5);
		vect.addElement(item_heart_6);
		return vect;
	}

	public void collidesWithBox() {
		// The box counts only after setSecondStateOfGame has opened it; touching it earlier
		// changes nothing.
		if (item_box.isBoxOpen())
			setThirdStateOfGame();
	}

	public void collidesWithDoor() {
		if (item_door.isDoorOpen()) {
			System.out.println("TADAAAA!!!!");

			// Passes this level's number, 8, and the star count kept by the base class.
			Engine.getInstance().levelComplete(8, counterStars);
		}
	}

	public void collidesWithHeart() {
		// Moves to the second state only when all six hearts are disabled.
		if (!item_heart_1.isEnable() && !item_heart_2.isEnable()
				&& !item_heart_3.isEnable() && !item_heart_4.isEnable()
				&& !item_heart_5.isEnable() && !item_heart_6.isEnable())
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
		// Hides the stars again and opens the door, so the door test in collidesWithDoor can pass.
		game_state = STATE_THIRD;
		item_star_1.setEnable(false);
		item_star_2.setEnable(false);
		item_star_3.setEnable(false);
		item_box.getKeyFromBox();
		item_door.openDoor();
	}

	protected Vector getStones() {
		Vector vct = new Vector();
		vct.addElement(stone_1);
		vct.addElement(stone_2);
		return vct;
	}
}
