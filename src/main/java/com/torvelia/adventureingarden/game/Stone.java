/*
 * Keeps a 20x20 stone sprite that the player can push: move shifts it according to a direction
 * code and the player's next x, and isStoneHere reports whether the player's next edge points fall
 * strictly inside its box.
 */
package com.torvelia.adventureingarden.game;

import com.torvelia.adventureingarden.content.Res;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Stone {
	public static final int WIDTH = 20;
	public static final int HEIGHT = 20;
	private final Sprite stone;

	public Stone() {
		stone = new Sprite(Res.IMG_STONE);
	}

	/**
	 * Move a stone.
	 * 
	 * @param direction
	 * @param playerNextPosX
	 * @param playerNextPosY
	 */
	public void move(int direction, int playerNextPosX, int playerNextPosY) {
		// Code 11 adds and 10 subtracts one Player.STEP from y; 13 and 12 put the stone one WIDTH
		// left or right of the player's next x; other codes leave it unchanged.
		if (direction == 11)
			stone.setPosition(stone.getX(), stone.getY() + Player.STEP);
		else if (direction == 10)
			stone.setPosition(stone.getX(), stone.getY() - Player.STEP);
		else if (direction == 13)
			stone.setPosition(playerNextPosX - WIDTH, stone.getY());
		else if (direction == 12)
			stone.setPosition(playerNextPosX + WIDTH, stone.getY());
	}

	public void paint(Graphics g) {
		stone.paint(g);
	}

	public void setPosition(int x, int y) {
		stone.setPosition(x, y);
	}

	public boolean isStoneHere(int nextLeftPosPlayerX, int nextRightPosPlayerX,
			int nextPosPlayerY) {
		int x = stone.getX();
		int y = stone.getY();
		// Bounds are strict, so a stone at x=40 does not hit a point at 40 or 60.
		if (((nextLeftPosPlayerX > x && nextLeftPosPlayerX < x + WIDTH) || (nextRightPosPlayerX > x && nextRightPosPlayerX < x
				+ WIDTH))
				&& (nextPosPlayerY > y && nextPosPlayerY < y + HEIGHT))
			return true;
		else
			return false;
	}

	public Sprite getSprite() {
		return stone;
	}
}
