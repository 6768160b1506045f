package com.torvelia.adventureingarden.map;

import javax.microedition.lcdui.Graphics;

/**
 * A level's map: a grid of 11 x 11 cells of 20 pixels, 10 pixels from the screen's corner.
 * A layout gives a row of cells a line: '.' ground, '#' a wall (tree or rock),
 * '~' water, ':' grass, which roaming enemies keep out of.
 */
public abstract class Map {
    /**
     * The grid spans pixels 10 to 229 on both axes: 10 + 11 * 20 = 230 is the first pixel outside
     * it.
     */
    private static final int CELLS = 11;
    private static final int CELL_SIZE = 20;
    private static final int OFFSET = 10;

    /**
     * Kinds are indexes into KINDS and COLOURS: '.' 0, '#' 1, '~' 2, ':' 3.
     */
    private static final int GROUND = 0;
    private static final int GRASS = 3;
    /**
     * Lies outside the indexes of COLOURS, so paint gives it its own colour.
     */
    public static final int BRIDGE = 100;
    private static final String KINDS = ".#~:";
    private static final int[] COLOURS = {0x60A030, 0x1E4A14, 0x3088E0, 0xA8D860};
    private static final int BRIDGE_COLOUR = 0xB08048;

    private final String[] layout;
    private final int[][] cells = new int[CELLS][CELLS];

    protected Map(String[] layout) {
        this.layout = layout;
    }

    /**
     * Worked: cell 4 starts at 10 + 4 * 20 = 90.
     */
    public static int getXpositionByCell(int cell) {
        return OFFSET + cell * CELL_SIZE;
    }

    public static int getYpositionByCell(int cell) {
        return OFFSET + cell * CELL_SIZE;
    }

    public void load() {
        for (int y = 0; y < CELLS; y++) {
            for (int x = 0; x < CELLS; x++) {
                // Cells are indexed [column][row]; the layout needs 11 rows of at least 11
                // characters.
                cells[x][y] = KINDS.indexOf(layout[y].charAt(x));
            }
        }
    }

    public void paint(Graphics g) {
        for (int y = 0; y < CELLS; y++) {
            for (int x = 0; x < CELLS; x++) {
                // BRIDGE is tested first because 100 is no index of COLOURS.
                g.setColor(cells[x][y] == BRIDGE ? BRIDGE_COLOUR : COLOURS[cells[x][y]]);
                g.fillRect(getXpositionByCell(x), getYpositionByCell(y), CELL_SIZE, CELL_SIZE);
            }
        }
    }

    /**
     * Whether a mover whose sprite's top-left corner would be (x, y) fits there:
     * the corners of the square from (x + from, y + from) to (x + to, y + to)
     * each lie on a cell that it may enter; grass keeps out only the roaming enemies.
     */
    public boolean isPositionFree(int x, int y, int from, int to, boolean enemy) {
        // Four corners suffice while to - from is below CELL_SIZE: such a square spans at most two
        // cells per axis, each holding a corner.
        return isPointFree(x + from, y + from, enemy) && isPointFree(x + to, y + from, enemy)
                && isPointFree(x + from, y + to, enemy) && isPointFree(x + to, y + to, enemy);
    }

    private boolean isPointFree(int x, int y, boolean enemy) {
        int end = OFFSET + CELLS * CELL_SIZE;
        // Integer division rounds toward zero, so without this check x = 5 would give (5 - 10) /
        // 20 = 0, cell 0.
        if (x < OFFSET || y < OFFSET || x >= end || y >= end) {
            return false;
        }
        // Worked: x = 135 gives (135 - 10) / 20 = column 6.
        int cell = cells[(x - OFFSET) / CELL_SIZE][(y - OFFSET) / CELL_SIZE];
        return cell == GROUND || cell == BRIDGE || (cell == GRASS && !enemy);
    }

    /**
     * cellX is the column and cellY the row; value is a kind index or BRIDGE.
     */
    public void setNewItem(int cellX, int cellY, int value) {
        cells[cellX][cellY] = value;
    }
}
