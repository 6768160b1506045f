/*
 * Base for enemies: subclasses supply drawing, positioning, hit handling and death state, while
 * isEnemyHere runs a shared box test on their positions with a fixed 20 by 20 footprint.
 */
package com.torvelia.adventureingarden.game;

import javax.microedition.lcdui.Graphics;

public abstract class Enemy {
  private final int HEIGHT = 20;
  private final int WIDTH = 20;

  public abstract void paint(Graphics g);

  public abstract void update();

  public abstract void setPosition(int x, int y);

  public abstract int getXPosition();

  public abstract int getYPosition();

  /**
   * True when either player x edge is strictly inside the enemy's width and the centre y is
   * strictly between 4 above its top and its bottom; an enemy at (40,60) matches left x 50, centre
   * y 58.
   */
  public boolean isEnemyHere(int playerPosLeftX, int playerPosRightX, int playerPosCenterY){
    int x = getXPosition();
    int y = getYPosition();

    if(((playerPosLeftX > x && playerPosLeftX < x + WIDTH)
      || (playerPosRightX > x && playerPosRightX < x + WIDTH))
      && (playerPosCenterY > (y - 4) && playerPosCenterY < y + HEIGHT))
      return true;
    else
      return false;
  }

  public abstract void collideWithBullet();

  public abstract boolean isDead();
}
