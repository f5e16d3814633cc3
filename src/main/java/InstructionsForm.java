/*
 * Shows a fixed help text in a form with one Back command. Any command hands the menu screen given
 * at construction back to the midlet's showScreen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class InstructionsForm extends Form implements CommandListener{
	/**
	 * Appended once in the constructor as a single string item. The newlines split it into one
	 * paragraph per topic.
	 */
	private final String instructionsText = "" +
	"The program uses only the arrow keys , left button , right button(below screen) and the red button(exit application).\n" +
	"Change team selection : On the main screen ,Highlight Team and Select.List of players appear, with selected players marked in light blue.Press left or right to swap between player list and squad list.To un-select player from the squad , select player in the squad list.To select player for the squad , select player in team list and then select position in squad list. Continue to exit team selection screen.\n" +
	"Select bowler : In the game screen , when a team is selected ,bowler can be changed by selecting menu and then bowler.Bowler marked in light blue can not be selected.Bowl change is forced at the beginning of the innings and when a bowler finished his 10 overs.\n"+
	"Change batting rate : Change the batting aggression by using the arrow keys.\n"+
	"Auto save : The current game being played is always saved.Start new game by selecting New Game in the main menu screen.\n"+
	"You can't start a game if 11 players are not selected in the match squad.";
	
	/**
	 * Both references are only read in commandAction, so they must be non-null before the user
	 * presses Back.
	 */
	private GameMIDlet midlet = null;
	private MainMenu returnScreen = null;
	
	InstructionsForm(GameMIDlet _midlet,MainMenu _returnScreen) {
		super("Instructions");
		midlet = _midlet;
		returnScreen = _returnScreen;
		append(instructionsText);
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(this);
	}
	
	/**
	 * The fired command and displayable are ignored, so any command added to this form later would
	 * also return to the menu.
	 */
	public void commandAction(Command c, Displayable d) {
		midlet.showScreen(returnScreen);
	}
}
