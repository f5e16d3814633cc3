import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen scorecard that shows either the batting or the bowling card; up/down switches
 * between them and the right soft key leaves.
 */
public class ScoreCanvas extends FullCanvas {
	private GameMIDlet midlet = null;
	private MatchCanvas menuScreen = null;
	private MatchInfoCanvas gameScreen = null;	
	private int width,height;
	private Image cursorImage;
	private boolean battingView;	// view batting or bowling scorecard
	
	public ScoreCanvas(GameMIDlet _midlet,MatchCanvas _menuScreen,MatchInfoCanvas _gameScreen) {
		midlet = _midlet;
		menuScreen = _menuScreen;
		gameScreen = _gameScreen;
		// The size is read once here; paint fills and lays out using these cached values.
		width = getWidth();
		height = getHeight();
		battingView = true;
		try {
			cursorImage = Image.createImage("/cursor.png");
		} catch(Exception e) {e.printStackTrace();}
	}
	
	protected void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0,0,width,height);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		if(battingView) {
			drawBattingScorecard(g);
		} else {
			drawBowlingScorecard(g);
		}		
		g.setColor(0x000000);
		// Back label and cursor sit at fixed pixel positions, not derived from width or height.
		g.drawString("Back", 102, 118, Graphics.LEFT | Graphics.TOP);
		g.drawImage(cursorImage, 60, 116, Graphics.LEFT | Graphics.TOP);
	}
	
	protected void keyPressed(int keyCode) {
		// right soft key
		if(keyCode == KEY_SOFTKEY2) {
			// The flag is cleared before choosing the next screen, so a later visit shows this
			// card without the result lines.
			if(GameState.secondInnings) {
				GameState.secondInnings = false;
				// Only fixture 54 goes to the winner screen; any other finished phase returns to the
				// match screen.
				if(GameState.currentFixture == 54) {
					if(GameState.runs > GameState.target) // batting team wins
						GameState.championIndex = GameState.battingTeam;
					if(GameState.runs == GameState.target) // draw
						GameState.championIndex = 99;
					if(GameState.runs < GameState.target) // bowling team wins
						GameState.championIndex = GameState.bowlingTeam;
					midlet.showScreen(new WinnerCanvas(midlet));
				} else
					midlet.showScreen(gameScreen);
			}
			else					
				midlet.showScreen(menuScreen);			
		// up or down key switches between the scorecards
		} else if(keyCode == KEY_UP_ARROW || keyCode == KEY_DOWN_ARROW) {
			if(battingView) battingView = false;
			else battingView = true;
			repaint();
		}
	}
	
	protected void drawBattingScorecard(Graphics g) {
		g.setColor(0xff);
		// lists players and their batting statistics
		// displays batting team name, total score and wickets
		int fontHeight = g.getFont().getHeight();	
		int startY = 0;	// start position 0, row is added later
		for(int i = 0;i < 11;i++) {
			// The name may go through lineup, but the stats row is always i, so batsmanStats
			// rows follow display position.
			if(GameState.playerTeam == GameState.battingTeam)
				g.drawString(GameState.playerNames[GameState.battingTeam][GameState.lineup[i]],2, startY, Graphics.LEFT|Graphics.TOP);
			else
				g.drawString(GameState.playerNames[GameState.battingTeam][i],2, startY, Graphics.LEFT|Graphics.TOP);
			// is player not out
			if(GameState.batsmanStats[i][5] == 0 && GameState.batsmanStats[i][1] > 0) {
				g.drawString("*", width-58, startY, Graphics.LEFT|Graphics.TOP);
			}
			if(GameState.batsmanStats[i][1] > 0) {
				// runs scored
				g.drawString(" " + Integer.toString(GameState.batsmanStats[i][0]), width-52, startY, Graphics.LEFT|Graphics.TOP);
				// balls
				g.drawString(" (" + Integer.toString(GameState.batsmanStats[i][1]) +")", width-30, startY, Graphics.LEFT|Graphics.TOP);
			}
			// make a new row by moving y axis position by the font's height
			startY += fontHeight;
		}
		// print total score and wickets
		g.drawString(GameState.teamNames[GameState.battingTeam] + " " + Integer.toString(GameState.runs) + " - " + Integer.toString(GameState.wickets), 2, startY+3, Graphics.LEFT|Graphics.TOP);
	}
	
	protected void drawBowlingScorecard(Graphics g) {
		g.setColor(0xff);
		// displays the bowling team name
		// lists bowlers and their bowling statistics
		// displays total score and wickets
		int fontHeight = g.getFont().getHeight();
		int startY = 1;
		// bowling team name
		g.drawString(GameState.teamNames[GameState.bowlingTeam], 2, startY, Graphics.LEFT|Graphics.TOP);
		startY += fontHeight + 2;	// new row
		for(int i = 0;i < 11;i++) {
			// Only players who bowled at least one ball get a row, and startY advances only for
			// them, so the list has no gaps.
			if(GameState.bowlerStats[i][3] > 0) {
				if(GameState.playerTeam == GameState.bowlingTeam)
					g.drawString(GameState.playerNames[GameState.bowlingTeam][GameState.lineup[i]],2, startY, Graphics.LEFT|Graphics.TOP);
				else
					g.drawString(GameState.playerNames[GameState.bowlingTeam][i],2, startY, Graphics.LEFT|Graphics.TOP);		
				// Overs are whole overs from balls, e.g. 14 balls gives 2; under six balls the raw
				// ball count is shown instead, e.g. 4 balls gives 4 rather than 0.
				int o = GameState.bowlerStats[i][3] / 6;
				if(o == 0) o = GameState.bowlerStats[i][3];
				// overs bowled
				g.drawString(Integer.toString(o), width-50, startY, Graphics.LEFT|Graphics.TOP);
				// runs given
				g.drawString(Integer.toString(GameState.bowlerStats[i][2]), width-30, startY, Graphics.LEFT|Graphics.TOP);
				// wickets taken
				g.drawString("-"+Integer.toString(GameState.bowlerStats[i][4]), width-13, startY, Graphics.LEFT|Graphics.TOP);
				startY += fontHeight;	// new row
			}
		}			
		// print total score and wickets
		g.drawString(GameState.teamNames[GameState.battingTeam] + " " + Integer.toString(GameState.runs) + " - " + Integer.toString(GameState.wickets), 2, startY+2, Graphics.LEFT|Graphics.TOP);
		// print winner if match finished
		if(GameState.secondInnings) {
			// An equal score is checked first so it never reaches the win branches.
			if(GameState.target == GameState.runs) { // draw
				g.drawString("Match Drawn", 2, 107, Graphics.LEFT|Graphics.TOP);		
			} else {
				if(GameState.runs > GameState.target) { // batting team wins
					g.drawString(GameState.teamNames[GameState.battingTeam]+" Won", 2, 96, Graphics.LEFT|Graphics.TOP);
					// The margin is the wickets left out of ten, e.g. 3 down gives "with 7
					// Wickets".
					g.drawString("with " + Integer.toString(10-GameState.wickets) + " Wickets", 2, 107, Graphics.LEFT|Graphics.TOP);
				} else { // bowling team wins
					g.drawString(GameState.teamNames[GameState.bowlingTeam]+" Won", 2, 96, Graphics.LEFT|Graphics.TOP);
					// The margin is the run shortfall, e.g. 250 against 231 gives "with 19 Runs".
					g.drawString("with "+Integer.toString(GameState.target-GameState.runs) + " Runs", 2, 107, Graphics.LEFT|Graphics.TOP);
				}
			}
		}
	}
	
}
