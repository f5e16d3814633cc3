/*
 * Stand-in for Nokia's com.nokia.mid.ui.FullCanvas, which no registry serves: an abstract Canvas
 * in full-screen mode with the key codes that the game reads.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Abstract Canvas that turns on full-screen mode when constructed, with Nokia's soft-key and arrow
 * codes; unlike Nokia's class, it lacks KEY_SOFTKEY3, KEY_SEND and KEY_END.
 */
public abstract class FullCanvas extends Canvas {
    public static final int KEY_SOFTKEY1 = -6;
    public static final int KEY_SOFTKEY2 = -7;
    public static final int KEY_UP_ARROW = -1;
    public static final int KEY_DOWN_ARROW = -2;
    public static final int KEY_LEFT_ARROW = -3;
    public static final int KEY_RIGHT_ARROW = -4;

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
