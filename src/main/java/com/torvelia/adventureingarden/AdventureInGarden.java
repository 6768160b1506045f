package com.torvelia.adventureingarden;

import com.torvelia.adventureingarden.engine.Engine;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone runs: it hands the display to the engine.
 */
public class AdventureInGarden extends MIDlet {
    protected void startApp() {
        Engine.getInstance().start(Display.getDisplay(this));
    }

    protected void pauseApp() {
        Engine.getInstance().stop();
    }

    protected void destroyApp(boolean unconditional) {
        Engine.getInstance().stop();
    }
}
