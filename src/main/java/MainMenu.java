import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class MainMenu extends List implements CommandListener {

    private GameMIDlet midlet = null;
    private TeamSelectCanvas subScreen;
    private MatchInfoCanvas resumeScreen;

    public MainMenu(String title, int listType, GameMIDlet midlet) {
        super(title, listType);
        setup(midlet);
    }

    // Fill the menu, adding the resume entry when a saved game exists
    public void setup(GameMIDlet midlet) {
        this.midlet = midlet;
        setCommandListener(this);

        if (GameState.hasSave && size() > 0) {
            if (!getString(0).equals(GameState.label(5))) {
                insert(0, GameState.label(5), null);
            }
            setSelectedIndex(0, true);
        }
        else {
            if (GameState.hasSave) {
                append(GameState.label(5), null);
            }
            append(GameState.label(0), null);
            append(GameState.label(3), null);
            append(GameState.label(4), null);
            append(GameState.label(8), null);
        }
    }

    public void commandAction(Command cmd, Displayable disp) {
        List list = (List) disp;
        String action = list.getString(list.getSelectedIndex());

        // Actions are matched by entry text, so the labels used here must stay distinct from one
        // another.
        if (action.equals(GameState.label(0))) {
            // Reset game state and show team selection for a new game
            GameState.reset();
            // From now on there is a game to resume.
            GameState.hasSave = true;
            subScreen = new TeamSelectCanvas(midlet, this);
            midlet.showScreen(subScreen);
        } // end if
        else if (action.equals(GameState.label(3))) {
            midlet.showScreen(new InstructionsForm(midlet, this));
        } // end if
        else if (action.equals(GameState.label(4))) {
            midlet.showScreen(new AboutForm(midlet, this));
        } // end if
        else if (action.equals(GameState.label(8))) {
            // MIDP does not call destroyApp after notifyDestroyed, so the save has to happen here
            // first. A game that could not be saved is not left: the player is told and stays.
            if (midlet.saveGame())
                midlet.notifyDestroyed();
            else
                midlet.showScreen(new Alert(null, "The game could not be saved", null, AlertType.ERROR));
        } // end if
        else if (action.equals(GameState.label(5))) {
            resumeScreen = new MatchInfoCanvas(midlet, this);
            midlet.showScreen(resumeScreen);
        }
    } // end method commandAction()
} // End of MainMenu class
