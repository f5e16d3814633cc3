import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordEnumeration;

/**
 * Owns the save store and the shared Display. Any saved game is read back when the MIDlet is
 * constructed and written again when it is destroyed.
 */
public class GameMIDlet extends MIDlet {

    private Display display = null;
    private SaveStore saveStore;
    private SplashCanvas menu;

    public GameMIDlet() {
        try {
            saveStore = new SaveStore("savegame");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        RecordEnumeration re = null;
        try {
            // If the store could not be opened, its record store is null and this line throws; the
            // catch below absorbs the failure and the menu is still built.
            re = saveStore.enumerateRecords();
            if (re.hasNextElement()) {
                int id = re.nextRecordId();
                saveStore.loadRecord(id);
                // Only the first record is read, and it is deleted once its contents are loaded.
                saveStore.deleteRecord(id);
                GameState.hasSave = true;
            }
            else
                GameState.hasSave = false;
            re.destroy();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        menu = new SplashCanvas(this);
    }

    protected void startApp() throws MIDletStateChangeException {
        // The Display is fetched only once, because startApp can run again after a pause;
        // showScreen depends on it being set.
        if (display == null)
            display = Display.getDisplay(this);

        showScreen(menu);
    }


    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        saveGame();    // Save before exit
    }


    public void showScreen(Displayable d) {
        display.setCurrent(d);
    }


    public boolean saveGame() {
        // This runs from destroyApp and also from the menu's exit entry, which is told whether the
        // game was saved.
        return saveStore.saveRecord();
    }
} // End of GameMIDlet class
