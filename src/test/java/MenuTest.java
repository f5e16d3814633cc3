/*
 * Tests of the start-up and menu screens that drive the emulated phone through Phone, then read
 * back the current Displayable, its list entries or its drawn text. GameState's static fields and
 * the file record store live for the whole run and are shared with TournamentTest, so each test
 * sets hasSave, resets GameState or restarts the MIDlet before it relies on them. The two
 * reflection helpers at the end write every saved field with known numbers and print them back as
 * text, so one string comparison can check a save-and-load round trip.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordEnumeration;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The splash, the main menu, its forms, and the saved game.
 */
public class MenuTest {
    /**
     * The entries expected from a main menu built with no save, then with one; Resume always comes
     * first when it is there.
     */
    static final String[] MENU = {"New Game", "Instructions", "About", "Exit"};
    static final String[] RESUME_MENU = {"Resume", "New Game", "Instructions", "About", "Exit"};

    /**
     * Phone.start runs only on its first call, so whichever test class JUnit loads first starts
     * the MIDlet for both.
     */
    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Test
    public void splashGivesWayToTheMenuAfterFiveSeconds() throws Exception {
        Phone.restart();
        assertTrue(Phone.screen() instanceof SplashCanvas);
        assertEquals("WC\nCricket\n", Phone.text(Phone.screen()));
        // 5300 ms is just past the splash's five seconds, and settle then lets the screen change
        // that the timer queued run before the check.
        Thread.sleep(5300);
        Phone.settle();
        assertTrue(Phone.screen() instanceof MainMenu);
    }

    @Test
    public void aKeySkipsTheSplashOnce() throws Exception {
        Phone.restart();
        // The reference is kept so a key can be sent to the splash after it has already left the
        // display.
        SplashCanvas splash = (SplashCanvas) Phone.screen();
        Phone.press(Phone.DOWN);
        assertTrue(Phone.screen() instanceof MainMenu);
        // A second key that still reaches the splash
        splash.keyPressed(Phone.DOWN);
        // About is opened and the test waits past five seconds; the About form must still be
        // showing, so neither the late key nor the splash's timer may bring the menu back.
        Phone.choose("About");
        Thread.sleep(5300);
        Phone.settle();
        assertTrue(Phone.screen() instanceof AboutForm);
    }

    @Test
    public void menuHoldsEachEntryOnceWithResumeFirstOnceAGameExists() throws Exception {
        // Cleared first, because an earlier test in the same run may have left a save behind.
        GameState.hasSave = false;
        Phone.menu();
        assertArrayEquals(MENU, Phone.entries());
        Phone.choose("New Game");
        // SOFT1 takes the list's first row, No Team, and SOFT2 leaves the match screen, so a game
        // now exists and the menu gains Resume.
        Phone.press(Phone.SOFT1, Phone.SOFT2);
        assertArrayEquals(RESUME_MENU, Phone.entries());
        Phone.choose("Resume");
        assertTrue(Phone.screen() instanceof MatchInfoCanvas);
        // Leaving the resumed game must rebuild the menu with Resume once, not add a second entry.
        Phone.press(Phone.SOFT2);
        assertArrayEquals(RESUME_MENU, Phone.entries());
        // A menu built while a save exists
        Phone.menu();
        assertArrayEquals(RESUME_MENU, Phone.entries());
    }

    @Test
    public void instructionsAndAboutReturnToTheMenu() throws Exception {
        Phone.menu();
        Phone.choose("Instructions");
        assertTrue(((StringItem) ((Form) Phone.screen()).get(0)).getText().startsWith("The program uses only the arrow keys"));
        Phone.back();
        assertTrue(Phone.screen() instanceof MainMenu);
        Phone.choose("About");
        assertTrue(((StringItem) ((Form) Phone.screen()).get(0)).getText().startsWith("WC Cricket\nby Acme Soft"));
        Phone.back();
        assertTrue(Phone.screen() instanceof MainMenu);
    }

