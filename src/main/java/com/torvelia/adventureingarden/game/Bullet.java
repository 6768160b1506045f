/*
 * A projectile sprite that is placed at a start point, pushed a fixed step along one of four
 * direction codes on each move call, and tagged with an owner code that getOwner returns.
 */
package com.torvelia.adventureingarden.game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet extends Sprite {
  public static final int OWNER_PLAYER = 0;
  public static final int OWNER_ENEMY = 1;
  private final int SPEED = 8;
  private final int move_direction;
  private final int OWNER;

  /**
   * Directions 10 and 11 start the shot 5 pixels right of x, and 12 and 13 start it 5 pixels below
   * y; any other code sets no position, so the sprite keeps its initial placement.
   */
  public Bullet(Image img, int direction, int x, int y, int owner) {
    super(img);
    OWNER = owner;
    move_direction = direction;
    if(move_direction == 10){
      super.setPosition(x + 5, y);
    }else if(move_direction == 11){
      super.setPosition(x + 5, y);
    }else if(move_direction == 12){
      super.setPosition(x, y + 5);
    }else if(move_direction == 13){
      super.setPosition(x, y + 5);
    }
  }

  // direction 10 moves up the screen, 11 down, 12 right, 13 left
  public void move(){
    // Each call shifts by SPEED: a shot fired with direction 12 from x 40 starts at 45, then
    // reaches 53, then 61. Unknown codes never move.
    if(move_direction == 10)
    super.setPosition(super.getX(), super.getY() - SPEED);
    else if(move_direction == 11)
    super.setPosition(super.getX(), super.getY() + SPEED);
    else if(move_direction == 12)
    super.setPosition(super.getX() + SPEED, super.getY());
    else if(move_direction == 13)
    super.setPosition(super.getX() - SPEED, super.getY());
  }

  public int getOwner() {
    return OWNER;
  }
}
