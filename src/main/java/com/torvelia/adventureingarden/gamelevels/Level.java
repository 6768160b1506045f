/*
 * Base class for a game level. It holds the player, enemies, items, bullets and stones, draws them
 * with a small HUD, and steps them on each update. A touch press followed by a drag picks one of
 * four directions. movingPlayer then moves the player one step, pushes stones and stops at walls,
 * enemies and items. It also sends each touched item to per-item hooks that subclasses implement.
 * Subclasses build their objects, then call load, which gathers those objects through the abstract
 * getters. The subclasses also decide what enemy contact, hearts, the box and the door do.
 */
package com.torvelia.adventureingarden.gamelevels;

import com.torvelia.adventureingarden.content.Res;
import com.torvelia.adventureingarden.engine.Engine;
import com.torvelia.adventureingarden.game.Bullet;
import com.torvelia.adventureingarden.game.Enemy;
import com.torvelia.adventureingarden.game.Item;
import com.torvelia.adventureingarden.game.Player;
import com.torvelia.adventureingarden.game.Stone;
import com.torvelia.adventureingarden.map.Map;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class Level {
    /**
     * Phase values kept in game_state; load sets STATE_FIRST and subclasses advance it.
     */
    protected final int STATE_FIRST = 10;
    protected final int STATE_SECOND = 11;
    protected final int STATE_THIRD = 12;
    
    protected Player player;
    protected int game_state;
    private Vector enemies;
    private Vector items;
    protected Vector bullets;
    protected Vector stones;
    /**
     * Shown in the HUD. counterStars goes up by one for each star taken, and counterBullet is the
     * number of shots left for btnAttackPressed. load zeroes both.
     */
    protected int counterStars;
    protected int counterBullet;

    /**
     * Touch gesture: the start is where the finger went down and the end is the latest drag point.
     * End values of 0 mean no drag yet.
     */
    private int controlStartX,
                controlStartY,
                controlEndX,
                controlEndY;
    private boolean controlEnable;

    public Level() {
        player = new Player();

        controlEndX = 0;
        controlEndY = 0;
        controlEnable = false;
    }

    /**
     * Draw order sets the layering. The map comes first, then the control image 30 px above the
     * press point, living enemies, items, the player, bullets and stones. The HUD with shot and
     * star counts is drawn last at fixed screen positions.
     */
    public void paint(Graphics g) {
        getMap().paint(g);

        if(controlEnable) {
            g.drawImage(Res.IMG_CONTROL, controlStartX, controlStartY - 30, Graphics.TOP | Graphics.HCENTER);
        }

        if(enemies != null && !enemies.isEmpty()) {
            for(int i = 0;i < enemies.size();i++) {
                Enemy enemy = (Enemy)enemies.elementAt(i);

                if(!enemy.isDead()) {
                    enemy.paint(g);
                }
            }
        }

        if(items != null && !items.isEmpty()) {
            for(int i = 0;i < items.size();i++) {
                ((Item)items.elementAt(i)).paint(g);
            }
        }

        player.paint(g);

        if(bullets != null && !bullets.isEmpty()) {
            for(int i = 0;i < bullets.size();i++) {
                ((Bullet)bullets.elementAt(i)).paint(g);
            }
        }

        if(stones != null && !stones.isEmpty()) {
            for(int i = 0;i < stones.size();i++) {
                ((Stone)stones.elementAt(i)).paint(g);
            }
        }

        g.drawImage(Res.IMG_BIG_BULLET, 5, 252, Graphics.TOP | Graphics.LEFT);
        g.setColor(0xFFFFFF);
        g.drawString(""+counterBullet, 28, 248, Graphics.TOP | Graphics.LEFT);

        g.drawImage(Res.IMG_BIG_YELLOW_STAR, 40, 250, Graphics.TOP | Graphics.LEFT);
        g.setColor(0xFFFFFF);
        g.drawString(""+counterStars, 60, 248, Graphics.TOP | Graphics.LEFT);
    }

    public void update() {
        // Needs a press and at least one drag; a drag point lying exactly on x 0 or y 0 reads as
        // no drag.
        if(controlEnable && controlEndX != 0 && controlEndY != 0) {
            movingPlayer();
        }

        if(enemies != null && !enemies.isEmpty()) {
            // Runs from the last index down so removing a dead enemy does not skip the next one.
            for(int i = enemies.size() - 1;i >= 0;i--) {
                Enemy enemy = (Enemy)enemies.elementAt(i);
                enemy.update();

                if(enemy.isDead()) {
                    enemies.removeElement(enemy);
                }
            }
        }

        if(bullets != null && !bullets.isEmpty()) {
            // Backwards because movingBullet may remove the bullet it is given.
            for(int i = bullets.size() - 1;i >= 0;i--) {
                movingBullet((Bullet)bullets.elementAt(i));
            }
        }
    }

    /**
     * Moves the player one STEP in the drag direction. If a stone lies at the next position, each
     * later check is shifted one stone size further along the move. That tests the square the
     * stone would be pushed into rather than the player's own.
     */
    private void movingPlayer() {
        int direction = getMoveDirection(controlStartX, controlStartY, controlEndX, controlEndY);

        int playerPosX = player.getPlayerPositionX();
        int playerPosY = player.getPlayerPositionY();

        int playerNextPosX = getNextPlayerPositionX(direction, playerPosX);
        int playerNextPosY = getNextPlayerPositionY(direction, playerPosY);

        boolean isNextPositionWithStone = false;
        Stone movingStone = null;

        if(stones != null && !stones.isEmpty()) {
            for(int i = 0; i < stones.size();i++) {
                Stone stone = (Stone)stones.elementAt(i);

                // No break, so when several stones match, the last one in the vector is the one
                // pushed.
                if(stone.isStoneHere(playerNextPosX + 2, playerNextPosX + 18, playerNextPosY + 10)) {
                    isNextPositionWithStone = true;
                    movingStone = stone;
                }
            }
        }

        int widthStoneForCheck = 0;
        int heightStoneForCheck = 0;

        // Example: moving right (12) onto a stone checks at playerNextPosX + Stone.WIDTH, and
        // moving up (10) checks at playerNextPosY - Stone.HEIGHT.
        if(isNextPositionWithStone) {
            if(direction == 11) {
                widthStoneForCheck = 0;
                heightStoneForCheck = Stone.HEIGHT;
            } else if(direction == 10) {
                widthStoneForCheck = 0;
                heightStoneForCheck = -Stone.HEIGHT;
            } else if(direction == 13) {
                widthStoneForCheck = -Stone.WIDTH;
                heightStoneForCheck = 0;
            } else if(direction == 12) {
                widthStoneForCheck = Stone.WIDTH;
                heightStoneForCheck = 0;
            }
        }

        // A wall, or a wall behind the stone, blocks the move and the player only turns to face
        // that way.
        if(!getMap().isPositionFree(playerNextPosX + widthStoneForCheck, playerNextPosY + heightStoneForCheck, 2, 18, false)) {
            player.setOnlyDirection(direction);
            return;
        }

        boolean collidesWithEnemy = false;

        if(enemies != null && !enemies.isEmpty()) {
            for(int i = 0; i < enemies.size();i++) {
                Enemy enemy = (Enemy)enemies.elementAt(i);

                if(!enemy.isDead() && enemy.isEnemyHere(playerNextPosX + widthStoneForCheck, playerNextPosX + 18 + widthStoneForCheck, playerNextPosY + 10 + heightStoneForCheck)) {
                    collidesWithEnemy = true;
                }
            }
        }

        // Walking into an enemy calls the level's hook. Pushing a stone into an enemy does not,
        // and ends in the last branch, which only turns the player.
        if(collidesWithEnemy && !isNextPositionWithStone) {
            collidesWithEnemy();
            player.setOnlyDirection(direction);
        } else {
            boolean collidesWithItem = false;

            if(items != null && !items.isEmpty()) {
                for(int i = 0; i < items.size();i++) {
                    // Items are tested with a 20 px span here, against 18 px for enemies.
                    if(((Item)items.elementAt(i)).isItemHere(playerNextPosX + widthStoneForCheck, playerNextPosX + 20 + widthStoneForCheck, playerNextPosY + 10 + heightStoneForCheck)) {
                        collidesWithItem = true;
                    }
                }
            }

            // An item blocks a pushed stone, but the player may walk onto items freely.
            if(collidesWithItem && isNextPositionWithStone) {
                player.setOnlyDirection(direction);
            } else if(!collidesWithEnemy) {
                // The player and the pushed stone move together by the same step.
                player.move(direction, playerNextPosX, playerNextPosY);

                if(isNextPositionWithStone) {
                    movingStone.move(direction, playerNextPosX, playerNextPosY);
                }
            } else {
                player.setOnlyDirection(direction);
            }
        }

        // After the move, items touching the player sprite are handled, going backwards because
        // hearts and stars are removed from items inside collidesWithItem.
        if(items != null && !items.isEmpty()) {
            for(int i = items.size() - 1; i >= 0;i--) {
                Item item = (Item)items.elementAt(i);

                if(item.collidesWithPlayer(player.getSpriteOfPlayer())) {
                    collidesWithItem(item);
                }
            }
        }
    }

    /**
     * An earlier removal does not stop the later checks. Vector.removeElement on a bullet that is
     * already gone just returns false, so one call can run every check.
     */
    private void movingBullet(Bullet bullet) {
        if(getMap().isPositionFree(bullet.getX(), bullet.getY(), 2, 6, false)) {
            bullet.move();
        } else {
            bullets.removeElement(bullet);
        }

        //collideWithEnemy
        if(bullet.getOwner() == Bullet.OWNER_PLAYER && enemies != null && !enemies.isEmpty()) {
            // Only player bullets hit enemies. The first enemy whose span holds the bullet takes
            // the hit, and the break keeps one bullet from hitting two enemies.
            for(int i = 0; i < enemies.size();i++) {
                Enemy enemy = (Enemy)enemies.elementAt(i);

                if(enemy.isEnemyHere(bullet.getX(), bullet.getX() + bullet.getWidth(), bullet.getY() + 4)) {
                    bullets.removeElement(bullet);

                    enemy.collideWithBullet();

                    if(enemy.isDead()) {
                        enemies.removeElement(enemy);
                    }
                    break;
                }
            }
        }

        //collideWithStone
        if(stones != null && !stones.isEmpty()) {
            for(int i = 0; i < stones.size();i++) {
                Stone stone = (Stone)stones.elementAt(i);

                // Stones stop bullets of either owner.
                if(bullet.collidesWith(stone.getSprite(), false)) {
                    bullets.removeElement(bullet);
                }
            }
        }

        //collideWithPlayer
        if(bullet.getOwner() == Bullet.OWNER_ENEMY && bullet.collidesWith(player.getSpriteOfPlayer(), true)) {
            // An enemy bullet touching the player fails the level directly, without going through
            // collidesWithEnemy.
            Engine.getInstance().levelFailed();
        }
    }

    /**
     * Subclasses call this after building their objects, since it gathers them through the
     * getters. getStones may return null, and every loop over stones checks for that.
     */
    public void load() {
        this.game_state = STATE_FIRST;

        getMap().load();
        setStartPlayerPosition();
        this.enemies = getEnemies();
        this.items = getItems();
        this.bullets = new Vector();
        this.stones = getStones();

        counterStars = 0;
        counterBullet = 0;
    }

    public abstract void collidesWithEnemy();

    /**
     * The box and door stay in items so they can be touched again. Hearts and stars are disabled
     * and removed before the hook runs, so the hook already sees the one just taken as disabled.
     */
    public void collidesWithItem(Item item) {
        int item_id = item.getItem_id();

        if(item_id == Item.ID_BOX) {
            collidesWithBox();
        } else if(item_id == Item.ID_DOOR) {
            collidesWithDoor();
        } else if(item_id == Item.ID_HEART) {
            item.setEnable(false);
            this.items.removeElement(item);

            collidesWithHeart();
        } else if(item_id == Item.ID_STAR) {
            item.setEnable(false);
            this.items.removeElement(item);

            collidesWithStar();
        }
    }

    public abstract void collidesWithBox();

    public abstract void collidesWithDoor();

    public void collidesWithStar() {
        counterStars++;
    }

    public abstract void collidesWithHeart();

    public abstract void setStartPlayerPosition();

    /**
     * Direction 12 (right) adds STEP and 13 (left) subtracts it; up and down leave x unchanged.
     */
    private int getNextPlayerPositionX(int direction, int currentPosX) {
        if(direction == 12) {
            return currentPosX + Player.STEP;
        }

        if(direction == 13) {
            return currentPosX - Player.STEP;
        }

        return currentPosX;
    }

    /**
     * Screen y grows downward, so up (10) subtracts STEP and down (11) adds it.
     */
    private int getNextPlayerPositionY(int direction, int currentPosY) {
        if(direction == 10) {
            return currentPosY - Player.STEP;
        }

        if(direction == 11) {
            return currentPosY + Player.STEP;
        }

        return currentPosY;
    }

    public void pointerPressed(int x, int y) {
        controlStartX = x;
        controlStartY = y;
        controlEnable = true;
    }

    /**
     * Clearing the end point stops movement at once through the check in update.
     */
    public void pointerReleased(int x, int y) {
        controlEndX = 0;
        controlEndY = 0;
        controlEnable = false;
    }

    /**
     * Drags are ignored unless a press was recorded first.
     */
    public void pointerDragged(int x, int y) {
        if(controlEnable) {
            controlEndX = x;
            controlEndY = y;
        }
    }

    protected abstract Map getMap();

    protected abstract Vector getItems();

    protected abstract Vector getEnemies();

    protected abstract Vector getStones();

    // directions: 10 up, 11 down, 12 right, 13 left
    private int getMoveDirection(int startX, int startY, int endX, int endY) {
        if(endX > startX - 30 && endX < startX + 30) {
            if(startY - endY < 0) {
                return 11;
            } else {
                return 10;
            }
        } else {
            if(startX - endX < 0) {
                return 12;
            } else {
                return 13;
            }
        }
    }
    
    /**
     * Fires only while shots remain. The bullet starts at the player's position and facing, and
     * each shot spends one.
     */
    public void btnAttackPressed() {
         if(counterBullet > 0) {
             bullets.addElement(new Bullet(Res.IMG_BULLET,
                      player.getCurrentDirection(),
                      player.getPlayerPositionX(),
                      player.getPlayerPositionY(),
                      Bullet.OWNER_PLAYER
              ));
              
              counterBullet--;
         }
    }
    
    /**
     * Returns the live vector, not a copy, so bullets a caller adds are moved and checked by
     * update.
     */
    public Vector getBullets() {
        return this.bullets;
    }
}
