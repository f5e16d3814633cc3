/*
 * Tournament tests: most play through the menus, the match info screen, the toss, the squad and
 * bowler pickers, the match and its scorecards with Phone's keys, then check GameState's statics;
 * a few set those fields directly and call MatchCanvas's stage methods to check table sums, Super
 * Six carry-over and the knockout pairings. newGame, button, indiaWithEleven and ownMatch build
 * each other in that order, ending with India in game 1 batting or bowling as asked. The state is
 * shared with MenuTest, so tests that call stage methods reset GameState first or set every field
 * they read.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tournament, played through the phone's keys, and the rules it rests on.
 */
public class TournamentTest {
    /**
     * The match info screen's buttonX values for its three buttons.
     */
    static final int TABLE = 4, TEAM = 45, PLAY = 86;

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    // New Game from a fresh main menu, then the team in row `row` of the list (0 is No Team)
    static void newGame(int row) throws Exception {
        Phone.menu();
        Phone.choose("New Game");
        for (int i = 0; i < row; i++)
            Phone.press(Phone.DOWN);
        Phone.press(Phone.SOFT1);
    }

    // Moves the match screen's highlight to TABLE, TEAM or PLAY and selects it
    static void button(int x) throws Exception {
        // RIGHT moves the highlight until buttonX reaches x; an x the screen never shows would
        // loop for ever.
        while (((Integer) Phone.field(Phone.screen(), "buttonX")).intValue() != x)
            Phone.press(Phone.RIGHT);
        Phone.press(Phone.SOFT1);
    }

    // India, in the first fixture, with its players 0 to 10 picked on the squad screen
    static void indiaWithEleven() throws Exception {
        newGame(2);
        button(TEAM);
        // The two SOFT1s and each DOWN, SOFT1, DOWN, SOFT1 put player i into slot i, giving the 0
        // to 10 line-up squadNeedsElevenToPlay checks.
        Phone.press(Phone.SOFT1, Phone.SOFT1);
        for (int i = 1; i < 11; i++)
            Phone.press(Phone.DOWN, Phone.SOFT1, Phone.DOWN, Phone.SOFT1);
        Phone.press(Phone.SOFT2);
    }

    // Tosses until India bats first (bat) or bowls first, and stops on the teams screen
    static void ownMatch(boolean bat) throws Exception {
        indiaWithEleven();
        // The toss is random, so up to 40 are tried before failing.
        for (int i = 0; i < 40; i++) {
            button(PLAY);
            Phone.press(Phone.SOFT1);
            // showBatBowl is set only when India has won the toss and must choose; RIGHT moves the
            // choice to bowl. A lost toss just continues.
            if (((Boolean) Phone.field(Phone.screen(), "showBatBowl")).booleanValue() && !bat)
                Phone.press(Phone.RIGHT);
            Phone.press(Phone.SOFT1);
            if ((GameState.battingTeam == GameState.playerTeam) == bat)
                return;
            // Into the match, then Back from the pause menu, to toss again
            Phone.press(Phone.SOFT2, Phone.SOFT1, Phone.SOFT2, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SOFT2);
            GameState.matchInProgress = false;
        }
        fail("the toss never gave India the side it wanted");
    }

    static void is(Class screen) {
        assertEquals(screen, Phone.screen().getClass());
    }

    @Test
    public void pickTeamScrollsToAnySide() throws Exception {
        newGame(14);
        is(MatchInfoCanvas.class);
        assertEquals(13, GameState.playerTeam);
        newGame(0);
        assertEquals(-1, GameState.playerTeam);
    }

    @Test
    public void matchScreenShowsFixtureAndBrowsesGames() throws Exception {
        newGame(2);
        String shown = Phone.text(Phone.screen());
        assertTrue(shown, shown.contains("India\nVS\nNetherlands") && shown.contains("Game 1"));
        Phone.press(Phone.DOWN);
        assertTrue(Phone.text(Phone.screen()).contains("Game 2\nIndia\nVS\nNetherlands\nEngland"));
        Phone.press(Phone.SOFT2);
        assertEquals("Resume", Phone.entries()[0]);
    }

