/*
 * Shows a full-screen match summary for one fixture and routes the player from it to the standings
 * table, the team screen or the match. The constructor takes GameState.currentFixture as the
 * browsed game and puts the highlight on PLAY. keyPressed and keyRepeated move the highlight among
 * three buttons and step the browsed game, and paint redraws everything from GameState on each
 * repaint. The teams in the top box always come from the current fixture, while the lower box and
 * the "Game" label follow the browsed index, so the two can differ while browsing.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MatchInfoCanvas extends FullCanvas {
    private GameMIDlet midlet = null;
    private MainMenu navigator = null;
    private Image cursorImage;          // The cursor image
    
    /**
     * Fixture row shown in the lower box; it starts at the current fixture and the arrow keys keep
     * it within 0 to 53.
     */
    private int gameIndex;
    /**
     * Left edge of the highlighted button: 4 is TABLE, 45 is TEAM and 86 is PLAY, matching the
     * label x positions in paint.
     */
    private int buttonX;                             
    private int width;                  // The screen width
    private int height;                 // The screen heigth
    
    public MatchInfoCanvas(GameMIDlet midlet, MainMenu navigator) {
        // Store the navigator and Midlet
        this.midlet = midlet;
        this.navigator = navigator;
        width          = getWidth();
        height         = getHeight();
        
        gameIndex      = GameState.currentFixture;
        buttonX = 86;
        
        // If the image fails to load, cursorImage stays null and the constructor still completes.
        try {
            // Load the menu image
            cursorImage = Image.createImage("/cursor.png");
        } catch(Exception e) {
            e.printStackTrace();   
        }
        
    }
    
    protected void paint(Graphics g) {
        // Draw the background
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, height);
        
        // Draw header
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0x000000FF);
        g.drawString("WC Cricket", 32, 3, Graphics.TOP | Graphics.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        Font textFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        // Shown one-based, so browsed index 0 reads "Game 1".
        g.drawString("Game " + (gameIndex+1), 3, 70, Graphics.TOP | Graphics.LEFT);

        //Draw the box
        g.setColor(0x0000FFFF);
        // The outer box spans y 22 to 102 and the inner one y 67 to 102, separating the current
        // fixture's teams above from the browsed game's details below.
        g.drawRoundRect(0, 22, 127, 80, 8, 8);
        g.drawRoundRect(0, 67, 127, 35, 8, 8);
                
        //Draw the 3 main labels
        g.setColor(0x0000FF00);
        // Centres the name on a 128-pixel width: a 40-pixel name gives (128 - 40) / 2 - 1 = 43.
        // Columns 1 and 2 of a fixture row index into teamNames.
        int textX = (128 - textFont.stringWidth(GameState.teamNames[GameState.fixtures[GameState.currentFixture][1]])) / 2 - 1;
        g.drawString(GameState.teamNames[GameState.fixtures[GameState.currentFixture][1]], textX, 26, Graphics.TOP|Graphics.LEFT);
        g.drawString("VS", (128 - textFont.stringWidth("VS")) / 2 - 1, 39, Graphics.TOP|Graphics.LEFT);
        textX = (128 - textFont.stringWidth(GameState.teamNames[GameState.fixtures[GameState.currentFixture][2]])) / 2 - 1;
        g.drawString(GameState.teamNames[GameState.fixtures[GameState.currentFixture][2]], textX, 52, Graphics.TOP|Graphics.LEFT);
                
        //Previous games
        //Text
        if(GameState.fixtures[gameIndex][1] == 0 && GameState.fixtures[gameIndex][2] == 0){
            // Reached only when both team columns of the browsed row are 0.
            g.drawString("No Team", 3, 81, Graphics.TOP | Graphics.LEFT);
            g.drawString("No Team", 3, 92, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawString(GameState.teamNames[GameState.fixtures[gameIndex][1]], 3, 81, Graphics.TOP | Graphics.LEFT);
            // Columns 6 and 7 of the row are printed beside the first team and columns 8 and 9
            // beside the second, each pair joined by " - ".
            g.drawString(GameState.fixtures[gameIndex][6]+" - "+GameState.fixtures[gameIndex][7], 80, 81, Graphics.TOP | Graphics.LEFT);
            g.drawString(GameState.teamNames[GameState.fixtures[gameIndex][2]], 3, 92, Graphics.TOP | Graphics.LEFT);
            g.drawString(GameState.fixtures[gameIndex][8]+" - "+GameState.fixtures[gameIndex][9], 80, 92, Graphics.TOP | Graphics.LEFT);
        }
        
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        
        //Draw the highlight of the selected button
        g.setColor(0x0000FF00);
        // Moving buttonX by 41 slides this 39-pixel highlight from one label to the next.
        g.fillRoundRect(buttonX, 103, 39, 12, 2, 2);
        
        //Text
        g.setColor(0x000000FF);
        g.drawString("TABLE", 7, 105, Graphics.TOP|Graphics.LEFT);
        g.drawString("TEAM", 51, 105, Graphics.TOP|Graphics.LEFT);
        g.drawString("PLAY", 91, 105, Graphics.TOP|Graphics.LEFT);
        
        g.setColor(0x000000);
        g.drawString("Select", 3, 118, Graphics.TOP|Graphics.LEFT);
        g.drawImage(cursorImage, 60, 116, Graphics.TOP|Graphics.LEFT);
        g.drawString("Menu", 99, 118, Graphics.TOP|Graphics.LEFT);
    }
    
    public void keyPressed(int keyCode) {
        if(keyCode == KEY_SOFTKEY1) {
            // PLAY snaps the browsed game back to the current fixture before acting.
            if(buttonX == 86){
                gameIndex = GameState.currentFixture;
                // When the player's team is in the current fixture, the match starts only once all
                // 11 lineup slots hold a value other than 99; with fewer, the key does nothing
                // beyond repainting.
                if(GameState.playerTeam == GameState.fixtures[GameState.currentFixture][1] || GameState.playerTeam == GameState.fixtures[GameState.currentFixture][2]){ 
                    //If our team is playing - make sure all
                    //our players are selected
                    int playerCount = 0;
                    for(int c=0; c<11; ++c){
                        if(GameState.lineup[c] != 99) ++playerCount;
                    }
                    
                    if(playerCount == 11) {
                        // A match not yet in progress goes through the coin toss first, and one
                        // already in progress resumes straight in MatchCanvas.
                        if((GameState.playerTeam == GameState.fixtures[GameState.currentFixture][1] 
                           || GameState.playerTeam == GameState.fixtures[GameState.currentFixture][2])
                           && !GameState.matchInProgress){
                            midlet.showScreen(new CoinTossCanvas(midlet, navigator, this));
                        } else {
                            midlet.showScreen(new MatchCanvas(midlet, this));
                        }
                        
                    }    
                } else {
                    // Fixtures without the player's team open MatchCanvas directly, with no lineup
                    // check.
                    midlet.showScreen(new MatchCanvas(midlet, this));
                }
            } else {     
                if(buttonX == 4) {
                    midlet.showScreen(new GroupStandingsCanvas(midlet, this));
                }
                else {
                    // Any other button position is TEAM, which opens only when the player's team
                    // is in the current fixture and no match is in progress.
                    if((GameState.playerTeam == GameState.fixtures[GameState.currentFixture][1]
                       || GameState.playerTeam == GameState.fixtures[GameState.currentFixture][2])
                       && !GameState.matchInProgress){
                        midlet.showScreen(new GameCanvas(midlet, this));
                    }
                } 
            }
        }
        if(keyCode == KEY_SOFTKEY2) {
            // The menu's setup is called before it is shown again.
            navigator.setup(midlet);
            midlet.showScreen(navigator);
        }
        
        // Left and right wrap around the three buttons: left from 4 goes to 86, right from 86 goes
        // to 4, and otherwise the position moves one button by 41.
        if(keyCode == KEY_LEFT_ARROW) {
            if(buttonX == 4) {
                buttonX = 86;
            }
            else
                buttonX -= 41;
        }
        if(keyCode == KEY_RIGHT_ARROW) {
            if(buttonX == 86) {
                buttonX = 4;
            }
            else
                buttonX += 41;
        }
        
        if(keyCode == KEY_UP_ARROW) {
            if(gameIndex>0)
                --gameIndex;
        }
        if(keyCode == KEY_DOWN_ARROW) {
            // 53 is the highest browsable index, so 54 fixture rows are reachable.
            if(gameIndex<53)
                ++gameIndex;
        }
        repaint();
    }
    
    /**
     * Holding a key repeats only the arrow handling; the soft keys act only on a press.
     */
    public void keyRepeated(int keyCode) {
        if(keyCode == KEY_LEFT_ARROW) {
            if(buttonX == 4) {
                buttonX = 86;
            }
            else
                buttonX-=41;
        }
        if(keyCode == KEY_RIGHT_ARROW) {
            if(buttonX == 86) {
                buttonX = 4;
            }
            else
                buttonX+=41;
        }
        
        if(keyCode == KEY_UP_ARROW) {
            if(gameIndex>0)
                --gameIndex;
        }
        if(keyCode == KEY_DOWN_ARROW) {
            if(gameIndex<53)
                ++gameIndex;
        }
        repaint();
    }
}