    @Test
    public void exitSavesAndResumeCarriesOnTheMatch() throws Exception {
        TournamentTest.ownMatch(true);
        Phone.press(Phone.SOFT2, Phone.SOFT1, Phone.SOFT1);
        int runs = GameState.runs, wickets = GameState.wickets, striker = GameState.striker;
        // Cloned because reset writes 99 into this same lineup array in place, which would
        // otherwise change the copy too.
        int[] lineup = (int[]) GameState.lineup.clone();
        int[] overRuns = (int[]) GameState.firstInningsOverRuns.clone();
        int[][] batsmen = {(int[]) GameState.batsmanStats[0].clone(), (int[]) GameState.batsmanStats[1].clone()};
        int[] fixture = (int[]) GameState.fixtures[0].clone();
        // SOFT2 opens the pause menu, three DOWNs reach its last row and SOFT2 takes it to the
        // match info screen; the last SOFT2 goes on to the main menu.
        Phone.press(Phone.SOFT2, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SOFT2, Phone.SOFT2);
        Phone.choose("Exit");
        // Nothing of the game is left but the record
        GameState.reset();
        GameState.playerTeam = -1;
        GameState.runs = GameState.wickets = GameState.over = GameState.striker = 0;
        GameState.batsmanStats = new int[11][6];
        GameState.firstInningsOverRuns = new int[50];
        // The MIDlet starts again over the same record store, and SOFT1 then skips its splash.
        Phone.restart();
        Phone.press(Phone.SOFT1);
        assertArrayEquals(RESUME_MENU, Phone.entries());
        Phone.choose("Resume");
        assertTrue(Phone.screen() instanceof MatchInfoCanvas);
        assertEquals(1, GameState.playerTeam);
        assertArrayEquals(lineup, GameState.lineup);
        assertArrayEquals(fixture, GameState.fixtures[0]);
        assertEquals(4, GameState.groupOne[4][0]);
        assertArrayEquals(overRuns, GameState.firstInningsOverRuns);
        assertArrayEquals(batsmen[0], GameState.batsmanStats[0]);
        assertArrayEquals(batsmen[1], GameState.batsmanStats[1]);
        // PLAY resumes at over 2 with the saved score and striker; one more SOFT1 plays over 3,
        // and runs can only stay the same or grow.
        TournamentTest.button(TournamentTest.PLAY);
        assertTrue(Phone.screen() instanceof MatchCanvas);
        assertEquals(2, GameState.over);
        assertEquals(runs, GameState.runs);
        assertEquals(wickets, GameState.wickets);
        assertEquals(striker, GameState.striker);
        Phone.press(Phone.SOFT1);
        assertEquals(3, GameState.over);
        assertTrue(GameState.runs >= runs);
    }

    @Test
    public void exitThatCannotSaveTellsThePlayerAndStays() throws Exception {
        Phone.menu();
        // Closing the MIDlet's own store makes the save on Exit fail, which must show an Alert
        // instead of leaving.
        SaveStore save = (SaveStore) Phone.field(Phone.midlet(), "saveStore");
        save.store.closeRecordStore();
        Phone.choose("Exit");
        assertTrue(Phone.screen() instanceof Alert);
        Phone.back();
        assertTrue(Phone.screen() instanceof MainMenu);
        // The store is reopened so the tests after this one can save again.
        save.store = save.openStore("savegame");
    }

    /**
     * The GameState fields this round trip covers, by name, read and written through reflection; a
     * name not declared in GameState throws NoSuchFieldException.
     */
    static final String[] NUMBERS = {"playerTeam", "bowlingTeam", "currentFixture", "stage", "innings", "over",
        "ballsBowled", "runs", "wickets", "target", "striker", "nonStriker", "bowler", "lastBowler", "tossWinner",
        "battingTeam", "extras", "difficulty", "venue"};
    static final String[] FLAGS = {"matchInProgress", "userBatting", "firstInnings", "superSixStage", "tournamentOver"};
    static final String[] ARRAYS = {"superSixTeams", "lineup", "groupOne", "groupTwo", "superSixTable", "fixtures",
        "batsmanStats", "bowlerStats", "firstInningsOverRuns", "secondInningsOverRuns", "firstInningsWicketOvers",
        "secondInningsWicketOvers"};

    // Sets every saved field of GameState: distinct values from seed, or all zero and false
    static void fill(int seed) throws Exception {
        for (int i = 0; i < NUMBERS.length; i++)
            GameState.class.getDeclaredField(NUMBERS[i]).setInt(null, seed * (i - 5));
        for (int i = 0; i < FLAGS.length; i++)
            GameState.class.getDeclaredField(FLAGS[i]).setBoolean(null, seed * i % 2 == 1);
        for (int i = 0; i < ARRAYS.length; i++) {
            Object a = GameState.class.getDeclaredField(ARRAYS[i]).get(null);
            // A one-dimensional array is wrapped as a single row, so the same two loops fill int[]
            // and int[][] fields alike.
            Object[] rows = a instanceof int[] ? new Object[] {a} : (Object[]) a;
            for (int r = 0; r < rows.length; r++)
                for (int c = 0; c < ((int[]) rows[r]).length; c++)
                    ((int[]) rows[r])[c] = seed * (i * 1000 + r * 20 + c - 30);
        }
    }

    /**
     * One "name=value" line per field, 2-D arrays through deepToString, so a failed comparison
     * shows which field came back different.
     */
    static String saved() throws Exception {
        StringBuffer s = new StringBuffer();
        String[][] all = {NUMBERS, FLAGS, ARRAYS};
        for (int k = 0; k < all.length; k++)
            for (int i = 0; i < all[k].length; i++) {
                Object v = GameState.class.getDeclaredField(all[k][i]).get(null);
                s.append(all[k][i]).append('=').append(v instanceof int[][] ? java.util.Arrays.deepToString((int[][]) v)
                    : v instanceof int[] ? java.util.Arrays.toString((int[]) v) : String.valueOf(v)).append('\n');
            }
        return s.toString();
    }

    @Test
    public void recordReadsBackFieldForField() throws Exception {
        fill(3);
        String before = saved();
        // A store under its own name, so the game's savegame record is left alone.
        SaveStore store = new SaveStore("roundtrip");
        store.saveRecord();
        // Zeroing after the save means any value matching afterwards must have come from
        // loadRecord.
        fill(0);
        RecordEnumeration records = store.enumerateRecords();
        store.loadRecord(records.nextRecordId());
        assertEquals(before, saved());
        // GameState is left as a fresh tournament so later tests do not start from the seeded
        // values.
        fill(0);
        GameState.reset();
    }
}