    @Test
    public void squadNeedsElevenToPlay() throws Exception {
        newGame(2);
        button(PLAY);
        is(MatchInfoCanvas.class);
        button(TEAM);
        is(GameCanvas.class);
        // Ratings are shown divided by 10 in integer maths: India's player 0 bats 350 x 110 / 100
        // = 385, shown as 38.
        assertTrue(Phone.text(Phone.screen()).contains(GameState.playerNames[1][0] + "\n" + GameState.playerRatings[1][0][0] / 10));
        indiaWithEleven();
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, GameState.lineup);
        button(TEAM);
        // Player 11 takes slot 0, then slot 0 is emptied: no Continue, and it stays
        for (int i = 0; i < 11; i++)
            Phone.press(Phone.DOWN);
        Phone.press(Phone.SOFT1, Phone.SOFT1);
        assertEquals(11, GameState.lineup[0]);
        Phone.press(Phone.LEFT, Phone.SOFT1, Phone.SOFT2);
        assertEquals(99, GameState.lineup[0]);
        is(GameCanvas.class);
        assertFalse(Phone.text(Phone.screen()).contains("Continue"));
    }

    @Test
    public void tossWinnerChoosesWhoBats() throws Exception {
        indiaWithEleven();
        Displayable info = Phone.screen();
        int won = 0, lost = 0;
        // Loops until India has won the toss twice, to take bat then bowl, and lost it once, with
        // 60 tosses at most.
        for (int i = 0; i < 60 && (won < 2 || lost < 1); i++) {
            button(PLAY);
            CoinTossCanvas toss = (CoinTossCanvas) Phone.screen();
            // The player's side is tails, so the other side's choice is shown under its name
            assertEquals(GameState.playerTeam, ((Integer) Phone.field(toss, "tailsTeam")).intValue());
            Phone.press(Phone.SOFT1);
            if (((Boolean) Phone.field(toss, "showBatBowl")).booleanValue()) {
                // On the second win (won is 1) RIGHT picks bowl, so India must end up as
                // bowlingTeam.
                if (won == 1)
                    Phone.press(Phone.RIGHT);
                Phone.press(Phone.SOFT1);
                assertEquals(GameState.playerTeam, won == 1 ? GameState.bowlingTeam : GameState.battingTeam);
                won++;
            }
            else {
                assertTrue(((Boolean) Phone.field(toss, "resultShown")).booleanValue());
                // The other side's choice stays on the screen when it is drawn again
                Phone.press(Phone.LEFT);
                int other = ((Integer) Phone.field(toss, "headsTeam")).intValue();
                // Whether the other side is shown choosing bat or bowl follows from its being
                // fixture 0's column 1 side.
                assertEquals(GameState.teamNames[other] + (GameState.fixtures[0][1] == other ? " select to bat"
                    : " select to bowl") + "\nContinue\n", Phone.text(toss));
                Phone.press(Phone.SOFT1);
                lost++;
            }
            is(MatchCanvas.class);
            // The match is dropped and the saved info screen shown again, ready for the next toss.
            GameState.matchInProgress = false;
            Phone.midlet().showScreen(info);
            Phone.settle();
        }
        assertTrue(won >= 2 && lost >= 1);
    }

    @Test
    public void battingAggressionIsSetPerBatsman() throws Exception {
        ownMatch(true);
        // Keys on the match screen set the two batsmen apart, the striker from 5 to 6 and the
        // non-striker from 5 to 4.
        Phone.press(Phone.SOFT2, Phone.RIGHT, Phone.DOWN, Phone.LEFT);
        assertEquals(6, GameState.strikerAggression);
        assertEquals(4, GameState.nonStrikerAggression);
        assertTrue(Phone.text(Phone.screen()).contains("aggressive\nnormal\n"));
        Phone.press(Phone.SOFT1);
        // One SOFT1 plays a whole over: six balls.
        assertEquals(6, GameState.ballsBowled);
        assertTrue(Phone.text(Phone.screen()).contains("Over-1 " + GameState.runs + " - "));
    }

    @Test
    public void theOverIsPlayedWithTheStrikersAggression() throws Exception {
        ownMatch(true);
        Phone.press(Phone.SOFT2);
        int[] runs = new int[2];
        for (int level = 0; level < 2; level++)
            for (int i = 0; i < 60; i++) {
                // The last ball left the other setting behind
                GameState.aggression = level == 0 ? 6 : 3;
                GameState.strikerAggression = GameState.nonStrikerAggression = level == 0 ? 3 : 6;
                GameState.runs = GameState.over = GameState.wickets = GameState.striker = 0;
                GameState.nonStriker = 1;
                Phone.press(Phone.SOFT1);
                runs[level] += GameState.runs;
            }
        // Aggressive overs must bring over half as many runs again as defensive ones: 100
        // defensive needs more than 150.
        assertTrue(runs[0] + " defensive, " + runs[1] + " aggressive", runs[1] > runs[0] * 3 / 2);
    }

    @Test
    public void bowlerRules() throws Exception {
        ownMatch(false);
        Phone.press(Phone.SOFT2);
        is(BowlerSelectCanvas.class);
        // Player 10 bowls 250 x 90 / 100 = 225 for India, shown as 22.
        assertTrue(Phone.text(Phone.screen()).contains(GameState.playerNames[1][10] + "\nAvg= 22"));
        Phone.press(Phone.SOFT1);
        assertEquals(10, GameState.bowler);
        Phone.press(Phone.SOFT1);
        assertEquals(6, GameState.bowlerStats[10][3]);
        // Nobody set: BOWL asks, and who bowled the last over cannot be picked
        Phone.press(Phone.SOFT1);
        is(BowlerSelectCanvas.class);
        Phone.press(Phone.SOFT1);
        is(BowlerSelectCanvas.class);
        // Player 10 bowled the last over, so SOFT1 on him keeps the picker open; UP moves to
        // player 9.
        Phone.press(Phone.UP, Phone.SOFT1);
        assertEquals(9, GameState.bowler);
        Phone.press(Phone.SOFT1);
        assertEquals(6, GameState.bowlerStats[9][3]);
        // Ten overs: he must be changed, and cannot be picked
        assertEquals(10, GameState.bowler);
        // 60 balls is ten overs, the limit each bowler has.
        GameState.bowlerStats[10][3] = 60;
        Phone.press(Phone.SOFT1);
        is(BowlerSelectCanvas.class);
        Phone.press(Phone.DOWN, Phone.SOFT1);
        is(BowlerSelectCanvas.class);
        Phone.press(Phone.UP, Phone.UP, Phone.SOFT1);
        assertEquals(8, GameState.bowler);
        // The pause menu's Bowler row
        Phone.press(Phone.SOFT2, Phone.DOWN, Phone.SOFT2);
        is(BowlerSelectCanvas.class);
    }

    @Test
    public void scorecardsAfterEachInnings() throws Exception {
        ownMatch(true);
        Phone.press(Phone.SOFT2);
        // Over 49 is the fiftieth, the last of the innings, so the next SOFT1 ends it.
        GameState.over = 49;
        Phone.press(Phone.SOFT1);
        is(ScoreCanvas.class);
        int first = GameState.runs;
        assertTrue(Phone.text(Phone.screen()).contains("India " + first + " - " + GameState.wickets));
        Phone.press(Phone.DOWN);
        assertFalse(Phone.text(Phone.screen()).contains("Won"));
        Phone.press(Phone.SOFT2);
        is(MatchCanvas.class);
        // The chase's target is the first innings' total, and the other side of game 1, 6, now
        // bats.
        assertEquals(first, GameState.target);
        assertEquals(6, GameState.battingTeam);
        GameState.over = 49;
        Phone.press(Phone.SOFT1, Phone.SOFT1, Phone.SOFT1);
        is(ScoreCanvas.class);
        Phone.press(Phone.DOWN);
        String card = Phone.text(Phone.screen());
        // The chasing side wins by the wickets it has left, the defending side by the runs it was
        // ahead; equal totals read Match Drawn. A 180 chase of 200 reads India Won with 20 Runs.
        String margin = GameState.runs > first ? "Netherlands Won\nwith " + (10 - GameState.wickets) + " Wickets"
            : GameState.runs < first ? "India Won\nwith " + (first - GameState.runs) + " Runs" : "Match Drawn";
        assertTrue(card, card.contains(margin));
        Phone.press(Phone.SOFT2);
        is(MatchInfoCanvas.class);
        assertEquals(1, GameState.currentFixture);
        assertTrue(Phone.text(Phone.screen()).contains("India\n" + first + " - "));
    }

    @Test
    public void graphsScaleToTheHighestTotal() throws Exception {
        ownMatch(true);
        Phone.press(Phone.SOFT2);
        // Up to ten overs until any run is scored, so the graphs have a total above zero to scale
        // to.
        for (int i = 0; i < 10 && GameState.runs == 0; i++)
            Phone.press(Phone.SOFT1);
        Phone.press(Phone.SOFT2, Phone.DOWN, Phone.DOWN, Phone.SOFT2);
        is(StatsCanvas.class);
        Phone.Text worm = Phone.draw(Phone.screen());
        assertTrue(worm.all.toString().contains("Runrate Worm"));
        // One drawLine per over played, plus one.
        assertEquals(GameState.over + 1, worm.lines);
        assertTrue("top " + worm.top, worm.top >= 37 && worm.top <= 41);
        Phone.press(Phone.SOFT1);
        Phone.Text bars = Phone.draw(Phone.screen());
        assertTrue(bars.all.toString().contains("Over Manhatten"));
        // Each run is two pixels above the bars' baseline at 113: an over of 7 runs reaches 113 -
        // 14 = 99.
        assertEquals(113 - 2 * GameState.firstInningsOverRuns[GameState.over - 1], bars.top);
        Phone.press(Phone.SOFT2);
        is(MatchCanvas.class);
    }

    @Test
    public void pauseMenuContinuesAndBackKeepsTheMatch() throws Exception {
        ownMatch(true);
        Phone.press(Phone.SOFT2, Phone.SOFT1);
        int runs = GameState.runs;
        // SOFT2 opens the pause menu and a second SOFT2 on its first row continues the match,
        // closing it.
        Phone.press(Phone.SOFT2, Phone.SOFT2);
        assertEquals(Boolean.FALSE, Phone.field(Phone.screen(), "showingPauseMenu"));
        Phone.press(Phone.SOFT2, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SOFT2);
        is(MatchInfoCanvas.class);
        button(PLAY);
        is(MatchCanvas.class);
        assertEquals(1, GameState.over);
        assertEquals(runs, GameState.runs);
        Phone.press(Phone.SOFT1);
        assertEquals(2, GameState.over);
    }

    @Test
    public void otherSidesMatchIsPlayedOnce() throws Exception {
        // England (2) is not in game 1, so PLAY plays that game for both computer sides and goes
        // straight to its scorecard.
        newGame(3);   // England, not in game 1
        button(PLAY);
        is(ScoreCanvas.class);
        Phone.press(Phone.SOFT2);
        is(ScoreCanvas.class);
        Phone.press(Phone.DOWN);
        assertTrue(Phone.text(Phone.screen()).contains(" Won\nwith "));
        Phone.press(Phone.SOFT2);
        is(MatchInfoCanvas.class);
        assertEquals(1, GameState.currentFixture);
        String shown = Phone.text(Phone.screen());
        assertTrue(shown, shown.contains("Game 1\n" + GameState.teamNames[2] + "\nVS\n" + GameState.teamNames[5] + "\n"
            + GameState.teamNames[GameState.fixtures[0][1]] + "\n" + GameState.fixtures[0][6] + " - " + GameState.fixtures[0][7]));
        int played = 0;
        for (int i = 0; i < 7; i++)
            played += GameState.groupOne[i][1];
        // Each of game 1's two sides has played once, so column 1 of pool A adds up to 2.
        assertEquals(2, played);
    }

    @Test
    public void standingsTabs() throws Exception {
        newGame(0);
        button(TABLE);
        // Five presses of RIGHT pass through all four tabs and wrap back to Pool A.
        String[] tabs = {"Pool A", "Pool B", "Super Six", "Finals", "Pool A"};
        for (int i = 0; i < tabs.length; i++) {
            assertTrue(Phone.text(Phone.screen()).startsWith(tabs[i]));
            Phone.press(Phone.RIGHT);
        }
        Phone.press(Phone.SOFT2);
        is(MatchInfoCanvas.class);
    }

    @Test
    public void tableSortsByPointsThenRunRate() {
        // Rows are team, four zero columns, run-rate difference, points; the two sides on 8 points
        // are split by 30 against -20.
        int[][] table = {{0, 0, 0, 0, 0, 50, 4}, {1, 0, 0, 0, 0, -20, 8}, {2, 0, 0, 0, 0, 30, 8},
            {3, 0, 0, 0, 0, 99, 0}};
        GameState.sortTable(table);
        assertEquals(2, table[0][0]);
        assertEquals(1, table[1][0]);
        assertEquals(0, table[2][0]);
        assertEquals(3, table[3][0]);
    }

    @Test
    public void superSixCarriesOverGamesBetweenQualifiersThenPairsTheSemiFinals() throws Exception {
        GameState.reset();
        // Set so the MatchCanvas constructor does not start a match.
        GameState.matchInProgress = true;   // a canvas built mid-match starts nothing
        MatchCanvas match = new MatchCanvas(Phone.midlet(), null);
        for (int l = 0; l < 42; l++) {
            // Every pool game is first made a 3 v 4 game, sides that do not go through, so only
            // the four games written below can count.
            GameState.fixtures[l][1] = 3;
            GameState.fixtures[l][2] = 4;
        }
        // Pool A's 0, 1, 2 and pool B's 7, 8, 9 go through
        for (int i = 0; i < 3; i++)
            GameState.groupOne[i][6] = GameState.groupTwo[i][6] = 12 - 4 * i;
        // Each row fills fixture columns 1 to 5: sides, their points and the run-rate difference.
        // Game 2's side 3 did not go through, so it is left out.
        int[][] games = {{0, 1, 4, 0, 150}, {2, 0, 2, 2, 0}, {0, 3, 4, 0, 500}, {8, 7, 0, 4, -80}};
        for (int g = 0; g < games.length; g++)
            System.arraycopy(games[g], 0, GameState.fixtures[g], 1, 5);
        match.buildSuperSix();
        // team, played, won, lost, tied, run-rate difference, points
        assertArrayEquals(new int[] {0, 2, 1, 0, 1, 150, 6}, GameState.superSixTable[0]);
        assertArrayEquals(new int[] {7, 2, 1, 0, 0, 80, 4}, GameState.superSixTable[1]);
        assertArrayEquals(new int[] {1, 2, 0, 1, 0, -150, 0}, GameState.superSixTable[2]);
        assertEquals(9, GameState.superSixTable[5][0]);
        assertArrayEquals(new int[] {0, 7}, new int[] {GameState.fixtures[42][1], GameState.fixtures[42][2]});
        // First meets fourth, second meets third
        int[] points = {30, 60, 10, 50, 20, 40};
        for (int i = 0; i < 6; i++)
            GameState.superSixTable[i][6] = points[i];
        match.setSemiFinals();
        assertArrayEquals(new int[] {7, 0, 8, 9}, new int[] {GameState.fixtures[51][1], GameState.fixtures[51][2],
            GameState.fixtures[52][1], GameState.fixtures[52][2]});
    }

    @Test
    public void superSixChaseAllOutInItsFirstOverCountsFiftyOvers() throws Exception {
        GameState.reset();
        GameState.matchInProgress = true;
        MatchCanvas match = new MatchCanvas(Phone.midlet(), null);
        GameState.superSixTable[0][0] = 2;
        GameState.superSixTable[1][0] = 9;
        GameState.bowlingTeam = 2;
        GameState.battingTeam = 9;
        GameState.currentFixture = 42;
        GameState.target = 200;
        GameState.runs = 20;
        GameState.wickets = 10;
        // playOver leaves the overs faced, none, when the side is all out in over 0
        Field overs = MatchCanvas.class.getDeclaredField("totalOvers");
        overs.setAccessible(true);
        overs.setInt(match, 0);
        // Both sides' run rates are over fifty overs, so the difference is 400 - 40 = 360, and
        // team 2, which bowled and won, gets 4 points.
        match.advanceMatch();
        // 100 * 200 / 50 - 100 * 20 / 50
        assertEquals(360, GameState.superSixTable[0][5]);
        assertEquals(-360, GameState.superSixTable[1][5]);
        assertEquals(4, GameState.superSixTable[0][6]);
    }

    @Test
    public void tiedSemiFinalGoesToTheSideThatBattedFirstAndATiedFinalNamesBoth() throws Exception {
        GameState.matchInProgress = true;
        MatchCanvas match = new MatchCanvas(Phone.midlet(), null);
        GameState.battingTeam = 5;
        GameState.bowlingTeam = 6;
        GameState.currentFixture = 51;
        // A tie in semi-final 51: team 6, which batted first, goes into the final's column 1.
        GameState.runs = GameState.target = 200;
        match.recordSemiFinal();
        GameState.currentFixture = 52;
        // 201 passes the 200 target, so batting side 5 wins and takes column 2.
        GameState.runs = 201;
        match.recordSemiFinal();
        assertArrayEquals(new int[] {6, 5}, new int[] {GameState.fixtures[53][1], GameState.fixtures[53][2]});
        // The final, tied, on its scorecard's right soft key
        GameState.currentFixture = 54;
        GameState.runs = 200;
        GameState.secondInnings = true;
        Phone.midlet().showScreen(new ScoreCanvas(Phone.midlet(), match, null));
        Phone.settle();
        Phone.press(Phone.SOFT2);
        is(WinnerCanvas.class);
        assertEquals("Champions!\n" + GameState.teamNames[6] + "\n" + GameState.teamNames[5] + "\n",
            Phone.text(Phone.screen()));
    }

    @Test
    public void wholeTournament() throws Exception {
        newGame(0);
        for (int g = 0; g < 54; g++) {
            // With no team chosen, each game is PLAY, then SOFT2 twice past its two scorecards.
            Phone.press(Phone.SOFT1, Phone.SOFT2, Phone.SOFT2);
            if (g == 41) {
                // Super Six: pool winners meet first, with the points between them carried
                assertEquals(GameState.groupOne[0][0], GameState.fixtures[42][1]);
                assertEquals(GameState.groupTwo[0][0], GameState.fixtures[42][2]);
                assertEquals(2, GameState.superSixTable[0][1]);
            }
        }
        is(WinnerCanvas.class);
        int champion = GameState.championIndex;
        // championIndex is one of the finalists, or 99 after a tie, when both names follow the
        // plural heading.
        assertTrue(champion == GameState.fixtures[53][1] || champion == GameState.fixtures[53][2] || champion == 99);
        assertTrue(Phone.text(Phone.screen()).startsWith(champion == 99 ? "Champions!\n" + GameState.teamNames[GameState.fixtures[53][1]]
            : "Champion!\n" + GameState.teamNames[champion]));
        Phone.press(Phone.DOWN);
        // Once the tournament is over the main menu offers no Resume.
        assertArrayEquals(new String[] {"New Game", "Instructions", "About", "Exit"}, Phone.entries());
    }
}
