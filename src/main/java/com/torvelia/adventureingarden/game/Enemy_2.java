/*
 * An enemy that starts asleep and is woken and turned only by outside calls. It uses the odd
 * frames of the image that Enemy_5 turns through with even frames, ignores bullets and never
 * reports itself dead.
 */
package com.torvelia.adventureingarden.game;

import com.torvelia.adventureingarden.content.Res;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Enemy_2 extends Enemy {
  private final int STATE_SLEEP = 0x0A;
  private final int STATE_AWAKE = 0x0B;

  private Sprite enemy;

  private int state;
  private int currentDirection;

  public Enemy_2() {
    enemy = new Sprite(Res.IMG_ENEMY_2, 20, 20);
    state = STATE_SLEEP;
  }

  public void paint(Graphics g) {
    enemy.paint(g);
  }

  public void update() {
  }

  /**
   * prevFrame steps back one frame from wherever the sprite is, so waking while on frame 3 shows
   * frame 2.
   */
  public void wakeUp(){
    state = STATE_AWAKE;
    enemy.prevFrame();
  }

  /**
   * Codes match Bullet's directions; the stored code is what getCurrentDirection returns, and
   * unknown codes are stored but leave the frame unchanged.
   */
  public void setDirection(int direction){
    currentDirection = direction;
    if(direction == 10)
      enemy.setFrame(3);
    else if(direction == 11)
      enemy.setFrame(1);
    else if(direction == 12)
      enemy.setFrame(5);
    else if(direction == 13)
      enemy.setFrame(7);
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

  public void collideWithBullet() {
  }

  public int getCurrentDirection() {
    return currentDirection;
  }

  public boolean isDead() {
      return false;
  }
}
