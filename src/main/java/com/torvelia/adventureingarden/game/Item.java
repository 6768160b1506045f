/*
 * A pickup or scenery object chosen by one of four id constants. The constructor builds the
 * matching sprite, an enable flag hides it from drawing and player collision, and boxes and doors
 * move through frame indexes that the open and query methods set and read.
 */
package com.torvelia.adventureingarden.game;

import com.torvelia.adventureingarden.content.Res;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Item {
  public static final int ID_HEART = 0x0A;
  public static final int ID_STAR = 0x0B;
  public static final int ID_BOX = 0x0C;
  public static final int ID_DOOR = 0x0D;

  private final int ITEM_ID;
  private Sprite item;
  /**
   * Starts true; isItemHere does not check it.
   */
  private boolean enable = true;

  public Item(int ITEM_ID) {
    this.ITEM_ID = ITEM_ID;
    // Hearts and stars are single images, boxes are cut into 20 by 20 frames and doors into 20 by
    // 22; any other id creates no sprite, so only the four constants give a usable item.
    if (ITEM_ID == ID_HEART)
      item = new Sprite(Res.IMG_ITEM_HEART);
    else if (ITEM_ID == ID_STAR)
      item = new Sprite(Res.IMG_BIG_YELLOW_STAR);
    else if (ITEM_ID == ID_BOX)
      item = new Sprite(Res.IMG_BOX, 20, 20);
    else if (ITEM_ID == ID_DOOR)
      item = new Sprite(Res.IMG_DOOR, 20, 22);
  }

  public void paint(Graphics g) {
    if (enable)
      item.paint(g);
  }

  public void setPosition(int x, int y) {
    item.setPosition(x, y);
  }

  public int getItem_id() {
    return ITEM_ID;
  }

  public boolean isEnable() {
    return enable;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  /**
   * Pixel-level test, so transparent pixels of either sprite never count as contact.
   */
  public boolean collidesWithPlayer(Sprite sprt) {
    if (enable) {
      if (item.collidesWith(sprt, true))
        return true;
      else
        return false;
    } else
      return false;
  }

  /**
   * Only hearts answer true. The left-edge range opens 2 pixels before the heart, so a heart at x
   * 30 accepts a left edge from 29 to 49.
   */
  public boolean isItemHere(int playerPosLeftX, int playerPosRightX, int playerPosCenterY) {
    if (ITEM_ID == ID_HEART) {
      int x = item.getX();
      int y = item.getY();

      if ((((playerPosLeftX > (x - 2)) && (playerPosLeftX < (x + 20)))
        || (playerPosRightX > x && playerPosRightX < x + 20))
        && (playerPosCenterY > y - 4 && playerPosCenterY < y + 20)) {
        return true;
      }
    }
  return false;
  }

  /**
   * Frame 1 is the only open state, so after getKeyFromBox sets frame 2 this returns false.
   */
  public boolean isBoxOpen() {
    if (ITEM_ID == ID_BOX && item.getFrame() == 1)
      return true;
    else
      return false;
  }

  public void openBox() {
    if (ITEM_ID == ID_BOX)
      item.setFrame(1);
  }

  public void getKeyFromBox() {
    if (ITEM_ID == ID_BOX)
      item.setFrame(2);
  }

  /**
   * Ids other than the door are ignored, as in the box methods.
   */
  public void openDoor(){
    if(ITEM_ID == ID_DOOR)
      item.setFrame(1);
  }

  public boolean isDoorOpen(){
   if(ITEM_ID == ID_DOOR && item.getFrame() == 1)
     return true;
    else
     return false;
  }
}
