package com.torvelia.adventureingarden.game;

import com.torvelia.adventureingarden.content.Res;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * This class represent a player.
 * 
 */
public class Player {
	public static final int STEP = 3;
	public static final int WIDTH = 20;
	public static final int HEIGHT = 20;
	private int currentDirection = 11;
	private Sprite player;

	public Player() {
		player = new Sprite(Res.IMG_LOLO, WIDTH, HEIGHT);
	}

	/**
	 * Move player by coordinate x and y. (Change coordinate and set the correct
	 * current frame.)
	 * 
	 * @param direction
	 * @param nextPositionX
	 * @param nextPositionY
	 */
	public void move(int direction, int nextPositionX, int nextPositionY) {
		currentDirection = direction;
		setFrameByDirection(currentDirection);
		player.setPosition(nextPositionX, nextPositionY);
	}

	/**
	 * Set only the correct direction and frame of player.
	 * 
	 * @param direction
	 */
	public void setOnlyDirection(int direction) {
		currentDirection = direction;
		setFrameByDirection(direction);
	}

	/**
	 * Paint a player.
	 * 
	 * @param g
	 */
	public void paint(Graphics g) {
		player.paint(g);
	}

	/**
	 * Set the correct frame.
	 * 
	 * @param direction
	 */
	private void setFrameByDirection(int direction) {
		switch (direction) {
		case 10:
			// cycle through the three frames of this direction
			if (player.getFrame() == 3)
				player.setFrame(4);
			else if (player.getFrame() == 4)
				player.setFrame(5);
			else
				player.setFrame(3);
			break;
		case 11:
			// cycle through the three frames of this direction
			if (player.getFrame() == 0)
				player.setFrame(1);
			else if (player.getFrame() == 1)
				player.setFrame(2);
			else
				player.setFrame(0);
			break;
		case 12:
			// cycle through the three frames of this direction
			if (player.getFrame() == 6)
				player.setFrame(7);
			else if (player.getFrame() == 7)
				player.setFrame(8);
			else
				player.setFrame(6);
			break;
		case 13:
			// cycle through the three frames of this direction
			if (player.getFrame() == 9)
				player.setFrame(10);
			else if (player.getFrame() == 10)
				player.setFrame(11);
			else
				player.setFrame(9);
			break;
		}
	}

	/**
	 * Get a player x coordinate.
	 * 
	 * @return
	 */
	public int getPlayerPositionX() {
		return player.getX();
	}

	/**
	 * Get a player y coordinate.
	 * 
	 * @return
	 */
	public int getPlayerPositionY() {
		return player.getY();
	}

	/**
	 * Get a current direction.
	 * 
	 * @return
	 */
	public int getCurrentDirection() {
		return currentDirection;
	}

	/**
	 * Set the player position.
	 * 
	 * @param x
	 * @param y
	 */
	public void setPosition(int x, int y) {
		player.setPosition(x, y);
	}

	/**
	 * Get a height of player.
	 * 
	 * @return
	 */
	public int getHeight() {
		return HEIGHT;
	}

	/**
	 * Get a width of player.
	 * 
	 * @return
	 */
	public int getWidth() {
		return WIDTH;
	}

	/**
	 * Get a sprite object.
	 * 
	 * @return
	 */
	public Sprite getSpriteOfPlayer() {
		return player;
	}
}
