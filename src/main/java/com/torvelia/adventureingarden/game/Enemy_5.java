/*
 * An enemy that turns toward the player on each two-argument update and records the chosen
 * direction code for getCurrentDirection. It shares Enemy_2's image but uses the even frames, and
 * bullets have no effect on it.
 */
package com.torvelia.adventureingarden.game;

import com.torvelia.adventureingarden.content.Res;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Enemy_5 extends Enemy {

  private final int STATE_LIVE = 0x0A;
  private final int STATE_DEAD = 0x0B;

  private Sprite enemy;

  private int state;
  private int currentDirection;

  public Enemy_5() {
    enemy = new Sprite(Res.IMG_ENEMY_2, 20, 20);
    state = STATE_LIVE;
  }

  public void paint(Graphics g) {
    enemy.paint(g);
  }

  public void update() {
  }

  /**
   * Inside 30 pixels either side of the enemy's x, the player's y chooses down (11) or up (10);
   * outside that band, or when y is equal, x chooses right (12) or left (13). With the enemy at x
   * 100, a player below it at x 120 gives 11, and at x 140 gives 12.
   */
  public void update(int playerPosX, int playerPosY) {
    if (state == STATE_LIVE) {
      if (playerPosX > enemy.getX() - 30 && playerPosX < enemy.getX() + 30 &&
        playerPosY > enemy.getY()) {
        setDirection(11);
      } else if (playerPosX > enemy.getX() - 30 && playerPosX < enemy.getX() + 30 &&
        playerPosY < enemy.getY()) {
        setDirection(10);
      } else if (playerPosX > enemy.getX()) {
        setDirection(12);
      } else
        setDirection(13);


    }
  }

  /**
   * Frames 2, 0, 4 and 6 pair with codes 10 to 13; unknown codes are still stored but keep the old
   * frame.
   */
  public void setDirection(int direction) {
    currentDirection = direction;
    if (direction == 10)
      enemy.setFrame(2);
    else if (direction == 11)
      enemy.setFrame(0);
    else if (direction == 12)
      enemy.setFrame(4);
    else if (direction == 13)
      enemy.setFrame(6);
  }

  public void setPosition(int x, int y) {
    enemy.setPosition(x, y);
  }

  public int getXPosition() {
    return enemy.getX();
  }

  public int getYPosition() {
    return enemy.getY();
  }

  public void collideWithBullet() {
  }

  public int getCurrentDirection() {
    return currentDirection;
  }

  public boolean isDead() {
    if (state == STATE_DEAD)
      return true;
    else
      return false;
  }
}
