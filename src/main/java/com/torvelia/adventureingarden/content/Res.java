/*
 * Loads each game image once, when the class is first used, from PNG resources at the root of the
 * application, and shares them as constants. A missing or unreadable file makes class
 * initialization fail instead of leaving a null field.
 */
package com.torvelia.adventureingarden.content;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * The game's images, loaded once from the PNG files of the resources.
 */
public class Res {
    public static final Image IMG_LOLO = load("/lolo.png");
    public static final Image IMG_ENEMY_1 = load("/enemy_1.png");
    public static final Image IMG_ENEMY_2 = load("/enemy_2.png");
    public static final Image IMG_ENEMY_3 = load("/enemy_3.png");
    public static final Image IMG_ENEMY_4 = load("/enemy_4.png");
    public static final Image IMG_ITEM_HEART = load("/heart.png");
    public static final Image IMG_BIG_YELLOW_STAR = load("/star.png");
    public static final Image IMG_BOX = load("/box.png");
    public static final Image IMG_DOOR = load("/door.png");
    public static final Image IMG_STONE = load("/stone.png");
    public static final Image IMG_BULLET = load("/bullet.png");
    public static final Image IMG_BIG_BULLET = load("/big_bullet.png");
    public static final Image IMG_CONTROL = load("/control.png");

    /**
     * Paths begin with a slash, so createImage looks each file up from the resource root.
     */
    private static Image load(String name) {
        try {
            return Image.createImage(name);
        } catch (IOException e) {
            // Rethrown unchecked so the static field initializers can call this without a try
            // block.
            throw new RuntimeException(name + ": " + e.getMessage());
        }
    }
}
