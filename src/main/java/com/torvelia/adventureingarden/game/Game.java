/*
 * Holds whichever level is active and forwards drawing, touch input and attack presses to it.
 * loadLevel must be called before any other method, since every forwarding call goes through
 * currentLevel. Each loadLevel call builds a new level object, stores it in that level's own
 * field, makes it current and runs its load().
 */
package com.torvelia.adventureingarden.game;

import com.torvelia.adventureingarden.gamelevels.EightLevel;
import com.torvelia.adventureingarden.gamelevels.FifthLevel;
import com.torvelia.adventureingarden.gamelevels.FirstLevel;
import com.torvelia.adventureingarden.gamelevels.FourthLevel;
import com.torvelia.adventureingarden.gamelevels.Level;
import com.torvelia.adventureingarden.gamelevels.NinthLevel;
import com.torvelia.adventureingarden.gamelevels.SecondLevel;
import com.torvelia.adventureingarden.gamelevels.SeventhLevel;
import com.torvelia.adventureingarden.gamelevels.SixthLevel;
import com.torvelia.adventureingarden.gamelevels.TenthLevel;
import com.torvelia.adventureingarden.gamelevels.ThirdLevel;

import javax.microedition.lcdui.Graphics;

public class Game {
  private Level currentLevel;

  /**
   * Each field keeps the last instance built for its number, even after another level becomes
   * current. Only currentLevel is read by the other methods.
   */
  private Level firstLevel;
  private Level secondLevel;
  private Level thirdLevel;
  private Level fourthLevel;
  private Level fifthLevel;
  private Level sixthLevel;
  private Level seventhLevel;
  private Level eightLevel;
  private Level ninthLevel;
  private Level tenthLevel;

  public void loadLevel(int level) {
    // Numbers 1 to 10 choose a level. Any other number leaves currentLevel as it was, so load()
    // runs again on the previous level, or throws NullPointerException if no level has been loaded
    // yet.
    switch (level) {
      case 1:
        firstLevel = new FirstLevel();
        currentLevel = firstLevel;
        break;
      case 2:
        secondLevel = new SecondLevel();
        currentLevel = secondLevel;
        break;
      case 3:
        thirdLevel = new ThirdLevel();
        currentLevel = thirdLevel;
        break;
      case 4:
        fourthLevel = new FourthLevel();
        currentLevel = fourthLevel;
        break;
      case 5:
        fifthLevel = new FifthLevel();
        currentLevel = fifthLevel;
        break;
      case 6:
        sixthLevel = new SixthLevel();
        currentLevel = sixthLevel;
        break;
      case 7:
        seventhLevel = new SeventhLevel();
        currentLevel = seventhLevel;
        break;
      case 8:
        eightLevel = new EightLevel();
        currentLevel = eightLevel;
        break;
      case 9:
        ninthLevel = new NinthLevel();
        currentLevel = ninthLevel;
        break;
      case 10:
        tenthLevel = new TenthLevel();
        currentLevel = tenthLevel;
        break;
    }

    // Runs after currentLevel is replaced, so the freshly created level is the one that loads.
    currentLevel.load();
  }

  public void paint(Graphics g) {
    currentLevel.paint(g);
  }

  /**
   * Pointer coordinates are passed through unchanged; the level itself decides what a press,
   * release or drag means.
   */
  public void pointerPressed(int x, int y) {
    currentLevel.pointerPressed(x, y);
  }

  public void pointerReleased(int x, int y) {
    currentLevel.pointerReleased(x, y);
  }

  public void pointerDragged(int x, int y) {
    currentLevel.pointerDragged(x, y);
  }

  public void btnAttackPressed() {
    currentLevel.btnAttackPressed();
  }
}
