/*
 * Runs a 20x20 enemy that starts asleep and, once wakeUp is called, walks 5 pixels per update. It
 * pushes a stone lying in its path and turns randomly when the map blocks it. update(map, stones)
 * must run each tick. It computes the next position, looks for a stone there, checks the map
 * (offset when a stone is found), then moves the sprite, animates it and pushes the stone. Bullet
 * hits work in two stages: the first hit, from sleep or movement, turns the enemy into a cocoon
 * that no longer moves, and the second marks it dead.
 */
package com.torvelia.adventureingarden.game;

import com.torvelia.adventureingarden.content.Res;
import com.torvelia.adventureingarden.map.Map;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Enemy_4 extends Enemy {
  private final int STATE_MOVE = 0x0A;
  private final int STATE_SLEEP = 0x0B;
  private final int STATE_COCOON = 0x0C;
  private final int STATE_DEAD = 0x0D;
  private final int STEP = 5;

  private final Random rand = new Random();

  private final Sprite enemy;

  /**
   * Starts at STATE_SLEEP, so update does nothing until wakeUp switches it to STATE_MOVE.
   */
  private int currentState;
  /**
   * Same codes as the step methods use: 10 and 11 change y by minus and plus STEP, while 13 and 12
   * change x.
   */
  private int currentDirection;

  public Enemy_4() {
    enemy = new Sprite(Res.IMG_ENEMY_4, 20, 20);
    currentState = STATE_SLEEP;
    currentDirection = 11;
  }

  public void paint(Graphics g) {
    enemy.paint(g);
  }

  public void update() {
  }

  public void update(Map map, Vector stones) {
    if (currentState == STATE_MOVE) {
      int nextPosX = getNextPositionX(currentDirection, enemy.getX());
      int nextPosY = getNextPositionY(currentDirection, enemy.getY());

      // check for stones on borders and check nextPosition
      boolean isNextPositionWithStone = false;
      Stone movingStone = null;
      if(stones != null && !stones.isEmpty()){
        for (int i = 0; i < stones.size(); i++) {
          Stone stone = (Stone)stones.elementAt(i);
          // If several stones match, the last one in the vector is the one that gets pushed. The
          // probe uses the next left edge, that edge plus 18, and a y 10 pixels below.
          if(stone.isStoneHere(nextPosX, nextPosX + 18, nextPosY + 10)){
            isNextPositionWithStone = true;
            movingStone = stone;
          }
        }
      }
      // values depends on how much pixels need to add for the stone collisions
      // check with this values of nextPositionX and nextPositionY
      int widthStoneForCheck = 0;
      int heightStoneForCheck = 0;
      // With a stone ahead, the map check moves one stone size further in the direction of travel.
      // For example, heading 10 from y 50 gives nextPosY 45, and the check runs at 45 -
      // Stone.HEIGHT.
      if(isNextPositionWithStone){
        if(currentDirection == 11){
          widthStoneForCheck = 0;
          heightStoneForCheck = Stone.HEIGHT;
        }else if(currentDirection == 10){
          widthStoneForCheck = 0;
          heightStoneForCheck = -Stone.HEIGHT;
        }else if(currentDirection == 13){
          widthStoneForCheck = -Stone.WIDTH;
          heightStoneForCheck = 0;
        }else if (currentDirection == 12){
          widthStoneForCheck = Stone.WIDTH;
          heightStoneForCheck = 0;
        }
      }

      if (map.isPositionFree(nextPosX + widthStoneForCheck, nextPosY + heightStoneForCheck,2, 18, true)) {
        enemy.setPosition(nextPosX, nextPosY);
        switchFrameByMoving();
        // now move the stones
        if(isNextPositionWithStone){
          movingStone.move(currentDirection, nextPosX, nextPosY);
        }
      } else {
        // The enemy stays put this tick, and the random pick can repeat the blocked direction.
        currentDirection = getRandomNewDirection();
      }
    }
  }

  private int getRandomNewDirection() {
    int r = rand.nextInt(4);
    int nextDirection;

    if (r == 0)
      nextDirection = 11;
    else if (r == 1)
      nextDirection = 10;
    else if (r == 2)
      nextDirection = 12;
    else
      nextDirection = 13;

    return nextDirection;
  }

  /**
   * Each move flips between a direction's pair of frames (11: 0/1, 10: 2/3, 12: 4/5, 13: 6/7),
   * starting on the first of the pair when coming from another frame.
   */
  private void switchFrameByMoving() {
    if (currentDirection == 11) {
      if(enemy.getFrame() == 0){
        enemy.setFrame(1);
      }else{
        enemy.setFrame(0);
      }
    } else if (currentDirection == 10) {
      if(enemy.getFrame() == 2){
        enemy.setFrame(3);
      }else{
        enemy.setFrame(2);
      }
    } else if (currentDirection == 13) {
      if(enemy.getFrame() == 6){
        enemy.setFrame(7);
      }else{
        enemy.setFrame(6);
      }
    } else if (currentDirection == 12) {
      if(enemy.getFrame() == 4){
        enemy.setFrame(5);
      }else{
        enemy.setFrame(4);
      }
    }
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

  /**
   * Hit sequence: sleep or move becomes cocoon with frame 8, and cocoon becomes dead. A hit on a
   * dead enemy changes nothing. Because update only acts in STATE_MOVE, a cocoon stays still.
   */
  public void collideWithBullet() {
    if (currentState == STATE_SLEEP || currentState == STATE_MOVE) {
      currentState = STATE_COCOON;
      enemy.setFrame(8);
    } else if (currentState == STATE_COCOON) {
      currentState = STATE_DEAD;
    }
  }

  /**
   * Sets STATE_DEAD directly from any state, skipping the cocoon stage.
   */
  public void setDead() {
    currentState = STATE_DEAD;
  }

  public boolean isDead() {
    if (currentState == STATE_DEAD)
      return true;
    else
      return false;
  }

  private int getNextPositionX(int direction, int currentPosX) {
    int nextPosX;
    if (direction == 13) {
      nextPosX = currentPosX - STEP;
    } else if (direction == 12) {
      nextPosX = currentPosX + STEP;
    } else {
      nextPosX = currentPosX;
    }
    return nextPosX;
  }

  /**
   * Only 10 and 11 change y. For example, 11 from 20 gives 25 with STEP 5.
   */
  private int getNextPositionY(int direction, int currentPosY) {
    int nextPosY;
    if (direction == 10) {
      nextPosY = currentPosY - STEP;
    } else if (direction == 11) {
      nextPosY = currentPosY + STEP;
    } else {
      nextPosY = currentPosY;
    }
    return nextPosY;
  }

  /**
   * Has no effect in cocoon or dead states, so a hit enemy can't be restarted.
   */
  public void wakeUp() {
    if(currentState == STATE_SLEEP)
      currentState = STATE_MOVE;
  }
}
