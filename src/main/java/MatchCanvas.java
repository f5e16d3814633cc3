/*
 * Runs one cricket fixture of 50-over innings on a full-screen canvas and records its result in
 * the tournament tables, with all match data held in static GameState fields. The constructor
 * starts the fixture: a fixture without the player's team has its first innings simulated at once
 * by startMatch, while the player's fixture opens on a teams screen and then advances one over per
 * BOWL key press through playOver. keyPressed only sets flags, cursor values or aggression and
 * asks for a repaint; paint reads those flags in a fixed priority, opens the bowler, stats, score
 * or return screen, and starts the second innings after the score screen. When a fixture's second
 * innings ends, advanceMatch writes the group, Super Six or semi-final result, fills in the next
 * stage's fixtures and moves on to the next fixture.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MatchCanvas extends FullCanvas
{ 
    private GameMIDlet midlet= null;
    /**
     * Screen shown by the pause menu's Back entry, and handed on to each ScoreCanvas this canvas
     * opens.
     */
    private MatchInfoCanvas returnScreen=null;
    /**
     * True while the teams screen is shown; set when the player's fixture starts and cleared by
     * the right soft key.
     */
    private boolean showingResult=false;
    /**
     * Set when an innings of the player's fixture ends; the next paint of this canvas then starts
     * the second innings.
     */
    private boolean showingSummary=false;
    private boolean finishing=false;
    /**
     * openGraphScreen, pendingBowl, openBowlers and returnToMenu are requests from keyPressed; the
     * next paint clears each one before acting on it, so each request fires once per key press.
     */
    private boolean openGraphScreen=false;
    private boolean pendingBowl=false;
    private boolean openBowlers=false;
    private boolean returnToMenu=false;
    private boolean showingPauseMenu=false;
    private Random random=null;
    private int screenWidth;
    private int screenHeight;
    /**
     * Y of the highlighted pause-menu row: 71, 82, 93 or 104, one 11-pixel step per row, matching
     * the text rows drawn in paintPauseMenu.
     */
    private int menuCursorY;
    /**
     * Overs the batting side used, needed for the run-rate difference: the over count when the
     * side is all out or passes the target, and 50 when the innings runs its full length.
     */
    private int totalOvers;
    /**
     * Row of the aggression selector on the player's batting screen: 36 for the striker, 60 for
     * the non-striker.
     */
    int selectorY=36;
    /**
     * Ball icons for the current over: one for each result from a dot ball up to six runs, plus
     * outImage for a wicket.
     */
    private Image dotImage;
    private Image runOneImage;
    private Image runTwoImage;
    private Image runThreeImage;
    private Image runFourImage;
    private Image runFiveImage;
    private Image runSixImage;
    private Image outImage;
    private Image cursorImage;
    private Image leftArrowImage;
    private Image rightArrowImage;
    public MatchCanvas(GameMIDlet midlet, MatchInfoCanvas
      returnScreen)
    {
        this.midlet=midlet;
        this.returnScreen=returnScreen;
        // Seeded from the clock, so each run of the game gives different results.
        this.random=new Random(System.currentTimeMillis());
        screenWidth=this.getWidth();
        screenHeight=this.getHeight();
        GameState.matchScreenActive=true;
        // The pause menu opens with Continue highlighted.
        menuCursorY=71;
        // A load failure is printed, and the images after the failing one in this block are not
        // loaded.
        try {
            dotImage=Image.createImage("/a.png");
            runOneImage=Image.createImage("/b.png");
            runTwoImage=Image.createImage("/c.png");
            runThreeImage=Image.createImage("/d.png");
            runFourImage=Image.createImage("/e.png");
            runFiveImage=Image.createImage("/f.png");
            runSixImage=Image.createImage("/g.png");
            outImage=Image.createImage("/out.png");
            cursorImage=Image.createImage("/cursor.png");
            leftArrowImage=Image.createImage("/left.png");
            rightArrowImage=Image.createImage("/right.png");
        } catch(Exception e){
            e.printStackTrace();
        }
        
        // A new fixture is set up only when none is in progress. Columns 1 and 2 of a fixtures row
        // hold its two teams, and a fixture that includes the player's team takes the interactive
        // path.
        if (!GameState.matchInProgress){
            if ((GameState.playerTeam == GameState.fixtures[GameState.currentFixture][1]) || (GameState.playerTeam == GameState.fixtures[GameState.currentFixture][2]))
                startInteractiveMatch(); 
            else  
                startMatch();
        }
    }
    /**
     * For the player's fixture exactly one branch of this chain runs per paint. Request flags are
     * therefore handled in this priority order, and the plain match view is drawn only when none
     * is set.
     */
    protected void paint(Graphics graphics) {
        if ((GameState.playerTeam == GameState.bowlingTeam) || (GameState.playerTeam == GameState.battingTeam)){
            if (showingResult)
                paintTeamsScreen(graphics);
            else if (GameState.refreshMatch){
                // Cleared before drawing, so an outside request redraws the match once.
                GameState.refreshMatch=false;
                paintMatch(graphics);
            }else if (showingSummary){
                // The score screen has already been shown. The side swap happens only once,
                // because startSecondInnings clears showingSummary.
                startSecondInnings();
                paintMatch(graphics);
            }else if (openBowlers){
                openBowlers=false;
                midlet.showScreen(new BowlerSelectCanvas(midlet, this));
            }else if (openGraphScreen){
                openGraphScreen=false;
                midlet.showScreen(new StatsCanvas(midlet, this));
            }else if (returnToMenu){
                returnToMenu=false;
                midlet.showScreen(returnScreen);
            }else if (GameState.inningsOver){
                // advanceMatch runs only when the second innings has ended; the end of the first
                // innings just leads to the score screen and the side swap.
                if (!GameState.firstInnings)
                    advanceMatch();
                showingSummary=true;
                GameState.firstInnings=false;
                midlet.showScreen(new ScoreCanvas(midlet, this, returnScreen));
            }else if (pendingBowl) {
                // Cleared before playOver, so the repaint that playOver requests does not bowl a
                // second over.
                pendingBowl=false;
                playOver();
                paintMatch(graphics);
                // When the player bowls, the bowler of this over becomes lastBowler, whose figures
                // paintMatch shows, and the previous over's bowler becomes bowler again, so the
                // two alternate unless changed. After the first over lastBowler was 99, so bowler
                // becomes 99 and the player must pick a bowler before the next over.
                if (GameState.playerTeam == GameState.bowlingTeam){
                    int temp=GameState.bowler;
                    GameState.bowler=GameState.lastBowler;
                    GameState.lastBowler=temp;
                }
                paintMatch(graphics);
            }else if (showingPauseMenu)
                paintPauseMenu(graphics);
            else
                paintMatch(graphics);
        }else{
            // For a fixture without the player's team, the first paint after startMatch only shows
            // the score screen. A later paint, with firstInnings now false, simulates the second
            // innings and records the result.
            if (!GameState.firstInnings)
                simulateInnings();
            midlet.showScreen(new ScoreCanvas(midlet, this, returnScreen));
            GameState.firstInnings=false;
        }
    }
    /**
     * The teams screen is checked first, then the pause menu, then the match keys. Apart from
     * opening the bowler screen directly, every branch only changes state and requests a repaint,
     * leaving paint to act.
     */
    protected void keyPressed(int keyCode) {
        if (showingResult){
            if (keyCode == KEY_SOFTKEY2){
                if (GameState.playerTeam ==GameState.bowlingTeam){
                    // 99 means no bowler is chosen, so the player picks the opening bowler before
                    // the first over.
                    GameState.bowler=99;
                    midlet.showScreen(new BowlerSelectCanvas(midlet, this));
                    showingResult=false;
                }else
                    showingResult=false;
                repaint();
            }
        }else if (showingPauseMenu){
            if (keyCode == KEY_SOFTKEY2){
                // Continue closes the menu. The Bowler row acts only when the player is bowling;
                // otherwise selecting it leaves the menu open.
                if (menuCursorY == 71)
                    showingPauseMenu=false;
                else if (menuCursorY == 82){
                    if (GameState.playerTeam ==GameState.bowlingTeam){
                        showingPauseMenu=false;
                        openBowlers=true;
                    }
                } else if (menuCursorY == 93){
                    showingPauseMenu=false;
                    openGraphScreen=true;
                } else if (menuCursorY == 104){
                    showingPauseMenu=false;
                    returnToMenu=true;
                }
            }else if(keyCode == KEY_UP_ARROW){
                // The cursor wraps: up from Continue goes to Back, and down from Back returns to
                // Continue.
                if (menuCursorY == 71)
                    menuCursorY=104;
                else
                    menuCursorY-=11;
            }else if(keyCode == KEY_DOWN_ARROW){
                if (menuCursorY == 104)
                    menuCursorY=71;
                else
                    menuCursorY+=11;
            }
            repaint();
        }
        else if (keyCode == KEY_SOFTKEY1){
            // a bowler must be picked when none is set or the current one has bowled 10 overs
            if (((GameState.bowler == 99) || ((GameState.bowlerStats[GameState.bowler][3] / 6) == 10))
              && (GameState.playerTeam == GameState.bowlingTeam)){
                midlet.showScreen(new BowlerSelectCanvas(midlet, this));
            }
            else{
                pendingBowl=true;
                repaint();
            }
        }else if (keyCode == KEY_SOFTKEY2){
            showingPauseMenu=true;
            repaint();
        }else if ((keyCode == KEY_UP_ARROW) && (GameState.playerTeam ==GameState.battingTeam)){
                // With only two rows, up and down both just toggle between the striker row and the
                // non-striker row.
                if (selectorY==36)
                    selectorY=60;
                else
                    selectorY=36;
            repaint();
        }else if ((keyCode==KEY_DOWN_ARROW) && (GameState.playerTeam==GameState.battingTeam)){
                if (selectorY==36)
                    selectorY=60;
                else
                    selectorY=36;
            repaint();
        }else if ((keyCode==KEY_LEFT_ARROW) && (GameState.playerTeam==GameState.battingTeam)){
            // Aggression cycles through 3 to 6 in both directions, so left from 3 gives 6 and
            // right from 6 gives 3. In playOver it scales the chance of every run and of a wicket.
            if (selectorY==36){
                GameState.strikerAggression--;
                if (GameState.strikerAggression<3)
                    GameState.strikerAggression=6;
            }else{
                GameState.nonStrikerAggression--;
                if (GameState.nonStrikerAggression<3)
                    GameState.nonStrikerAggression=6;
            }
            repaint();
        }else if ((keyCode == KEY_RIGHT_ARROW) && (GameState.playerTeam == GameState.battingTeam)){
            if (selectorY==36){
                GameState.strikerAggression++;
                if (GameState.strikerAggression>6)
                    GameState.strikerAggression=3;
            }else{
                GameState.nonStrikerAggression++;
                if (GameState.nonStrikerAggression>6)
                    GameState.nonStrikerAggression=3;
            }
            repaint();
        }
    }
    /**
     * Sets up and fully simulates the first innings of a fixture without the player. The toss
     * swaps the two teams when r is above 5000 out of 0 to 9998, about half the time, and the side
     * in column 1 always bats first.
     */
    private void startMatch() {
        int temp;
        if (randomBelow(9999) > 5000){
            temp=GameState.fixtures[GameState.currentFixture][1];
            GameState.fixtures[GameState.currentFixture][1]=GameState.fixtures[GameState.currentFixture][2];
            GameState.fixtures[GameState.currentFixture][2]=temp;
        }
        GameState.firstInnings=true;
        GameState.matchInProgress=true;
        GameState.striker=0;
        GameState.nonStriker=1;
        GameState.ballRuns=0;
        GameState.wickets=0;
        GameState.nonWicketBalls=0;
        GameState.ballsBowled=0;
        GameState.over=0;
        // 999 marks the first innings as having no target: paintMatch hides it, and a side would
        // need more than 999 runs to end the innings early.
        GameState.target=999;
        GameState.battingTeam =GameState.fixtures[GameState.currentFixture][1];
        GameState.bowlingTeam =GameState.fixtures[GameState.currentFixture][2];
        GameState.inningsOver=false;
        GameState.secondInnings=false;
        GameState.runs=0;
        // Stats rows 0 to 10 are the eleven players, with six columns each.
        for (int x=0; x < 11; x++){
            for (int y=0; y < 6; y++){
                GameState.batsmanStats[x][y]=0;
                GameState.bowlerStats[x][y]=0;
            }
        }
        // playOver ends the innings by setting inningsOver after 50 overs, ten wickets or a passed
        // target.
        while (!GameState.inningsOver)
            playOver();
    }
    private void simulateInnings() {
        GameState.striker=0;
        GameState.nonStriker=1;
        GameState.ballRuns=0;
        GameState.wickets=0;
        GameState.nonWicketBalls=0;
        GameState.ballsBowled=0;
        GameState.over=0;
        // The target must be read here, before runs is reset below, since it is the first innings'
        // total.
        GameState.target=GameState.runs;
        GameState.battingTeam =GameState.fixtures[GameState.currentFixture][2];
        GameState.bowlingTeam =GameState.fixtures[GameState.currentFixture][1];
        GameState.inningsOver=false;
        GameState.secondInnings=true;
        GameState.runs=0;
        for (int x=0; x < 11; x++){
            for (int y=0; y < 6; y++){
                GameState.batsmanStats[x][y]=0;
                GameState.bowlerStats[x][y]=0;
            }
        }
        while (!GameState.inningsOver)
            playOver();
        advanceMatch();
    }
    /**
     * Prepares the player's fixture without bowling a ball. The side in column 1 bats first, with
     * no toss, and showingResult makes the first paint show the teams screen.
     */
    private void startInteractiveMatch() {
        GameState.firstInnings=true;
        GameState.matchInProgress=true;
        GameState.striker=0;
        GameState.nonStriker=1;
        GameState.ballRuns=0;
        GameState.wickets=0;
        GameState.nonWicketBalls=0;
        GameState.ballsBowled=0;
        GameState.over=0;
        GameState.target=999;
        GameState.battingTeam =GameState.fixtures[GameState.currentFixture][1];
        GameState.bowlingTeam =GameState.fixtures[GameState.currentFixture][2];
        GameState.inningsOver=false;
        GameState.secondInnings=false;
        GameState.runs=0;
        GameState.lastBowler=99;
        for (int x=0; x < 6; x++)
            GameState.overBalls[x]=0;
        // Per-over run totals for up to 50 overs, and the over in which each of up to 10 wickets
        // fell; 99 marks a wicket not yet fallen.
        for (int x=0; x < 50; x++){
            GameState.firstInningsOverRuns[x]=0;
            GameState.secondInningsOverRuns[x]=0;
        }
        for (int x=0; x < 10; x++){
            GameState.firstInningsWicketOvers[x]=99;
            GameState.secondInningsWicketOvers[x]=99;
        }
        for (int x=0; x < 11; x++){
            for (int y=0; y < 6; y++){
                GameState.batsmanStats[x][y]=0;
                GameState.bowlerStats[x][y]=0;
            }
        }
        showingResult=true;
    }
    /**
     * Called from paint once the score screen has been shown after the first innings. target takes
     * the first-innings runs before runs is cleared, the teams swap roles, and every request flag
     * is reset so no earlier key press carries into the chase.
     */
    private void startSecondInnings() {
        GameState.striker=0;
        GameState.nonStriker=1;
        GameState.ballRuns=0;
        GameState.wickets=0;
        GameState.nonWicketBalls=0;
        GameState.ballsBowled=0;
        GameState.over=0;
        GameState.target=GameState.runs;
        GameState.battingTeam =GameState.fixtures[GameState.currentFixture][2];
        GameState.bowlingTeam =GameState.fixtures[GameState.currentFixture][1];
        GameState.inningsOver=false;
        GameState.runs=0;
        GameState.lastBowler=99;
        // Forces the player, if now bowling, to pick a bowler before the first over of the chase.
        GameState.bowler=99;
        for (int x=0; x < 6; x++)
            GameState.overBalls[x]=0;
        for (int x=0; x < 11; x++){
            for (int y=0; y < 6; y++){
                GameState.batsmanStats[x][y]=0;
                GameState.bowlerStats[x][y]=0;
            }
        }
        showingResult=false;
        showingSummary=false;
        finishing=false;
        openGraphScreen=false;
        pendingBowl=false;
        openBowlers=false;
        returnToMenu=false;
        showingPauseMenu=false;
        this.repaint();
    }
    /**
     * Bowls one six-ball over and updates the batsman, bowler, over and score totals in GameState.
     * The innings can stop mid-over on the tenth wicket or when the target is passed.
     */
    private void playOver() {
        int oneRunChance, twoRunChance, threeRunChance, fourRunChance,
          fiveRunChance, sixRunChance, outChance, r, b;
        // Only the next line depends on this condition: the computer picks the bowler unless the
        // player is bowling, and everything below runs for every over.
        if (GameState.playerTeam != GameState.bowlingTeam)
            GameState.bowler =computerBowler(GameState.over);
            // Ball codes 0 to 6 are runs and 9 is a wicket; paintMatch shows any code above 6 with
            // the wicket icon.
            GameState.overBalls =new int[6];
            for (b=0; b < 6; b++){
                // Column 3 of bowlerStats counts balls bowled and column 1 of batsmanStats counts
                // balls faced. Both rise before the outcome is known, so a ball that takes a
                // wicket is still counted.
                GameState.ballsBowled++;
                GameState.bowlerStats[GameState.bowler][3]++;
            GameState.batsmanStats[GameState.striker][1]++;
            // r lies in 0 to 9998; its low end decides wickets and its high end the run bands
            // below.
            r=randomBelow(9999);
            // Only the player's batting side uses a chosen aggression; computer batsmen always
            // play at 5.
            if (GameState.playerTeam == GameState.battingTeam)
                GameState.aggression =GameState.strikerAggression;
            else
                GameState.aggression =5;
            // Run chances are scaled for each ball with the striker's aggression. At aggression 4
            // the rates are unchanged; at 5, 1760 becomes 8800 / 4 = 2200.
            oneRunChance=scaleRate(1760);
            twoRunChance=scaleRate(665);
            threeRunChance=scaleRate(160);
            fourRunChance=scaleRate(665);
            fiveRunChance=scaleRate(5);
            sixRunChance=scaleRate(67);
            // The out chance falls as the batsman's rating in column 0 and the bowler's rating in
            // column 1 rise. Indices into the player's own side are mapped through lineup, while
            // the other side is indexed directly.
            if (GameState.playerTeam == GameState.bowlingTeam)
                outChance=(GameState.dismissalFactor[GameState.battingTeam]
                  / (GameState.playerRatings[GameState.battingTeam][GameState.striker][0]
                  * GameState.playerRatings[GameState.bowlingTeam][GameState.lineup[GameState.bowler]][1]));
            else if (GameState.playerTeam == GameState.battingTeam)
                outChance=(GameState.dismissalFactor[GameState.battingTeam]
                  / (GameState.playerRatings[GameState.battingTeam][GameState.lineup[GameState.striker]][0]
                  * GameState.playerRatings[GameState.bowlingTeam][GameState.bowler][1]));
            else
                outChance=(GameState.dismissalFactor[GameState.battingTeam]
                  / (GameState.playerRatings[GameState.battingTeam][GameState.striker][0]
                  * GameState.playerRatings[GameState.bowlingTeam][GameState.bowler][1]));

            // The out chance is scaled by aggression as well. For example, a quotient of 100
            // becomes 125 at aggression 5, so any r from 0 to 125 is a wicket.
            if (r<=scaleRate(outChance)){
                // Batsmen come in order, so the next one is one past the higher of the two current
                // indices. The new batsman takes strike at aggression 5.
                int t=Math.max(GameState.striker, GameState.nonStriker);
                t++;
                GameState.wickets++;
                GameState.bowlerStats[GameState.bowler][4]++;
                GameState.batsmanStats[GameState.striker][5]=1;
                GameState.overBalls[b]=9;
                GameState.strikerAggression=5;
                if (GameState.firstInnings)
                    GameState.firstInningsWicketOvers[GameState.wickets - 1]=GameState.over;
                else
                    GameState.secondInningsWicketOvers[GameState.wickets - 1]=GameState.over;
                // t above 10 means ten wickets are down. b=6 stops the ball loop, and over=50
                // makes the end-of-over step store the score. That step raises over to 51, so its
                // over==50 test fails and totalOvers keeps the overs actually used.
                if (t > 10){
                    b=6;
                    totalOvers=GameState.over;
                    GameState.over=50;
                    GameState.inningsOver=true;
                    if (!GameState.firstInnings)
                        GameState.secondInnings=true;
                } else
                    GameState.striker=t;
            } else {
                randomBelow(9999);
                GameState.nonWicketBalls++;
                GameState.ballRuns=0;
                // odd runs make the batsmen change ends
                if (r > (10000 - sixRunChance)){
                    GameState.ballRuns=6;
                    GameState.batsmanStats[GameState.striker][0] += GameState.ballRuns;
                    GameState.bowlerStats[GameState.bowler][2] += GameState.ballRuns;
                } else if (r > ((10000 - sixRunChance) -
                  fiveRunChance)){
                    GameState.ballRuns=5;
                    GameState.batsmanStats[GameState.striker][0] += GameState.ballRuns;
                    GameState.bowlerStats[GameState.bowler][2] += GameState.ballRuns;
                    int a = GameState.striker;
                    GameState.striker = GameState.nonStriker;
                    GameState.nonStriker = a;
                    int h = GameState.strikerAggression;
                    GameState.strikerAggression = GameState.nonStrikerAggression;
                    GameState.nonStrikerAggression = h;
                } else if (r > (((10000 - sixRunChance) -
                  fiveRunChance) - fourRunChance)){
                    GameState.ballRuns=4;
                    GameState.batsmanStats[GameState.striker][0] += GameState.ballRuns;
                    GameState.bowlerStats[GameState.bowler][2] += GameState.ballRuns;
                } else if (r > ((((10000 - sixRunChance) -
                  fiveRunChance) - fourRunChance) - threeRunChance)){
                    GameState.ballRuns=3;
                    GameState.batsmanStats[GameState.striker][0] += GameState.ballRuns;
                    GameState.bowlerStats[GameState.bowler][2] += GameState.ballRuns;
                    int a = GameState.striker;
                    GameState.striker = GameState.nonStriker;
                    GameState.nonStriker = a;
                    int h = GameState.strikerAggression;
                    GameState.strikerAggression = GameState.nonStrikerAggression;
                    GameState.nonStrikerAggression = h;
                } else if (r > (((((10000 - sixRunChance) -
                  fiveRunChance) - fourRunChance)
                  - threeRunChance) - twoRunChance)){
                    GameState.ballRuns=2;
                    GameState.batsmanStats[GameState.striker][0] += GameState.ballRuns;
                    GameState.bowlerStats[GameState.bowler][2] += GameState.ballRuns;
                } else if (r > ((((((10000 - sixRunChance) -
                  fiveRunChance) - fourRunChance)
                  - threeRunChance) - twoRunChance)
                  - oneRunChance)){
                        GameState.ballRuns=1;
                        GameState.batsmanStats[GameState.striker][0] += GameState.ballRuns;
                        GameState.bowlerStats[GameState.bowler][2] += GameState.ballRuns;
                        int a = GameState.striker;
                        GameState.striker = GameState.nonStriker;
                        GameState.nonStriker = a;
                        int h = GameState.strikerAggression;
                        GameState.strikerAggression = GameState.nonStrikerAggression;
                        GameState.nonStrikerAggression = h;
                }
                // Adds the ball's runs to the over's icons and to the per-over totals of the
                // current innings.
                GameState.overBalls [b]=GameState.ballRuns;
                if (GameState.firstInnings)
                    GameState.firstInningsOverRuns [GameState.over] += GameState.ballRuns;
                else
                    GameState.secondInningsOverRuns [GameState.over] += GameState.ballRuns;
                GameState.runs += GameState.ballRuns;
                // Passing the target ends the chase as a win; in the first innings the target is
                // 999. As with a final wicket, this ends the loop and sets over to 50, so
                // totalOvers keeps the overs used.
                if (GameState.runs > GameState.target){
                    GameState.secondInnings=true;
                    b=6;
                    totalOvers=GameState.over;
                    GameState.over=50;
                    GameState.inningsOver=true;
                }
            }
        }
        // end of over: batsmen change ends
        int a = GameState.striker;
        GameState.striker = GameState.nonStriker;
        GameState.nonStriker = a;
        int h = GameState.strikerAggression;
        GameState.strikerAggression = GameState.nonStrikerAggression;
        GameState.nonStrikerAggression = h;
        GameState.over++;
        // A full 50 overs sets totalOvers to 50 and ends the innings.
        if (GameState.over == 50){
            totalOvers=GameState.over;
            GameState.inningsOver=true;
        }
        // True after a full 50 overs, and also after an early end, since over was set to 50 and
        // has just become 51. The score goes to columns 6 and 7 for the first innings and to
        // columns 8 and 9 for the second.
        if (GameState.over > 49){
            if (!GameState.firstInnings){
                GameState.secondInnings=true;
                GameState.fixtures[GameState.currentFixture][8]=GameState.runs;
                GameState.fixtures[GameState.currentFixture][9]=GameState.wickets;
            } else {
                GameState.fixtures[GameState.currentFixture][6]=GameState.runs;
                GameState.fixtures[GameState.currentFixture][7]=GameState.wickets;
            }
        }
        // Computer-only fixtures are simulated in a loop, so they are not repainted after each
        // over.
        if ((GameState.playerTeam == GameState.bowlingTeam) || (GameState.playerTeam == GameState.battingTeam))
            repaint();
    }
    /**
     * Multiplies a chance out of 10000 by aggression / 4 using integer division; at aggression 3,
     * 665 gives 1995 / 4 = 498.
     */
    private int scaleRate(int rate) {
        return(rate * GameState.aggression) / 4;
    }
    /**
     * Reduces a random int to a value below bound by taking its absolute value and then the
     * remainder.
     */
    private int randomBelow(int bound) {
        return Math.abs(random.nextInt()) % bound;
    }
    /**
     * Maps each over 0 to 49 to one of the bowling team's five bowlingPlan slots. Slots 0 and 1
     * alternate in overs 0 to 9 and 40 to 49; slot 2 takes even overs 10 to 18 and odd overs 21 to
     * 29; slot 3 takes odd overs 11 to 19 and 31 to 39; slot 4 takes even overs 20 to 38. Each
     * slot gets exactly 10 overs, no slot bowls two overs running, and any other over returns 0.
     */
    private int computerBowler(int over) {
        
        switch (over){
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            case 40:
            case 42:
            case 44:
            case 46:
            case 48:
                return GameState.bowlingPlan[GameState.bowlingTeam][0];
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 41:
            case 43:
            case 45:
            case 47:
            case 49:
                return GameState.bowlingPlan[GameState.bowlingTeam][1];
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            case 21:
            case 23:
            case 25:
            case 27:
            case 29:
                return GameState.bowlingPlan[GameState.bowlingTeam][2];
            case 11:
            case 13:
            case 15:
            case 17:
            case 19:
            case 31:
            case 33:
            case 35:
            case 37:
            case 39:
                return GameState.bowlingPlan[GameState.bowlingTeam][3];
            case 20:
            case 22:
            case 24:
            case 26:
            case 28:
            case 30:
            case 32:
            case 34:
            case 36:
            case 38:
                return GameState.bowlingPlan[GameState.bowlingTeam][4];
        }
        return 0;
    }
    /**
     * Does not clear the screen first. The green bar is drawn at menuCursorY, so the row values
     * here and those in keyPressed must stay in step.
     */
    protected void paintPauseMenu(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0xC8FFFF);
        g.fillRect(78, 69, 48, 46);
        g.setColor(0x00FF00);
        g.fillRect(80,menuCursorY, 44, 10);
        g.setColor(0x0000FF);
        g.drawRect(78, 69, 48, 46);
        g.drawString("Continue", 81, 71, Graphics.TOP|Graphics.LEFT);
        // The Bowler row is hidden for a batting player, but its slot at 82 can still be
        // highlighted.
        if (GameState.playerTeam == GameState.bowlingTeam)
            g.drawString("Bowler", 81, 82, Graphics.TOP|Graphics.LEFT);
        g.drawString("Graph", 81, 93, Graphics.TOP|Graphics.LEFT);
        g.drawString("Back", 81, 104, Graphics.TOP|Graphics.LEFT);
    }
    /**
     * Each line is centred in a 128-pixel width; a 40-pixel name, for example, starts at (128 -
     * 40) / 2 - 1 = 43. The batting team is drawn at the top and the bowling team below, with
     * Continue over the right soft key that dismisses this screen.
     */
    protected void paintTeamsScreen(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(0x00FF00);
        g.drawRoundRect(0,0, 127, 116, 10, 10);
        g.setColor(0x0000FF);
        int x=(128 - f.stringWidth(GameState.teamNames[GameState.battingTeam]))/ 2 - 1;
        g.drawString(GameState.teamNames[GameState.battingTeam], x, 17,
          Graphics.TOP|Graphics.LEFT);
        g.drawString(" vs ", (128 - f.stringWidth(" vs "))/ 2 - 1, 50,
          Graphics.TOP|Graphics.LEFT);
        x=(128 - f.stringWidth(GameState.teamNames[GameState.bowlingTeam]))/2 - 1;
        g.drawString(GameState.teamNames[GameState.bowlingTeam], x, 83,
          Graphics.TOP|Graphics.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0);
        g.drawString("Continue", 85, 118, Graphics.TOP|Graphics.LEFT);
    }
    protected void paintMatch(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(0x0000FF);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // The green box marks the aggression row that the left and right keys will change.
        if (GameState.playerTeam ==GameState.battingTeam){
            g.setColor(0x00FF00);
            g.drawRoundRect(9,selectorY,60,11,2,2);
        }
        g.setColor(0x0000FF);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        int x=4;
        // Icons sit 21 pixels apart from x=4, so the six balls fall at 4, 25, 46, 67, 88 and 109.
        // A new over's array holds zeros, so balls not yet bowled show as dots.
        for (int i=0; i < 6; i++){
            switch(GameState.overBalls[i]){
                case(0):
                    g.drawImage(dotImage,x,7,Graphics.TOP|Graphics.LEFT);
                    break;
                case(1):
                    g.drawImage(runOneImage,x,7,
                      Graphics.TOP|Graphics.LEFT);
                    break;
                case(2):
                    g.drawImage(runTwoImage,x,7,
                      Graphics.TOP|Graphics.LEFT);
                    break;
                case(3):
                    g.drawImage(runThreeImage,x,7,
                      Graphics.TOP|Graphics.LEFT);
                    break;
                case(4):
                    g.drawImage(runFourImage,x,7,
                      Graphics.TOP|Graphics.LEFT);
                    break;
                case(5):
                    g.drawImage(runFiveImage,x,7,
                      Graphics.TOP|Graphics.LEFT);
                    break;
                case(6):
                    g.drawImage(runSixImage,x,7,
                      Graphics.TOP|Graphics.LEFT);
                    break;
                default:
                    g.drawImage(outImage, x, 7, Graphics.TOP|Graphics.LEFT);
                    break;
            }
            x += 21;
        }
        g.drawRoundRect(2, 4, 124, 19, 3, 3);
        g.drawRoundRect(2, 24, 124, 48, 3, 3);
        g.drawString(Integer.toString(GameState.batsmanStats[GameState.striker][0]), 80,
          26, Graphics.TOP|Graphics.LEFT);
        g.drawString("("+Integer.
          toString(GameState.batsmanStats[GameState.striker][1])+")", 101, 26,
          Graphics.TOP|Graphics.LEFT);
        // Names for the player's batting side go through lineup; other sides index playerNames by
        // batting position directly.
        if (GameState.playerTeam == GameState.battingTeam){
            g.drawString(GameState.playerNames[GameState.battingTeam][GameState.lineup[GameState.striker]],
              5, 26, Graphics.TOP|Graphics.LEFT);
            g.drawImage(leftArrowImage, 3, 36, Graphics.TOP | Graphics.LEFT);
            g.drawImage(leftArrowImage, 3, 60, Graphics.TOP | Graphics.LEFT);
            g.drawImage(rightArrowImage, 70, 36, Graphics.TOP | Graphics.LEFT);
            g.drawImage(rightArrowImage, 70, 60, Graphics.TOP | Graphics.LEFT);
            g.drawImage(cursorImage, 60, 116, Graphics.TOP | Graphics.LEFT);
        }else
            g.drawString(GameState.playerNames[GameState.battingTeam][GameState.striker], 5, 26,
              Graphics.TOP | Graphics.LEFT);
        // keyPressed and playOver only set values from 3 to 6; any other value falls to the
        // default label.
        switch(GameState.strikerAggression){
            case 3:
                g.drawString("defensive", 11, 37, Graphics.TOP | Graphics.LEFT);
                break;
            case 4:
                g.drawString("normal", 11, 37, Graphics.TOP | Graphics.LEFT);
                break;
            case 5:
                g.drawString("attacking", 11, 37, Graphics.TOP | Graphics.LEFT);
                break;
            case 6:
                g.drawString("aggressive", 11, 37, Graphics.TOP | Graphics.LEFT);
                break;
            default:
                g.drawString("aggressive", 11, 37, Graphics.TOP | Graphics.LEFT);
                break;
        }
        switch(GameState.nonStrikerAggression){
            case 3:
                g.drawString("defensive", 11, 61, Graphics.TOP | Graphics.LEFT);
                break;
            case 4:
                g.drawString("normal", 11, 61, Graphics.TOP | Graphics.LEFT);
                break;
            case 5:
                g.drawString("attacking", 11, 61, Graphics.TOP | Graphics.LEFT);
                break;
            case 6:
                g.drawString("aggressive", 11, 61, Graphics.TOP | Graphics.LEFT);
                break;
            default:
                g.drawString("aggressive", 11, 61, Graphics.TOP | Graphics.LEFT);
                break;
        }
        if (GameState.playerTeam == GameState.battingTeam){
            g.drawString(GameState.playerNames[GameState.battingTeam][GameState.lineup[GameState.nonStriker]],5,50, Graphics.TOP | Graphics.LEFT);
        }else
            g.drawString(GameState.playerNames[GameState.battingTeam][GameState.nonStriker],5,50, Graphics.TOP | Graphics.LEFT);
        g.drawString(Integer.toString(GameState.batsmanStats[GameState.nonStriker][0]), 80,
          50, Graphics.TOP|Graphics.LEFT);
        g.drawString("("+Integer.
          toString(GameState.batsmanStats[GameState.nonStriker][1])+")", 101, 50,
          Graphics.TOP|Graphics.LEFT);
        // Shows the over number, then runs - wickets, then balls bowled in brackets.
        g.drawString("Over-"+Integer.toString(GameState.over)+" "+
          (Integer.toString(GameState.runs)+" - "+Integer.
          toString(GameState.wickets))+" "+"("+Integer.
          toString(GameState.ballsBowled)+")", 5, 75, Graphics.TOP|Graphics.LEFT);
        // For a bowling player the figures are those of lastBowler, which after paint's swap is
        // the bowler of the over just played; the sentinel 99 fails the range test, so nothing is
        // drawn before the first over. The figures are overs (balls / 6), runs conceded and
        // wickets.
        if (GameState.playerTeam == GameState.bowlingTeam){
            if ((GameState.lastBowler >= 0) && (GameState.lastBowler < 11))
                g.drawString(GameState.playerNames[GameState.bowlingTeam][GameState.lineup[GameState.lastBowler]]
                  +" "+ Integer.toString(GameState.bowlerStats[GameState.lastBowler][3] / 6)+" "+
                  Integer.toString(GameState.bowlerStats[GameState.lastBowler][2])+" "+Integer.
                  toString(GameState.bowlerStats[GameState.lastBowler][4]), 5, 88,
                  Graphics.TOP|Graphics.LEFT);
        }else if ((GameState.bowler > 0) && (GameState.bowler < 11))
                g.drawString(GameState.playerNames[GameState.bowlingTeam][GameState.bowler] +" "+
                  Integer.toString(GameState.bowlerStats[GameState.bowler][3] / 6)+" "+
                  Integer.toString(GameState.bowlerStats[GameState.bowler][2])+" "+
                  Integer.toString(GameState.bowlerStats[GameState.bowler][4]), 5, 88,
                  Graphics.TOP|Graphics.LEFT);
        // Shown as target + 1, because the chase is won only when runs exceed target.
        if (GameState.target != 999)
            g.drawString("Target :"+Integer.toString(GameState.target + 1),
              5, 101, Graphics.TOP|Graphics.LEFT);
              g.setColor(0x0000FF);
              // Labels for the left soft key, which bowls an over, and the right soft key, which
              // opens the pause menu.
              g.drawString("BOWL", 2, 118, Graphics.TOP|Graphics.LEFT);
              g.drawString("MENU", 98, 118, Graphics.TOP|Graphics.LEFT);
    }
    /**
     * Fixtures 0 to 41 are group matches, 42 to 50 are the Super Six, and 51 upward are the
     * knockouts. The result is recorded before the next stage is built, so fixture 41's points are
     * in place for buildSuperSix and fixture 50's for setSemiFinals.
     */
    protected void advanceMatch(){
        if (GameState.currentFixture < 42)
            recordMatchStats();
        else if (GameState.currentFixture > 50)
            recordSemiFinal();
        else
            recordSuperSixStats();
        if (GameState.currentFixture == 41)
            buildSuperSix();
        if (GameState.currentFixture == 50)
            setSemiFinals();
        // Clearing matchInProgress lets the next MatchCanvas set up the following fixture.
        GameState.matchInProgress=false;
        GameState.currentFixture++;
        
    }
    /**
     * runRateDifference is the run-rate difference x100, roughly positive when the side batting
     * first scored faster. totalOvers is taken as 50 when the chasing side is all out or falls
     * short. For example, target 240 and 200 runs in 40 overs give 100 * 239 / 50 - 100 * 200 / 40
     * = 478 - 500 = -22.
     */
    protected void recordMatchStats(){
        int runRateDifference;
        if (GameState.wickets == 10)
            totalOvers=50;
        if (GameState.target > GameState.runs)
            totalOvers=50;
        runRateDifference=(100*(GameState.target-1)/50)-(100*GameState.runs/totalOvers);
        GameState.fixtures[GameState.currentFixture][5]=runRateDifference;
        // Table columns are 0 team, 1 played, 2 won, 3 lost, 4 tied, 5 summed difference and 6
        // points (4 for a win, 2 for a tie). The batting side here is the one that batted second.
        // fixtures column 3 holds the points of the side in column 1 and column 4 those of the
        // side in column 2; column 5 is runRateDifference from column 1's view.
        for (int i=0; i<7; i++){
            // The chasing side wins only by passing target; equal scores are a tie, and fewer runs
            // are a loss. A loss adds no points and writes nothing to the fixture's points column.
            if (GameState.groupOne[i][0]==GameState.battingTeam){
                GameState.groupOne[i][1]++;
                GameState.groupOne[i][5]+=(-1*runRateDifference);
                if (GameState.runs>GameState.target){
                    GameState.groupOne[i][2]++;
                    GameState.groupOne[i][6]+=4;
                    GameState.fixtures[GameState.currentFixture][4]=4;
            }
            if (GameState.runs==GameState.target){
                GameState.groupOne[i][4]++;
                GameState.groupOne[i][6]+=2;
                GameState.fixtures[GameState.currentFixture][4]=2;
            }
            if (GameState.runs<GameState.target)
                GameState.groupOne[i][3]++;
            }
            if (GameState.groupOne[i][0]==GameState.bowlingTeam){
                GameState.groupOne[i][1]++;
                GameState.groupOne[i][5]+=runRateDifference;
                if (GameState.runs<GameState.target){
                    GameState.groupOne[i][2]++;
                    GameState.groupOne[i][6]+=4;
                    GameState.fixtures[GameState.currentFixture][3]=4;
            }
            if (GameState.runs==GameState.target){
                GameState.groupOne[i][4]++;
                GameState.groupOne[i][6]+=2;
                GameState.fixtures[GameState.currentFixture][3]=2;
            }
            if (GameState.runs>GameState.target)
                GameState.groupOne[i][3]++;
            }
        }
        // Repeats the same update for groupTwo; a side found in neither table changes nothing.
        for (int i=0; i<7; i++){
            if (GameState.groupTwo[i][0]==GameState.battingTeam){
                GameState.groupTwo[i][1]++;
                GameState.groupTwo[i][5]+=(-1*runRateDifference);
                if (GameState.runs>GameState.target){
                    GameState.groupTwo[i][2]++;
                    GameState.groupTwo[i][6]+=4;
                    GameState.fixtures[GameState.currentFixture][4]=4;
                }
                if (GameState.runs==GameState.target){
                    GameState.groupTwo[i][4]++;
                    GameState.groupTwo[i][6]+=2;
                    GameState.fixtures[GameState.currentFixture][4]=2;
                }
                if (GameState.runs<GameState.target)
                    GameState.groupTwo[i][3]++;
            }
            if (GameState.groupTwo[i][0]==GameState.bowlingTeam){
                GameState.groupTwo[i][1]++;
                GameState.groupTwo[i][5]+=runRateDifference;
                if (GameState.runs<GameState.target){
                    GameState.groupTwo[i][2]++;
                    GameState.groupTwo[i][6]+=4;
                    GameState.fixtures[GameState.currentFixture][3]=4;
                }
                if (GameState.runs==GameState.target){
                    GameState.groupTwo[i][4]++;
                    GameState.groupTwo[i][6]+=2;
                    GameState.fixtures[GameState.currentFixture][3]=2;
                }
                if (GameState.runs>GameState.target)
                    GameState.groupTwo[i][3]++;
            }
        }
    }
    /**
     * The top three of each group meet the top three of the other group in fixtures 42 to 50, so
     * each side plays three matches. Each superSixTable row starts at 2 played. It carries over
     * points, wins, ties, losses and run difference from group fixtures 0 to 41 whose opponent is
     * also in the table; a points value of 0 counts as a loss.
     */
    protected void buildSuperSix(){
        // After sorting, rows 0 to 2 of each group are its qualifiers. Fixtures 42 to 50 pair
        // every group-one qualifier once with every group-two qualifier.
        GameState.sortTable(GameState.groupOne);
        GameState.sortTable(GameState.groupTwo);
        GameState.fixtures[42][1]=GameState.groupOne[0][0];
        GameState.fixtures[42][2]=GameState.groupTwo[0][0];
        GameState.fixtures[43][1]=GameState.groupOne[1][0];
        GameState.fixtures[43][2]=GameState.groupTwo[1][0];
        GameState.fixtures[44][1]=GameState.groupOne[2][0];
        GameState.fixtures[44][2]=GameState.groupTwo[2][0];
        GameState.fixtures[45][1]=GameState.groupOne[1][0];
        GameState.fixtures[45][2]=GameState.groupTwo[0][0];
        GameState.fixtures[46][1]=GameState.groupOne[0][0];
        GameState.fixtures[46][2]=GameState.groupTwo[2][0];
        GameState.fixtures[47][1]=GameState.groupOne[2][0];
        GameState.fixtures[47][2]=GameState.groupTwo[1][0];
        GameState.fixtures[48][1]=GameState.groupOne[1][0];
        GameState.fixtures[48][2]=GameState.groupTwo[2][0];
        GameState.fixtures[49][1]=GameState.groupOne[2][0];
        GameState.fixtures[49][2]=GameState.groupTwo[0][0];
        GameState.fixtures[50][1]=GameState.groupOne[0][0];
        GameState.fixtures[50][2]=GameState.groupTwo[1][0];
        // Table rows alternate groups by group position: even rows come from groupOne and odd rows
        // from groupTwo.
        GameState.superSixTable[0][0]=GameState.groupOne[0][0];
        GameState.superSixTable[1][0]=GameState.groupTwo[0][0];
        GameState.superSixTable[2][0]=GameState.groupOne[1][0];
        GameState.superSixTable[3][0]=GameState.groupTwo[1][0];
        GameState.superSixTable[4][0]=GameState.groupOne[2][0];
        GameState.superSixTable[5][0]=GameState.groupTwo[2][0];
        for (int i=0; i<6; i++){
            GameState.superSixTable[i][1]=2;
            for (int l=0; l < 42; l++){
                // A group fixture counts only when the other side also qualified. When this side
                // is in column 1, isInSuperSix checks column 2 and the run difference is added;
                // when it is in column 2, the difference is subtracted.
                if ((GameState.superSixTable[i][0]==GameState.fixtures[l][1])
                  && isInSuperSix(l, 2)){
                    GameState.superSixTable[i][6]+=GameState.fixtures[l][3];
                    GameState.superSixTable[i][5]+= GameState.fixtures[l][5];
                    if (GameState.fixtures[l][3]==4)
                        GameState.superSixTable[i][2]++;
                    if (GameState.fixtures[l][3]==2)
                        GameState.superSixTable[i][4]++;
                    if (GameState.fixtures[l][3]==0)
                        GameState.superSixTable[i][3]++;
                }
                if ((GameState.superSixTable[i][0]==GameState.fixtures[l][2])
                  && isInSuperSix(l, 1)){
                    GameState.superSixTable[i][6]+= GameState.fixtures[l][4];
                    GameState.superSixTable[i][5]-=GameState.fixtures[l][5];
                    if (GameState.fixtures[l][4]==4)
                        GameState.superSixTable[i][2]++;
                    if (GameState.fixtures[l][4]==2)
                        GameState.superSixTable[i][4]++;
                    if (GameState.fixtures[l][4]==0)
                        GameState.superSixTable[i][3]++;
                }
            }
        }
    }
    /**
     * Tells whether the team in column n of fixture l holds one of the six rows of superSixTable.
     */
    protected boolean isInSuperSix(int l, int n){
        for (int i=0; i<6; i++)
            if (GameState.superSixTable[i][0]==GameState.fixtures[l][n]){
                return true;
            }
        return false;
    }
    protected void recordSuperSixStats(){
        // As in recordMatchStats, a chasing side that is all out is taken to have faced 50 overs.
        if (GameState.wickets == 10)
            totalOvers=50;
        // Example: target 240 and 241 runs in 45 overs give 100 * 240 / 50 - 24100 / 45 = 480 -
        // 535 = -55, so the chasing side gains 55 in column 5 and the other side loses 55.
        int runRateDifference=(100*GameState.target/50)-(100*GameState.runs/totalOvers);
        // Wins, ties and losses follow the same rule as the group stage, measured against target.
        for (int i=0; i<6; i++){
            if (GameState.superSixTable[i][0]==GameState.battingTeam){
                GameState.superSixTable[i][1]++;
                GameState.superSixTable[i][5]+=(-1*runRateDifference);
                if (GameState.runs>GameState.target){
                    GameState.superSixTable[i][2]++;
                    GameState.superSixTable[i][6]+=4;
                    GameState.fixtures[GameState.currentFixture][4]=4;
                }
                if (GameState.runs==GameState.target){
                    GameState.superSixTable[i][4]++;
                    GameState.superSixTable[i][6]+=2;
                    GameState.fixtures[GameState.currentFixture][4]=2;
                }
                if (GameState.runs<GameState.target)
                    GameState.superSixTable[i][3]++;
            }
            if (GameState.superSixTable[i][0]==GameState.bowlingTeam){
                GameState.superSixTable[i][1]++;
                GameState.superSixTable[i][5]+=runRateDifference;
                if (GameState.runs<GameState.target){
                    GameState.superSixTable[i][2]++;
                    GameState.superSixTable[i][6]+=4;
                    GameState.fixtures[GameState.currentFixture][3]=4;
                }
                if (GameState.runs==GameState.target){
                    GameState.superSixTable[i][4]++;
                    GameState.superSixTable[i][6]+=2;
                    GameState.fixtures[GameState.currentFixture][3]=2;
                }
                if (GameState.runs>GameState.target)
                    GameState.superSixTable[i][3]++;
            }
        }
    }
    /**
     * After the Super Six table is sorted, first meets fourth in fixture 51 and second meets third
     * in fixture 52.
     */
    protected void setSemiFinals(){
        GameState.sortTable(GameState.superSixTable);
        GameState.fixtures[51][1]=GameState.superSixTable[0][0];
        GameState.fixtures[51][2]=GameState.superSixTable[3][0];
        GameState.fixtures[52][1]=GameState.superSixTable[1][0];
        GameState.fixtures[52][2]=GameState.superSixTable[2][0];
    }
    /**
     * Puts the winner of fixture 51 into column 1 and the winner of fixture 52 into column 2 of
     * fixture 53. A tie sends through the side that batted first, which is the bowling team of the
     * second innings; for any other fixture nothing is written.
     */
    protected void recordSemiFinal(){
        if (GameState.currentFixture == 51){
            if (GameState.runs>GameState.target)
                GameState.fixtures[53][1]=GameState.battingTeam;
            if (GameState.runs==GameState.target)
                GameState.fixtures[53][1]=GameState.bowlingTeam;
            if (GameState.runs<GameState.target)
                GameState.fixtures[53][1]=GameState.bowlingTeam;
        }
        if (GameState.currentFixture == 52){
         if (GameState.runs>GameState.target)
                GameState.fixtures[53][2]=GameState.battingTeam;
            if (GameState.runs==GameState.target)
                GameState.fixtures[53][2]=GameState.bowlingTeam;
            if (GameState.runs<GameState.target)
                GameState.fixtures[53][2]=GameState.bowlingTeam;
        }
    }
}
