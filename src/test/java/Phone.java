/*
 * Runs GameMIDlet headless under MicroEmulator and works it the way a player would: keys go in
 * through DisplayAccess, commands are fired on the current screen, and screens are painted onto a
 * recording Graphics to read their text and lines. Every action ends in settle, which waits on the
 * display's serial queue so the next check sees the finished screen. One MIDlet and one record
 * store under target/phone-home serve all tests; start must come first, and restart brings the
 * MIDlet up again over the same store.
 */
import java.awt.Graphics2D;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: runs GameMIDlet in MicroEmulator without a window, as the README's start does with
 * one, presses the phone's keys and reads what a screen draws.
 */
class Phone {
    /**
     * Key codes the emulated device reports for its two soft keys and the four arrows.
     */
    static final int SOFT1 = -6, SOFT2 = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
    private static boolean started;

    // Starts the MIDlet once for all tests, with an empty record store, and leaves the splash
    static void start() throws Exception {
        if (!started) {
            // The home directory is deleted and user.home pointed at it before the first start, so
            // the run begins with no record store left over.
            File home = new File("target/phone-home");
            deleteAll(home);
            System.setProperty("user.home", home.getAbsolutePath());
            restart();
            // SOFT1 skips the splash, so tests begin on the main menu.
            press(SOFT1);
            started = true;
        }
    }

    // Starts the MIDlet again, as a player does after leaving it; the record store stays
    static void restart() throws Exception {
        // The system class loader puts GameMIDlet and GameState in the tests' own loader, so the
        // tests read and set the same static fields the game uses.
        Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", "GameMIDlet"});
        settle();
    }

    static GameMIDlet midlet() {
        return (GameMIDlet) MIDletBridge.getCurrentMIDlet();
    }

    static Displayable screen() {
        return Display.getDisplay(midlet()).getCurrent();
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void press(int... keys) throws Exception {
        // Press and release are sent as a pair, and settle runs after each key so the next key
        // reaches the screen the last one produced.
        for (int i = 0; i < keys.length; i++) {
            access().keyPressed(keys[i]);
            access().keyReleased(keys[i]);
            settle();
        }
    }

    // Picks a main menu entry by its text, as the select key does
    static void choose(String label) throws Exception {
        // Only a List screen works here; any other current screen throws ClassCastException.
        List list = (List) screen();
        for (int i = 0; i < list.size(); i++)
            if (list.getString(i).equals(label)) {
                list.setSelectedIndex(i, true);
                // Selecting the row and then firing SELECT_COMMAND is what an IMPLICIT list does
                // when its select key is pressed.
                access().commandAction(List.SELECT_COMMAND, list);
                settle();
                return;
            }
        throw new AssertionError("no entry " + label);
    }

    // Runs the current screen's only command (a form's Back)
    static void back() throws Exception {
        // The first command the current screen offers is taken, which is Back on the forms these
        // tests open.
        Vector commands = access().getCurrentUI().getCommandsUI();
        Command c = ((CommandUI) commands.elementAt(0)).getCommand();
        access().commandAction(c, screen());
        settle();
    }

    // A screen's private field, to see where its cursor stands
    static Object field(Object screen, String name) throws Exception {
        Field f = screen.getClass().getDeclaredField(name);
        // Opened with setAccessible because the screens keep their cursors in private fields.
        f.setAccessible(true);
        return f.get(screen);
    }

    // A fresh main menu, built as the winner's screen builds it
    static void menu() throws Exception {
        // label(12) is the menu's title, and a MainMenu built from scratch shows Resume only if it
        // finds a save.
        midlet().showScreen(new MainMenu(GameState.label(12), List.IMPLICIT, midlet()));
        settle();
    }

    static String[] entries() {
        List list = (List) screen();
        String[] s = new String[list.size()];
        for (int i = 0; i < s.length; i++)
            s[i] = list.getString(i);
        return s;
    }

    // Waits until the display's events, and the repaints they ask for, have all run
    static void settle() throws Exception {
        // A callSerially runnable runs after the events queued before it; four rounds also let
        // events queued by those events, such as repaints, finish first.
        for (int i = 0; i < 4; i++) {
            final Object done = new Object();
            final boolean[] ran = {false};
            synchronized (done) {
                Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(new Runnable() {
                    public void run() {
                        synchronized (done) {
                            ran[0] = true;
                            done.notifyAll();
                        }
                    }
                });
                // Each round waits at most five seconds, checking every 100 ms; the ran flag
                // covers a notify that comes before wait or a wake-up with no notify, and a
                // timeout just moves on.
                long end = System.currentTimeMillis() + 5000;
                while (!ran[0] && System.currentTimeMillis() < end)
                    done.wait(100);
            }
        }
    }

    // The text that a paint of the screen draws; a match screen draws its over without playing one
    static String text(Displayable d) throws Exception {
        return draw(d).all.toString();
    }

    static Text draw(Displayable d) throws Exception {
        Text g = new Text();
        // A MatchCanvas is painted through paintMatch, any other screen through a paint its own
        // class declares; without one, NoSuchMethodException ends the test.
        Method m = d instanceof MatchCanvas ? MatchCanvas.class.getDeclaredMethod("paintMatch", Graphics.class)
            : d.getClass().getDeclaredMethod("paint", Graphics.class);
        m.setAccessible(true);
        m.invoke(d, g);
        return g;
    }

    // Draws as the phone's screen does, and records the strings drawn, one a line
    static class Text extends J2SEDisplayGraphics {
        /**
         * all keeps every string drawn; lines counts drawLine calls and top is their smallest y,
         * 999 until a line is drawn.
         */
        StringBuffer all = new StringBuffer();
        int lines, top = 999;

        Text() {
            // 176 by 220 pixels, the size the graph tests' pixel numbers assume.
            this(new J2SEMutableImage(176, 220));
        }

        private Text(J2SEMutableImage image) {
            super((Graphics2D) image.getImage().getGraphics(), image);
        }

        public void drawString(String s, int x, int y, int anchor) {
            super.drawString(s, x, y, anchor);
            all.append(s).append('\n');
        }

        public void drawLine(int x1, int y1, int x2, int y2) {
            super.drawLine(x1, y1, x2, y2);
            lines++;
            top = Math.min(top, Math.min(y1, y2));
        }
    }

    /**
     * Depth first: a directory's contents go before the directory, and listFiles is null for a
     * plain file or a missing path.
     */
    private static void deleteAll(File f) {
        File[] in = f.listFiles();
        if (in != null)
            for (int i = 0; i < in.length; i++)
                deleteAll(in[i]);
        f.delete();
    }
}
