import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen list for picking the user's team. It shows seven of the fifteen rows at a time, with
 * "No Team" as the first row.
 */
public class TeamSelectCanvas extends FullCanvas {
    private GameMIDlet midlet    = null;    // The MIDlet
    private MainMenu navigator   = null;    // The Screen to use for navigation
    private MatchInfoCanvas gameScreen;
    
    private int width;                      // The screen width
    private int height;                     // The screen heigth
    /**
     * Top of the highlight bar. It is always one of the seven row slots 24, 36, 48, 60, 72, 84 or
     * 96.
     */
    private int cursorY;                    // Cursor posision
    private int rowY;
    private int lastRowY;
    private int scrollOffset;               // Scroll offset
    /**
     * Kept equal to scrollOffset + (cursorY - 24) / 12 and within 0 to 14. Both key handlers move
     * all three values together.
     */
    private int selectedIndex;              // Selected index
    private Image cursorImage;              // The cursor image
    private String[] teamNames;             // Team names temp holder
    
    public TeamSelectCanvas (GameMIDlet midlet, MainMenu navigator) {
        // Store the navigator and Midlet
        this.midlet    = midlet;
        this.navigator = navigator;
        width          = getWidth();
        height         = getHeight();

        // Initialize some stuff
        cursorY        = 24;            // Start on first Y-pos
        scrollOffset   = 0;             // Do not scroll
        selectedIndex  = 0;             // Start with the first item selected
        
        int ii = 0;
        
        // Row 0 is "No Team" and rows 1 to 14 copy the first 14 entries of GameState.teamNames, so
        // row i maps to team i - 1.
        teamNames = new String[15];
        teamNames[ii++] = "No Team";
        
        for(int i=0; i<14; ++i){
            teamNames[ii++] = GameState.teamNames[i];
        }
        
        try {
            // Load the menu image
            cursorImage = Image.createImage("/cursor.png");
        } catch(Exception e) {
            // A failed load only prints the trace, and the canvas is still built.
            e.printStackTrace();   
        }
    }
    
    protected void paint(Graphics g) {        
        // Draw the background
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, height);
        
        // Set down the menu to be used
        g.setColor(0x0000FF);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        
        // Draw the menu header
        g.drawString("Select Your Team", 7, 3, Graphics.TOP|Graphics.LEFT);
        
        // Set the menu font
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        
        // Draw the menu items
        rowY = 25;
        
        //Draw slider background
        g.setColor(0xcccccc);
        g.fillRoundRect(122,22,4,90,1,1);
        
        //Draw slider position
        g.setColor(0x0000FFFF);
        // Each row moves the thumb 6 pixels. Index 14 puts it at 106 to 112, the bottom of the
        // 90-pixel track that starts at 22.
        g.fillRoundRect(122,(selectedIndex*6) + 22,4,6,1,1);
        
        // Draw the menu border
        g.setColor(0x0000FF00);
        g.drawRoundRect(0, 20, 119, 95, 2, 2);
        g.drawRoundRect(1, 21, 117, 93, 4, 4);        
        // The highlight is drawn before the text so the names stay on top. Row text sits one pixel
        // below cursorY.
        g.fillRoundRect(4, cursorY, 112, 11, 2, 2);
        
        g.setColor(0x000000FF);
        // Print 7 items
        for(int i = scrollOffset; i < scrollOffset + 7; i++) {            
            g.drawString(teamNames[i], 20, rowY, Graphics.TOP|Graphics.LEFT);
            rowY += 12;
        }        
        lastRowY = rowY - 12;
        
        g.setColor(0x000000);
        g.drawString("Select", 3, 118, Graphics.TOP|Graphics.LEFT);
        g.drawImage(cursorImage, 60, 116, Graphics.TOP|Graphics.LEFT);
    }
    
    public void keyPressed(int keyCode) {
        if(keyCode == KEY_SOFTKEY1) {
            // Row 0 ("No Team") gives -1. Every other row gives that team's index into
            // GameState.teamNames.
            GameState.playerTeam = selectedIndex - 1;
            gameScreen = new MatchInfoCanvas(midlet, navigator);
            midlet.showScreen(gameScreen);
        }
        // UP+
        if(keyCode == KEY_UP_ARROW) {
            if(cursorY == 24) {
                // Scroll UP?
                if(scrollOffset > 0)
                    scrollOffset--;
            } else {
                // Move cursor
                cursorY -= 12;
            }
            if(selectedIndex>0)
                selectedIndex--;  
        }
        // Down+
        if(keyCode == KEY_DOWN_ARROW) {
            // At the last slot the list scrolls instead of the cursor moving. scrollOffset 8 plus
            // slot 6 is row 14.
            if(cursorY == 96) {
                // Scroll down?
                if(scrollOffset <  8)
                    scrollOffset++;
            } else {
                // Move cursor
                cursorY += 12;
            }
            if(selectedIndex<14)
                selectedIndex++;            
        }
        repaint();
    }

    /**
     * Repeats the arrow handling of keyPressed, but soft keys do not repeat. Keep both copies in
     * step.
     */
    public void keyRepeated(int keyCode) {
        // UP+
        if(keyCode == KEY_UP_ARROW) {
            if(cursorY == 24) {
                // Scroll UP?
                if(scrollOffset > 0)
                    scrollOffset--;
            } else {
                // Move cursor
                cursorY -= 12;
            }            
            if(selectedIndex>0)
                selectedIndex--;
        }
        // Down+
        if(keyCode == KEY_DOWN_ARROW) {
            if(cursorY == 96) {
                // Scroll down?
                if(scrollOffset <  8)
                    scrollOffset++;
            } else {
                // Move cursor
                cursorY += 12;
            }
            if(selectedIndex<14)
                selectedIndex++;
        }
        repaint();
    }
}
