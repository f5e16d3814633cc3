import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bowler list for players 0 to 10, showing four at a time in 23 px rows. firstRow is the top
 * visible index (0 to 7), and cursorY is one of 17, 40, 63 or 86. The selected player is always
 * firstRow + (cursorY - 17) / 23.
 */
public class BowlerSelectCanvas extends FullCanvas {

    private GameMIDlet midlet = null;
    private MatchCanvas parentScreen = null;
    private int canvasWidth;
    private int canvasHeight;
    private int cursorY;
    private int rowY;   // Y position of the row being drawn
    private int lastRowY;   // Y position of the last row drawn
    private int firstRow;   // Index of first player row drawn
    private int selectedRow;
    private int highlightY;
    private Image cursorImage;

    public BowlerSelectCanvas(GameMIDlet midlet, MatchCanvas parentScreen) {
        this.midlet = midlet;
        this.parentScreen = parentScreen;
        canvasWidth = getWidth();
        canvasHeight = getHeight();

        // 86 is 17 + 3 * 23, the fourth visible row. With firstRow 7 that row holds player 10.
        cursorY = 86;           // Cursor at bottom of available rows
        firstRow = 7;
        // Start with the last player selected
        selectedRow = 10;
        // Indicate a bowler is being selected
        GameState.refreshMatch = true;
        try {
            cursorImage = Image.createImage("/cursor.png");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xffffff);         // set color to white
        // Fill background with white
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        g.setColor(0xff);         // set color to blue
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString("Select Bowler", 7, 2, Graphics.LEFT|Graphics.TOP);

        // Text starts 1 px below each cursor position, so a highlight at rowY - 1 lands on 17, 40,
        // 63 or 86. This is what lets highlightY be compared with cursorY.
        rowY = 18;

        // Draw scrollbar for player list
        g.setColor(0xcccccc);         // set color to grey
        g.fillRoundRect(122, 17, 4, 99, 1, 1);
        g.setColor(0xffff);         // set color to cyan
        // The thumb moves 9 px per player. For selectedRow 10 it spans y 107 to 116, the bottom of
        // the bar (17 + 99).
        g.fillRoundRect(122, (9 * selectedRow) + 17, 4, 9, 1, 1);

        g.setColor(0x00ff00);         // set color to green
        // draw border around list
        g.drawRoundRect(0, 13, 119, 99, 2, 2);
        g.drawRoundRect(1, 14, 117, 97, 4, 4);
        g.fillRoundRect(4, cursorY, 112, 22,  3, 3);
        g.setColor(0x000000);         // set color to black
        g.drawRoundRect(3, cursorY - 1, 113, 23, 3, 3);
        g.setColor(0xff);         // set color to blue
        // Draw player rows
        highlightY = 99;   // Default to hidden
        // Draw four players starting at the first visible row
        for (int i = firstRow; i < (firstRow + 4); i++) {

            // Highlight the row of whoever bowled the last over
            if (i == GameState.lastBowler) {
                g.setColor(0xffff);         // set color to cyan
                g.fillRoundRect(4, rowY - 1, 112, 22, 3, 3);
                g.setColor(0xff);         // set color to blue
                highlightY = rowY - 1;
            }

            if (GameState.bowlerStats[i][3] != 0) {
                // Column 3 divided by 6, truncated: 57 gives 9. Values of 60 or more shade the
                // row, matching the limit in keyPressed.
                int oversBowled = GameState.bowlerStats[i][3] / 6;
                if (oversBowled > 9) {
                    g.setColor(0xffff);         // set color to cyan
                    g.fillRoundRect(4, rowY - 1, 112, 22, 3, 3);
                    g.setColor(0xff);         // set color to blue
                }
                g.drawString("(", 39, rowY + 11, Graphics.LEFT|Graphics.TOP);
                g.drawString(Integer.toString(oversBowled), 49, rowY + 11,
                             Graphics.LEFT|Graphics.TOP);
                g.drawString(")", 64, rowY + 11,
                             Graphics.LEFT|Graphics.TOP);
                g.drawString(Integer.toString(GameState.bowlerStats[i][2]),
                             79, rowY + 11, Graphics.LEFT|Graphics.TOP);
                g.drawString("-", 94, rowY + 11, Graphics.LEFT|Graphics.TOP);
                g.drawString(Integer.toString(GameState.bowlerStats[i][4]),
                             104, rowY + 11, Graphics.LEFT|Graphics.TOP);
            }

            // Show each player's name and average
            g.drawString(GameState.playerNames[GameState.bowlingTeam]
                         [GameState.lineup[i]], 6, rowY,
                         Graphics.LEFT|Graphics.TOP);
            // Column 1 is divided by 10 and truncated before display: 345 shows as 34.
            String ave = "Avg= " +
                         Integer.toString(GameState.playerRatings
                                          [GameState.bowlingTeam]
                                          [GameState.lineup[i]][1] / 10);
            g.drawString(ave, 75, rowY, Graphics.LEFT|Graphics.TOP);

            rowY += 23;
        }

        // Save final row distance to determine when to stop scrolling list
        lastRowY = rowY - 23;

        // Left soft key selects
        g.setColor(0x000000);         // set color to black
        g.drawString("Select", 3, 118, Graphics.LEFT|Graphics.TOP);
        g.drawImage(cursorImage, 60, 116, Graphics.LEFT|Graphics.TOP);
    }

    public void keyPressed(int keyCode) {
        // Select the player under the cursor unless it is the highlighted row
        if ((keyCode == KEY_SOFTKEY1) && (highlightY != cursorY)) {
            // Limit 60 completed balls
            if ((GameState.bowlerStats[selectedRow][3] / 6) < 10) {
                GameState.bowler = selectedRow;
                midlet.showScreen(parentScreen);
            }
        }
        // Move highlighting cursor and player rows on screen
        if (keyCode == KEY_UP_ARROW) {
            // Moving up the list.
            if (cursorY == 17) {
                // Move text area instead
                if (firstRow > 0)
                    --firstRow;
            }
            else
                cursorY -= 23;

            // Update row of highlighted player
            if (selectedRow > 0)
                --selectedRow;
        }

        if (keyCode == KEY_DOWN_ARROW) {
            // Moving down the list.
            if (cursorY == 86) {
                // Move text area instead
                if (firstRow < 7)
                    ++firstRow;
            }
            else
                cursorY += 23;

            // Update row of highlighted player
            if (selectedRow < 10)
                ++selectedRow;
        }

        repaint();
    }

    /**
     * Movement only; selection is left out, so holding the select key cannot pick repeatedly.
     */
    public void keyRepeated(int keyCode) {
        // Move highlighting cursor and player rows on screen
        if (keyCode == KEY_UP_ARROW) {
            // Moving up the list.
            if (cursorY == 17) {
                // Move text area instead
                if (firstRow > 0)
                    --firstRow;
            }
            else
                cursorY -= 23;

            // Update row of highlighted player
            if (selectedRow > 0)
                --selectedRow;
        }

        if (keyCode == KEY_DOWN_ARROW) {
            // Moving down the list.
            if (cursorY == 86) {
                // Move text area instead
                if (firstRow < 7)
                    ++firstRow;
            }
            else
                cursorY += 23;

            // Update row of highlighted player
            if (selectedRow < 10)
                ++selectedRow;
        }

        repaint();
    }

} // End of BowlerSelectCanvas class
