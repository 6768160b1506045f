/*
 * An enemy that turns to face the player while alive, becomes a cocoon on its first bullet hit and
 * dies on the second; only the two-argument update turns it, because the plain update does
 * nothing.
 */
package com.torvelia.adventureingarden.game;

import com.torvelia.adventureingarden.content.Res;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Enemy_1 extends Enemy {
  private final int STATE_LIVE = 0x0A;
  private final int STATE_COCOON = 0x0B;
  private final int STATE_DEAD = 0x0C;

  private Sprite enemy;

  private int state;

  public Enemy_1() {
    enemy = new Sprite(Res.IMG_ENEMY_1, 20, 20);
    state = STATE_LIVE;
  }

  public void paint(Graphics g) {
    enemy.paint(g);
  }

  public void update() {
  }

  /**
   * Fixed screen thresholds pick the frame: player x below 90 gives frame 3 and above 150 gives
   * frame 2; otherwise frame 0 if the player's y is greater than the enemy's, else frame 1.
   * Cocoons keep frame 4.
   */
  public void update(int playerPosX, int playerPosY) {
    if (state == STATE_LIVE) {
      if (playerPosX < 90) {
        enemy.setFrame(3);
      } else if (playerPosX > 150) {
        enemy.setFrame(2);
      } else if (playerPosY > enemy.getY()) {
        enemy.setFrame(0);
      } else {
        enemy.setFrame(1);
      }
    }
  }

  public void setPosition(int x, int y) {
    enemy.setPosition(x, y);
  }

  public int getXPosition(){
    return enemy.getX();
  }

  public int getYPosition() {
    return enemy.getY();
  }

  /**
   * Hits after death change nothing.
   */
  public void collideWithBullet() {
    if (state == STATE_LIVE) {
      state = STATE_COCOON;
      enemy.setFrame(4);
    } else if (state == STATE_COCOON) {
      state = STATE_DEAD;
    }
  }

  public boolean isDead() {
    if (state == STATE_DEAD)
      return true;
    else
      return false;
  }
}
