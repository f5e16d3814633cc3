/**
 * The state every screen shares: the teams and their players, the tournament's fixtures and
 * tables, and the match being played. SaveStore writes and reads these fields.
 */
public class GameState {

    // Pool A is teams 0 to 6, pool B teams 7 to 13.
    static String[] teamNames = {"Australia", "India", "England", "Pakistan", "Zimbabwe",
        "Namibia", "Netherlands", "South Africa", "Sri Lanka", "New Zealand", "West Indies",
        "Kenya", "Canada", "Bangladesh"};
    // Added to the batting and taken off the bowling averages, in percent.
    private static final int[] teamStrength = {15, 10, 6, 8, 0, -20, -15, 12, 8, 6, 5, -5, -15, -10};
    // Averages x10 of the fifteen players of a side: openers first, bowlers 7 to 10, reserves 11
    // to 14. A lower bowling average takes more wickets.
    private static final int[] battingAverage = {380, 350, 330, 310, 290, 260, 230, 180, 130, 90, 70,
        240, 200, 150, 100};
    /**
     * Indexed like battingAverage; the lowest values, 250 to 290, sit at players 7 to 10 and 14,
     * who take the most wickets.
     */
    private static final int[] bowlingAverage = {700, 650, 600, 550, 450, 330, 500, 290, 270, 260, 250,
        380, 400, 300, 290};
    /**
     * Thirty surnames: the initial uses only the first 26 (index mod 26), the surname all 30.
     */
    private static final String[] surnames = {"Ahmed", "Baker", "Carter", "Dias", "Evans", "Ford",
        "Grant", "Hussain", "Irwin", "Jones", "Khan", "Lewis", "Mason", "Naidoo", "Owens", "Patel",
        "Quinn", "Reid", "Singh", "Taylor", "Usman", "Vaz", "Walsh", "Young", "Zaidi", "Brooks",
        "Cole", "Dunn", "Ellis", "Moss"};

    static String[][] playerNames = new String[14][15];
    // [team][player][0] batting average x10, [1] bowling average x10
    static int[][][] playerRatings = new int[14][15][2];
    // Divided by batting times bowling average to give a ball's chance of a wicket out of 10000
    static int[] dismissalFactor = new int[14];
    // The five players who bowl for a computer side, ten overs each
    static int[][] bowlingPlan = new int[14][5];

    static {
        // Runs once when the class loads, so names and ratings exist before any screen or reset
        // uses them; reset never touches them.
        for (int t=0; t<14; t++) {
            // The same for every side: batting 380 against bowling 250 gives 16000000 / 95000 =
            // 168 out of 10000, about 1.7% a ball.
            dismissalFactor[t]=16000000;
            // Players 10, 9, 8, 7 and 5 are the five lowest bowling averages among players 0 to
            // 10, in rising order.
            bowlingPlan[t]=new int[] {10, 9, 8, 7, 5};
            for (int p=0; p<15; p++) {
                // The initial comes from surnames[(t + p) % 26] and the surname from
                // surnames[(t*11 + p*7) % 30]; team 1, player 0 takes the initial of index 1 and
                // surname 11.
                playerNames[t][p]=surnames[(t + p) % 26].charAt(0)+". "+surnames[(t*11 + p*7) % 30];
                // Multiplied before dividing, then truncated: team 0's opener bats 380 x 115 / 100
                // = 437 and bowls 700 x 85 / 100 = 595, so a stronger side bats higher and bowls
                // lower.
                playerRatings[t][p][0]=battingAverage[p] * (100 + teamStrength[t]) / 100;
                playerRatings[t][p][1]=bowlingAverage[p] * (100 - teamStrength[t]) / 100;
            }
        }
    }

    // Rows 0 to 41 pool games, 42 to 50 Super Six, 51 and 52 semi-finals, 53 the final. Columns:
    // 1 and 2 the sides (1 bats first), 3 and 4 their points, 5 run-rate difference, 6 and 7 the
    // first innings' runs and wickets, 8 and 9 the second's.
    static int[][] fixtures = new int[54][10];
    /**
     * The row of fixtures being played; the Phone tests expect 0 after reset and 54 once every row
     * is done.
     */
    static int currentFixture;
    // Table rows: 0 team, 1 played, 2 won, 3 lost, 4 tied, 5 run-rate difference x100, 6 points
    static int[][] groupOne = new int[7][7];
    /**
     * Same layout as groupOne; reset puts teams 7 to 13 in column 0.
     */
    static int[][] groupTwo = new int[7][7];
    static int[][] superSixTable = new int[6][7];
    static int[] superSixTeams = new int[6];
    static int stage, innings, tossWinner, extras, difficulty, venue;
    static boolean userBatting, superSixStage, tournamentOver;

