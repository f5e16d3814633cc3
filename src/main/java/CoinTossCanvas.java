/*
 * Runs the pre-match coin toss as a small state machine driven by boolean flags. showChoice lets
 * the player call heads or tails, and tossPending makes the next paint flip the coin. After the
 * flip, either showBatBowl offers the player bat or bowl, or resultShown reports the opponent's
 * random choice. keyPressed only sets the call flags and moves the cursor position coinX, while
 * paint resolves the toss and writes the batting order into GameState.fixtures. Either end state
 * leaves through the left soft key to a new MatchCanvas.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CoinTossCanvas extends FullCanvas {


    private GameMIDlet midlet = null;
    private MatchInfoCanvas parentScreen;
    private MainMenu previousScreen = null;
    private int canvasWidth;
    private int canvasHeight;

    /**
     * Horizontal position of the highlight box: 17 marks the left option (Heads or BAT) and 72 the
     * right one (Tails or BOWL). Both paint and keyPressed test against 17 to decide which option
     * is chosen.
     */
    private int coinX;
    private int headsTeam;
    private int tailsTeam;

    private Image headsImage;
    private Image tailsImage;

    private Random random = null;       // Initialized at load time

    private boolean showChoice = false;
    private boolean tossPending = false;
    private boolean calledHeads = false;
    private boolean showBatBowl = false;
    private boolean resultShown = false;
    /**
     * Records the face that landed so drawCoin can redraw it on later paints.
     */
    private boolean headsUp = false;

    public CoinTossCanvas(GameMIDlet midlet, MainMenu previousScreen, MatchInfoCanvas parentScreen) {
        this.midlet = midlet;
        this.previousScreen = previousScreen;
        this.parentScreen = parentScreen;
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        random = new Random(System.currentTimeMillis());
        coinX = 17;
        showChoice = true;

        // Work out which team is which for the toss

        if (GameState.playerTeam == GameState.fixtures[GameState.currentFixture][1]) {
            headsTeam = GameState.fixtures[GameState.currentFixture][2];
            tailsTeam = GameState.fixtures[GameState.currentFixture][1];

        }
        else {
            headsTeam = GameState.fixtures[GameState.currentFixture][1];
            tailsTeam = GameState.fixtures[GameState.currentFixture][2];
        }
        try {
            headsImage = Image.createImage("/heads.png");
            tailsImage = Image.createImage("/tails.png");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The blocks below run in order on every paint. On the paint that flips the coin, the
     * resultShown block is checked before the flag is set, so it is skipped. The showBatBowl block
     * comes after the flip, so it runs in that same paint.
     */
    protected void paint(Graphics g) {
        g.setColor(0xffffff);         // set color to white
        // Fill background with white
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        if (showChoice) {
            // While the call is being made, the coin image follows the cursor, showing heads
            // whenever the left option is highlighted.
            if (coinX == 17)
                g.drawImage(headsImage, 19, 1, Graphics.LEFT|Graphics.TOP);
            else
                g.drawImage(tailsImage, 19, 1, Graphics.LEFT|Graphics.TOP);

            g.setFont(Font.getFont(Font.FACE_SYSTEM,
                                   Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
            g.setColor(0x00ff00);         // set color to green
            g.fillRoundRect(coinX, 93, 46, 20, 4, 4);
            g.setColor(0xff);         // set color to blue
            g.drawString("Heads", 20, 95, Graphics.LEFT|Graphics.TOP);
            g.drawString("Tails", 75, 95, Graphics.LEFT|Graphics.TOP);
            drawSelect(g);

        }

        // This draws the other team's choice again on later repaints; fixture column 1 holds the
        // side that bats first.
        if (resultShown) {
            drawCoin(g);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,
                                   Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.setColor(0xff);         // set color to blue
            if (GameState.fixtures[GameState.currentFixture][1] == headsTeam)
                g.drawString(GameState.teamNames[headsTeam] + " select to bat", 2, 100,
                             Graphics.LEFT | Graphics.TOP);
            else
                g.drawString(GameState.teamNames[headsTeam] + " select to bowl", 2, 100,
                             Graphics.LEFT | Graphics.TOP);
            drawContinue(g);
        }

        if (tossPending) {
            // Resetting coinX here also puts the later bat/bowl cursor on BAT.
            coinX = 17;     // Cursor reverts to HEADS
            // randomBelow(9999) gives 0 to 9998; values 5001 to 9998 land heads and the rest land
            // tails.
            if (randomBelow(9999) > 5000) {
                g.drawImage(headsImage, 19, 1, Graphics.LEFT|Graphics.TOP);
                headsUp = true;
                // A heads call with heads up lets the player choose.
                if (calledHeads) {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM,
                                           Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
                    g.setColor(0x00ff00);         // set color to green
                    g.fillRoundRect(coinX, 93, 42, 20, 4, 4);
                    g.setColor(0xff);         // set color to blue
                    g.drawString("BAT", 20, 95, Graphics.LEFT|Graphics.TOP);
                    g.drawString("BOWL", 75, 95, Graphics.LEFT|Graphics.TOP);
                    tossPending = false;
                    showBatBowl = true;
                    drawSelect(g);

                }
                else {
                    // Calling tails when heads lands loses the toss, so the opponent chooses.
                    g.setFont(Font.getFont(Font.FACE_SYSTEM,
                                           Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(0xff);         // set color to blue
                    // Opposing team then choice
                    if (randomBelow(9999) > 5000) {
                        g.drawString(GameState.teamNames[headsTeam] +
                                     " select to bat", 2, 100,
                                     Graphics.LEFT | Graphics.TOP);
                        // Column 1 takes the side batting first, so choosing to bat puts headsTeam
                        // there, while choosing to bowl puts tailsTeam there.
                        GameState.fixtures[GameState.currentFixture][1] =
                                headsTeam;
                        GameState.fixtures[GameState.currentFixture][2] =
                                tailsTeam;

                    }
                    else {
                        g.drawString(GameState.teamNames[headsTeam] +
                                     " select to bowl", 2, 100,
                                     Graphics.LEFT | Graphics.TOP);
                        GameState.fixtures[GameState.currentFixture][1] =
                                tailsTeam;
                        GameState.fixtures[GameState.currentFixture][2] =
                                headsTeam;
                    }
                    tossPending = false;
                    // Setting resultShown makes the next Select press open the match. It also
                    // makes later repaints redraw this message through the block above.
                    resultShown = true;
                    drawContinue(g);
                }
            }

            else {
                headsUp = false;
                g.drawImage(tailsImage, 19, 1, Graphics.LEFT|Graphics.TOP);
                // Calling heads when tails lands loses the toss, so this branch mirrors the
                // opponent-choice branch above.
                if (calledHeads) {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM,
                                           Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(0xff);         // set color to blue
                    // Opposing team then choice
                    if (randomBelow(9999) > 5000) {
                        g.drawString(GameState.teamNames[headsTeam] +
                                     " select to bat", 2, 100,
                                     Graphics.LEFT | Graphics.TOP);
                        GameState.fixtures[GameState.currentFixture][1] =
                                headsTeam;
                        GameState.fixtures[GameState.currentFixture][2] =
                                tailsTeam;

                    }
                    else {
                        g.drawString(GameState.teamNames[headsTeam] +
                                     " select to bowl", 2, 100,
                                     Graphics.LEFT | Graphics.TOP);
                        GameState.fixtures[GameState.currentFixture][1] =
                                tailsTeam;
                        GameState.fixtures[GameState.currentFixture][2] =
                                headsTeam;
                    }
                    tossPending = false;
                    resultShown = true;
                    drawContinue(g);

                }
                else {
                    // Calling tails when tails lands wins the toss, so the player picks bat or
                    // bowl as in the heads branch.
                    g.setFont(Font.getFont(Font.FACE_SYSTEM,
                                           Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
                    g.setColor(0x00ff00);         // set color to green
                    g.fillRoundRect(coinX, 93, 42, 20, 4, 4);
                    g.setColor(0xff);         // set color to blue
                    g.drawString("BAT", 20, 95, Graphics.LEFT | Graphics.TOP);
                    g.drawString("BOWL", 75, 95, Graphics.LEFT | Graphics.TOP);
                    tossPending = false;
                    showBatBowl = true;
                    drawSelect(g);
                }

            }
        }


        // Runs on every paint after the player wins the toss, so the coin and the highlight box
        // are redrawn as the arrows move the cursor.
        if (showBatBowl) {

            drawCoin(g);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,
                                   Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
            g.setColor(0x00ff00);         // set color to green
            g.fillRoundRect(coinX, 93, 42, 20, 4, 4);
            g.setColor(0xff);         // set color to blue
            g.drawString("BAT", 20, 95, Graphics.LEFT|Graphics.TOP);
            g.drawString("BOWL", 75, 95, Graphics.LEFT|Graphics.TOP);
            drawSelect(g);
        }

    }

    /**
     * Flags change only in paint, not here. So a Select press that starts the toss cannot also
     * pass the showBatBowl or resultShown tests below in the same call; the match starts on a
     * later press.
     */
    public void keyPressed(int keyCode) {
        // Select below either begins toss or starts innings
        if (keyCode == KEY_SOFTKEY1) {
            if (showChoice) {
                if (coinX == 17)
                    calledHeads = true;
                else
                    calledHeads = false;
                showChoice = false;
                tossPending = true;
                repaint();
            }
        }
        if (keyCode == KEY_SOFTKEY1) {
            if (showBatBowl) {
                // set correct batting team in match table
                if (coinX == 17) {
                    GameState.fixtures[GameState.currentFixture][1] = tailsTeam;
                    GameState.fixtures[GameState.currentFixture][2] = headsTeam;
                }
                else {
                    GameState.fixtures[GameState.currentFixture][1] = headsTeam;
                    GameState.fixtures[GameState.currentFixture][2] = tailsTeam;
                }
                // The match info screen is passed on as the new match's parent.
                midlet.showScreen(new MatchCanvas(midlet, parentScreen));

            }
            if (resultShown)
                midlet.showScreen(new MatchCanvas(midlet, parentScreen));
        }
        // Both arrows toggle between the only two cursor positions, so left and right act the
        // same.
        if (keyCode == KEY_LEFT_ARROW) {
            if (coinX == 17)
                coinX = 72;
            else
                coinX = 17;
            repaint();
        }

        if (keyCode == KEY_RIGHT_ARROW) {
            if (coinX == 17)
                coinX = 72;
            else
                coinX = 17;
            repaint();
        }

    }


    // Redraws the coin as it landed.
    private void drawCoin(Graphics g) {
        // Uses headsUp rather than the cursor position, so the face that landed stays shown while
        // the bat/bowl cursor moves.
        if (headsUp)
            g.drawImage(headsImage, 19, 1, Graphics.LEFT|Graphics.TOP);
        else
            g.drawImage(tailsImage, 19, 1, Graphics.LEFT|Graphics.TOP);
    }

    /**
     * Writes the left soft key label at the same spot as drawSelect, so only one of the two labels
     * appears at a time.
     */
    private void drawContinue(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0x000000);         // set color to black
        g.drawString("Continue", 5, 118, Graphics.LEFT|Graphics.TOP);
    }

    private void drawSelect(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0x000000);         // set color to black
        g.drawString("Select", 5, 118, Graphics.LEFT|Graphics.TOP);
    }

    /**
     * Example: nextInt() returns -12345, abs gives 12345, and 12345 % 9999 = 2346. Math.abs leaves
     * Integer.MIN_VALUE negative, so that single value yields a negative remainder. The callers' >
     * 5000 tests then treat it like any low value.
     */
    private int randomBelow(int maxValue) {
        return Math.abs(random.nextInt()) % maxValue;
    }

} // End of CoinTossCanvas class
