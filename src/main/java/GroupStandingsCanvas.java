import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Standings screen with four tabs: Pool A, Pool B, Super Six and Finals. tabIndex runs 1 to 4, and
 * scrollOffset is (tabIndex - 1) * 32, giving 0, 32, 64 or 96. That offset is the x position of
 * the green highlight under the tab labels.
 */
public class GroupStandingsCanvas extends FullCanvas {

    private GameMIDlet midlet = null;
    private MatchInfoCanvas parentScreen = null;
    private int canvasWidth;
    private int canvasHeight;
    private int tabIndex;       // Which tab is currently shown
    private int scrollOffset;

    public GroupStandingsCanvas(GameMIDlet midlet, MatchInfoCanvas parentScreen) {
        this.midlet = midlet;
        this.parentScreen = parentScreen;
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        // This value is replaced on the first paint, which derives scrollOffset from tabIndex.
        scrollOffset = 0;
        // Open on the tab for the current stage of the tournament
        if (GameState.currentFixture < 42)
            tabIndex = 1;
        // Show finals once past round 50
        else if (GameState.currentFixture > 50)
            tabIndex = 4;
        // Otherwise show Super Six standings
        else
            tabIndex=3;

    } // End of GroupStandingsCanvas constructor

    protected void paint(Graphics g) {
        // start drawing code
        g.setColor(0xffffff);         // set color to white
        // Fill background with white
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_SMALL));

        // scrollOffset is recomputed from tabIndex on every paint. After a repaint the two always
        // agree, and the key handlers rely on that when they test scrollOffset for wrap-around.
        if (tabIndex == 1) {
            scrollOffset = 0;
            drawPoolA(g);
        }
        else if (tabIndex == 2) {
            scrollOffset = 32;
            drawPoolB(g);
        }
        else if (tabIndex==3) {
            scrollOffset = 64;
            drawSuperSix(g);
        }
        else if (tabIndex==4) {
            scrollOffset = 96;
            drawFinals(g);
        }
        g.setColor(0x00ff00);         // set color to green
        // The highlight is one tab wide (32 px) and sits behind the labels drawn at y 107.
        g.fillRoundRect(scrollOffset, 105, 32, 12, 0, 0);
        g.drawRoundRect(0, 20, 127, 86, 3, 3);
        g.drawRoundRect(1, 21, 125, 84, 2, 2);
        // Draw menu tabs
        g.setColor(0xff); // set color to blue
        g.drawString("PoolA", 3, 107, Graphics.LEFT|Graphics.TOP);
        g.drawString("PoolB", 35, 107, Graphics.LEFT|Graphics.TOP);
        g.drawString("S Six", 69, 107, Graphics.LEFT|Graphics.TOP);
        g.drawString("Finals", 98, 107, Graphics.LEFT|Graphics.TOP);
        g.setColor(0x000000);         // set color to black
        g.drawString("Back", 102, 118, Graphics.LEFT|Graphics.TOP);
    }

    protected void drawPoolA(Graphics g) {
        // Display Pool A group standings
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        g.setColor(0xff);         // set color to blue
        g.drawString("Pool A", 46, 3, Graphics.LEFT|Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // Display table headers
        g.setColor(0xff0000);         // set color to red
        g.drawString("P", 66, 24, Graphics.LEFT|Graphics.TOP);
        g.drawString("W", 75, 24, Graphics.LEFT|Graphics.TOP);
        g.drawString("Dff", 86, 24, Graphics.LEFT|Graphics.TOP);
        g.drawString("Pts", 109, 24, Graphics.LEFT|Graphics.TOP);
        // Display standings for all teams in Pool A
        int rowY = 34;
        // The table is re-sorted on every paint, so the rows are drawn in sorted order. Columns
        // used: [0] index into teamNames, [1] P, [2] W, [5] run difference, [6] Pts.
        GameState.sortTable(GameState.groupOne);
        // Seven rows, 10 px apart from y 34. The last row sits at y 94, inside the border that
        // ends at y 106.
        for (int i = 0; i < 7; i++) {
            g.drawString(GameState.teamNames[GameState.groupOne[i][0]],
                         3, rowY, Graphics.LEFT|Graphics.TOP);
            g.drawString(Integer.toString(GameState.groupOne[i][1]),
                         66, rowY, Graphics.LEFT|Graphics.TOP);
            g.drawString(Integer.toString(GameState.groupOne[i][2]),
                         74, rowY, Graphics.LEFT|Graphics.TOP);
            // Run difference is stored in hundredths and shown with one
            // decimal place
            int tenthsDigit = Math.abs(GameState.groupOne[i][5]) % 100 / 10;
            // For example -1234 becomes abs 1234, giving whole part 12 and tenths digit 3, shown as
            // "-12.3". The hundredths digit is truncated, not rounded.
            int wholePart = Math.abs(GameState.groupOne[i][5]) / 100;
            // The minus sign is added by hand because both parts come from the absolute value. A
            // difference of -50 has whole part 0, so it would otherwise show as "0.5".
            if (GameState.groupOne[i][5] < 0) {
                g.drawString('-' + Integer.toString(wholePart) +
                             '.' + Integer.toString(tenthsDigit),
                             82, rowY, Graphics.LEFT|Graphics.TOP);
            }
            else {
                g.drawString(Integer.toString(wholePart) +
                             '.' + Integer.toString(tenthsDigit),
                             82, rowY, Graphics.LEFT|Graphics.TOP);
            }
            g.drawString(Integer.toString(GameState.groupOne[i][6]),
                         112, rowY, Graphics.LEFT|Graphics.TOP);
            rowY += 10;
        }
    }

    /**
     * Same layout and run-difference format as drawPoolA, using groupTwo.
     */
    protected void drawPoolB(Graphics g) {
        // Display Pool B standings
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        g.setColor(0xff);         // set color to blue
        g.drawString("Pool B", 46, 3, Graphics.LEFT|Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // Display table headers
        g.setColor(0xff0000);         // set color to red
        g.drawString("P", 66, 24, Graphics.LEFT|Graphics.TOP);
        g.drawString("W", 75, 24, Graphics.LEFT|Graphics.TOP);
        g.drawString("Dff", 86, 24, Graphics.LEFT|Graphics.TOP);
        g.drawString("Pts", 109, 24, Graphics.LEFT|Graphics.TOP);
        // Display standings for all teams in Pool B
        int rowY = 34;
        GameState.sortTable(GameState.groupTwo);
        for (int i = 0; i < 7; i++) {
            g.drawString(GameState.teamNames[GameState.groupTwo[i][0]],
                         3, rowY, Graphics.LEFT|Graphics.TOP);
            g.drawString(Integer.toString(GameState.groupTwo[i][1]),
                         66, rowY, Graphics.LEFT|Graphics.TOP);
            g.drawString(Integer.toString(GameState.groupTwo[i][2]),
                         74, rowY, Graphics.LEFT|Graphics.TOP);
            // Run difference is stored in hundredths and shown with one
            // decimal place
            int tenthsDigit = Math.abs(GameState.groupTwo[i][5]) % 100 / 10;
            // Whole part and tenths digit, as in drawPoolA: 250 shows as "2.5".
            int wholePart = Math.abs(GameState.groupTwo[i][5]) / 100;
            if (GameState.groupTwo[i][5] < 0) {
                g.drawString('-' + Integer.toString(wholePart) +
                             '.' + Integer.toString(tenthsDigit),
                             82, rowY, Graphics.LEFT|Graphics.TOP);
            }
            else {
                g.drawString(Integer.toString(wholePart) +
                             '.' + Integer.toString(tenthsDigit),
                             82, rowY, Graphics.LEFT|Graphics.TOP);
            }
            g.drawString(Integer.toString(GameState.groupTwo[i][6]),
                         112, rowY, Graphics.LEFT|Graphics.TOP);
            rowY += 10;
        }
    }

    /**
     * Super Six holds six rows, so the last row is drawn at y 84. The Dff column starts at x 81
     * here rather than 82.
     */
    protected void drawSuperSix(Graphics g) {
        // Display Super Six standings
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        g.setColor(0xff);         // set color to blue
        g.drawString("Super Six", 35, 3, Graphics.LEFT|Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // Display table headers
        g.setColor(0xff0000);         // set color to red
        g.drawString("P", 66, 24, Graphics.LEFT|Graphics.TOP);
        g.drawString("W", 74, 24, Graphics.LEFT|Graphics.TOP);
        g.drawString("Dff", 86, 24, Graphics.LEFT|Graphics.TOP);
        g.drawString("Pts", 109, 24, Graphics.LEFT|Graphics.TOP);

        // Display standings for all teams in SuperSix
        int rowY = 34;
        GameState.sortTable(GameState.superSixTable);
        // Skip the table while its first rows hold no teams
        if ((GameState.superSixTable[0][0] != 0) ||
            (GameState.superSixTable[1][0] != 0)) {
            // The table is drawn only after the check above, so empty slots never index into
            // teamNames.
            for (int i = 0; i < 6; i++) {

                g.drawString(GameState.teamNames[GameState.superSixTable[i][0]],
                             3, rowY, Graphics.LEFT|Graphics.TOP);
                g.drawString(Integer.toString(GameState.superSixTable[i][1]),
                             66, rowY, Graphics.LEFT|Graphics.TOP);
                g.drawString(Integer.toString(GameState.superSixTable[i][2]),
                             74, rowY, Graphics.LEFT|Graphics.TOP);
                // Run difference is stored in hundredths and shown with one
                // decimal place
                int tenthsDigit = Math.abs(GameState.superSixTable[i][5]) % 100 / 10;
                // Whole part and tenths digit, as in drawPoolA: -75 shows as "-0.7".
                int wholePart = Math.abs(GameState.superSixTable[i][5]) / 100;
                if (GameState.superSixTable[i][5] < 0) {
                    g.drawString('-' + Integer.toString(wholePart) +
                                 '.' + Integer.toString(tenthsDigit),
                                 81, rowY, Graphics.LEFT|Graphics.TOP);
                }
                else {
                    g.drawString(Integer.toString(wholePart) +
                                 '.' + Integer.toString(tenthsDigit),
                                 81, rowY, Graphics.LEFT|Graphics.TOP);
                }
                g.drawString(Integer.toString(GameState.superSixTable[i][6]),
                             112, rowY, Graphics.LEFT|Graphics.TOP);
                rowY += 10;
            }
        }
    }

    /**
     * Finals bracket. The two semi-final boxes are on the left, top and bottom, and the final box
     * sits on the right between them. In fixtures, rows 51 and 52 are the semi-finals and row 53
     * is the final; columns 1 and 2 hold the two team indices.
     */
    protected void drawFinals(Graphics g) {
        // Display finals bracket
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        g.setColor(0xff);         // set color to blue
        g.drawString("Finals", 46, 3, Graphics.LEFT|Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0x000000);         // set color to black
        g.drawRoundRect(4, 22, 66, 26, 5, 5);
        g.drawRoundRect(4, 78, 66, 26, 5, 5);
        g.drawRoundRect(57,50, 66, 26, 5, 5);

        // Semi-final teams
        g.setColor(0xff0000);         // set color to red
        // Semi-final pairings appear once currentFixture passes 50. Each finalist appears one round
        // later than the previous one.
        if (GameState.currentFixture > 50) {
            g.drawString(GameState.teamNames[GameState.fixtures[51][1]],
                         6, 24, Graphics.LEFT|Graphics.TOP);
            g.drawString(GameState.teamNames[GameState.fixtures[51][2]],
                         6, 37, Graphics.LEFT|Graphics.TOP);
            g.drawString(GameState.teamNames[GameState.fixtures[52][1]],
                         6, 80, Graphics.LEFT|Graphics.TOP);
            g.drawString(GameState.teamNames[GameState.fixtures[52][2]],
                         6, 93, Graphics.LEFT|Graphics.TOP);
        }
        // First finalist
        if (GameState.currentFixture > 51) {
            g.drawString(GameState.teamNames[GameState.fixtures[53][1]],
                         59, 52, Graphics.LEFT|Graphics.TOP);
        }
        // Second finalist
        if (GameState.currentFixture > 52) {
            g.drawString(GameState.teamNames[GameState.fixtures[53][2]],
                         59, 65, Graphics.LEFT|Graphics.TOP);
        }
    }

    /**
     * The right soft key returns to the match info screen. The left and right arrows cycle the tabs
     * with wrap-around.
     */
    public void keyPressed(int keyCode) {
        // Allow only tab navigation on Standings form
        // Back if exit command pressed
        if (keyCode == KEY_SOFTKEY2)
            midlet.showScreen(parentScreen);
        // Cycle backwards through tabs
        if (keyCode == KEY_LEFT_ARROW) {
            // Wrapping is tested on scrollOffset; paint keeps it in step with tabIndex.
            if (scrollOffset == 0) {
                // Move to last tab
                scrollOffset = 96;
                tabIndex = 4;
            }
            else {
                // Default: Move to previous tab
                scrollOffset -= 32;
                --tabIndex;
            }

        }
        // Cycle forwards through Tabs
        if (keyCode == KEY_RIGHT_ARROW) {
            if (scrollOffset == 96) {
                // Move back to first tab
                scrollOffset = 0;
                tabIndex = 1;
            }
            else {
                // Default: Move to subsequent tab
                scrollOffset += 32;
                ++tabIndex;
            }
        }
        repaint();
    }

    /**
     * Same tab cycling as keyPressed, but without the back key, so holding a key keeps cycling
     * tabs without leaving the screen.
     */
    public void keyRepeated(int keyCode) {
        // Allow only tab navigation on Standings form
        // Cycle backwards through tabs
        if (keyCode == KEY_LEFT_ARROW) {
            if (scrollOffset == 0) {
                // Move to last tab
                scrollOffset = 96;
                tabIndex = 4;
            }
            else {
                // Default: Move to previous tab
                scrollOffset -= 32;
                --tabIndex;
            }

        }
        // Cycle forwards through Tabs
        if (keyCode == KEY_RIGHT_ARROW) {
            if (scrollOffset == 96) {
                // Move back to first tab
                scrollOffset = 0;
                tabIndex = 1;
            }
            else {
                // Default: Move to subsequent tab
                scrollOffset += 32;
                ++tabIndex;
            }
        }
        repaint();
    }

} // End of GroupStandingsCanvas