    // The player's side, -1 for none, and its eleven as player numbers, 99 for an empty slot
    static int playerTeam = -1;
    static int[] lineup = new int[11];
    static boolean hasSave;

    // The match being played
    static boolean matchInProgress, firstInnings, secondInnings, inningsOver;
    static boolean refreshMatch, matchScreenActive;
    static int battingTeam, bowlingTeam;
    static int runs, wickets, over, ballsBowled, ballRuns, nonWicketBalls;
    // The first innings' total during the chase, 999 while there is none
    static int target = 999;
    static int striker, nonStriker;
    static int bowler = 99, lastBowler = 99;
    static int aggression = 5, strikerAggression = 5, nonStrikerAggression = 5;
    static int[] overBalls = new int[6];
    // Rows are batting or bowling order: 0 runs, 1 balls faced, 2 runs given, 3 balls bowled,
    // 4 wickets, 5 out
    static int[][] batsmanStats = new int[11][6];
    static int[][] bowlerStats = new int[11][6];
    static int[] firstInningsOverRuns = new int[50];
    static int[] secondInningsOverRuns = new int[50];
    static int[] firstInningsWicketOvers = new int[10];
    static int[] secondInningsWicketOvers = new int[10];
    // The final's winner, 99 when it is tied
    static int championIndex;

    // The main menu's texts
    static String label(int index) {
        switch (index) {
            case 0: return "New Game";
            case 3: return "Instructions";
            case 4: return "About";
            case 5: return "Resume";
            case 8: return "Exit";
            case 12: return "WC Cricket";
        }
        return null;
    }

    // A fresh tournament: each pool's round robin, empty tables, game 1 and an empty line-up.
    static void reset() {
        // Every row is cleared, Super Six and knockout rows too, so nothing from an earlier
        // tournament is left.
        for (int i=0; i<54; i++)
            for (int j=0; j<10; j++)
                fixtures[i][j]=0;
        // In round r team r of each pool rests and r+k meets r-k.
        for (int r=0; r<7; r++)
            for (int k=1; k<4; k++) {
                // Pool A uses rows r*6 to r*6+2 of round r and pool B rows r*6+3 to r*6+5. Round
                // 0, k 1 writes 1 v 6 into row 0 and 8 v 13 into row 3; seven rounds of three
                // games give all 21 pairings of seven sides once each.
                fixtures[r*6 + k - 1][1]=(r + k) % 7;
                fixtures[r*6 + k - 1][2]=(r + 7 - k) % 7;
                fixtures[r*6 + k + 2][1]=7 + (r + k) % 7;
                fixtures[r*6 + k + 2][2]=7 + (r + 7 - k) % 7;
            }
        for (int i=0; i<7; i++)
            for (int j=0; j<7; j++) {
                // Column 0 holds the team number, the rest start at zero; Super Six has only six
                // rows, hence i < 6.
                groupOne[i][j]=(j == 0) ? i : 0;
                groupTwo[i][j]=(j == 0) ? 7 + i : 0;
                if (i < 6)
                    superSixTable[i][j]=0;
            }
        // 99 in every slot means no player picked, so a line-up must be chosen before play.
        for (int i=0; i<11; i++)
            lineup[i]=99;
        currentFixture=0;
        matchInProgress=false;
        strikerAggression=5;
        nonStrikerAggression=5;
        hasSave=false;
    }

    // Highest points first, then highest run-rate difference
    static void sortTable(int[][] table) {
        // Insertion sort swapping whole rows: a row moves up only while strictly better, so rows
        // equal on points and run rate keep their order. Points 4, 8, 8, 0 with run rates 50, -20,
        // 30, 99 come out 8/30, 8/-20, 4, 0.
        for (int i=1; i<table.length; i++)
            for (int j=i; j>0 && (table[j][6] > table[j-1][6]
              || (table[j][6] == table[j-1][6] && table[j][5] > table[j-1][5])); j--) {
                int[] row=table[j];
                table[j]=table[j-1];
                table[j-1]=row;
            }
    }
}
