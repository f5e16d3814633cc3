import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class AboutForm extends Form implements CommandListener {
    private GameMIDlet midlet          = null;  // The Midlet    
    private MainMenu navigator         = null;  // The Screen to use for navigation
    
    // The about text
    private final String aboutText = "WC Cricket\nby Acme Soft\nversion 1.0" + "\n2003-02\n";
    
    AboutForm(GameMIDlet midlet, MainMenu navigator) {
        // Call super
        super("About");
        
        // Store the navigator
        this.midlet    = midlet;
        this.navigator = navigator;
        
        // Append the about text form item
        append(aboutText);
        
        // Listen to Back command
        addCommand(new Command("Back", Command.BACK, 1));
        setCommandListener(this);
    }
    
    // Command action
    public void commandAction(Command c, Displayable d) {
        midlet.showScreen(navigator);
    }
}
