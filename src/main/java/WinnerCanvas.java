/*
 * Shows the end-of-tournament screen: a full-screen image, a red heading, and the winning team
 * name in blue. When championIndex is 99, it lists both teams of fixture row 53 instead of one.
 * Any key press resets GameState and returns to a newly built main menu.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class WinnerCanvas extends FullCanvas {
    private GameMIDlet midlet = null;
    private int canvasWidth;
    private int canvasHeight;
    private Image winImage;

    public WinnerCanvas(GameMIDlet midlet) {
        this.midlet = midlet;
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        try {
            // If the image fails to load, the exception is only printed, and paint then draws with
            // a null image.
            winImage = Image.createImage("/win.png");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xffffff);         // set color to white
        // Fill background with white
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        g.drawImage(winImage, 0, 0, Graphics.LEFT|Graphics.TOP);

        g.setColor(0xff0000);         // set color to red
        // Display champion message
        if (GameState.championIndex == 99) {
            g.drawString("Champions!", 30, 10, Graphics.LEFT|Graphics.TOP);
            g.setColor(0xff);         // set color to blue
            g.drawString(GameState.teamNames[GameState.fixtures[53][1]],
                         30, 40, Graphics.LEFT|Graphics.TOP);
            g.drawString(GameState.teamNames[GameState.fixtures[53][2]],
                         30, 80, Graphics.LEFT|Graphics.TOP);
        }
        else {
            g.drawString("Champion!", 30, 10, Graphics.LEFT|Graphics.TOP);
            g.setColor(0xff);         // set color to blue
            g.drawString(GameState.teamNames[GameState.championIndex],
                         30, 64,
                         Graphics.LEFT | Graphics.TOP);
        }
    }

    /**
     * Every key, including soft keys and arrows, ends this screen. The fresh MainMenu titled with
     * label(12) rebuilds its entries from the state left by reset.
     */
    public void keyPressed(int keyCode) {
        // Any key resets the game and returns to the main menu
        GameState.reset();
        midlet.showScreen(new MainMenu(GameState.label(12), List.IMPLICIT,
                                       midlet));
    }
}
