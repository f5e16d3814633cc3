/*
 * Saves the static fields of GameState to a record store on the device and reads them back.
 * saveRecord calls serialize to turn every field into one ';'-separated text, then adds it as a
 * new record. loadRecord fetches a record by ID into data, and deserialize walks that text field
 * by field, writing each value back into GameState. Both directions share the data field.
 * serialize and deserialize must list the fields in the same order and count, because nothing in
 * the text names a field. deleteRecord and enumerateRecords let callers find and remove saved
 * games.
 */
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/*
 This class is used to save the game so that it can be continued later. the game state is saved into a record in the phone memory.
*/
public class SaveStore {

    /**
     * Set only by the constructor. It stays null when opening fails, and saveRecord checks for
     * that before adding a record.
     */
    RecordStore store=null;
    /**
     * Bytes of the last record built or read. saveRecord fills it from serialize, and loadRecord
     * fills it from the store before deserialize parses it.
     */
    private byte[] data;
    
    /** Creates a new instance of SaveStore 
     * the caller determines the record store name to be opened.
     */
    public SaveStore(String db) {
        try{
            // openStore passes true, so a store with this name is created when none exists yet.
            store=openStore(db);
        }catch(RecordStoreException e){
            // The failure is only printed and store is left null.
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the opened store without assigning it; only the constructor stores the result in the
     * store field.
     */
    public RecordStore openStore(String db) throws RecordStoreException {
            return RecordStore.openRecordStore(db, true);
        }
    
    public void loadRecord(int ID){
        try{
            // Record IDs in a record store start at 1. An unknown ID throws a RecordStoreException
            // subclass, which is caught below before deserialize runs, so GameState is left as it
            // was.
            data=store.getRecord(ID);
            deserialize();
        }catch(RecordStoreException e){
            e.printStackTrace();
        }
    }
    
    // Tells the caller whether the game was saved: false when the store never opened or the
    // record could not be added.
    public synchronized boolean saveRecord(){
        // serialize runs before the null check, so data is refreshed even when nothing can be
        // saved.
        data=serialize();
        if (store==null)
            return false;
        try{
            // Each call adds a new record rather than replacing one. The store picks the new ID
            // and it is not returned here, so callers reach saved games through enumerateRecords.
            store.addRecord(data,0,data.length);
            return true;
        }catch(RecordStoreException e){
            e.printStackTrace();
        }
        return false;
    }

    public synchronized void deleteRecord(int ID){
        try{
            // An empty store skips the delete. With records present, an ID that does not exist
            // still throws, and that exception is printed below.
            if (store.getNumRecords()!=0)
                store.deleteRecord(ID);
        }catch(RecordStoreException e){
            e.printStackTrace();
        }
    }

    // writes the game state as a ';' separated list of values
    private byte[] serialize(){
        // Layout is 19 integers, 5 Y/N flags, then the arrays in fixed order, 973 fields in all.
        // Every field, the last included, ends with ';', because deserialize finds each field by
        // its closing ';'. With playerTeam 3 and bowlingTeam 5 the text starts "3;5;".
        StringBuffer strBuffer=new StringBuffer();
        strBuffer.append(Integer.toString(GameState.playerTeam));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.bowlingTeam));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.currentFixture));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.stage));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.innings));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.over));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.ballsBowled));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.runs));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.wickets));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.target));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.striker));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.nonStriker));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.bowler));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.lastBowler));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.tossWinner));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.battingTeam));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.extras));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.difficulty));strBuffer.append(';');
        strBuffer.append(Integer.toString(GameState.venue));strBuffer.append(';');
        // Each boolean is written as a single letter. deserialize treats any text other than
        // exactly "Y" as false.
        if (GameState.matchInProgress) strBuffer.append("Y");
        else
            strBuffer.append("N");
        strBuffer.append(';');
        if (GameState.userBatting) strBuffer.append("Y");
        else
            strBuffer.append("N");
        strBuffer.append(';');
        if (GameState.firstInnings) strBuffer.append("Y");
        else
            strBuffer.append("N");
        strBuffer.append(';');
        if (GameState.superSixStage) strBuffer.append("Y");
        else
            strBuffer.append("N");
        strBuffer.append(';');
        if (GameState.tournamentOver) strBuffer.append("Y");
        else
            strBuffer.append("N");
        strBuffer.append(';');
        // superSixTeams holds 6 entries and lineup 11 slots, each slot a player index or 99 when
        // empty. Both are written from index 0 up.
        for (int i=0;i<6;i++){
            strBuffer.append(Integer.toString(GameState.superSixTeams[i]));
            strBuffer.append(';');
        }
        for (int i=0;i<11;i++){
            strBuffer.append(Integer.toString(GameState.lineup[i]));
            strBuffer.append(';');
        }
        // Two-dimensional tables are written row by row: groupOne[0][0] to [0][6], then [1][0],
        // and so on. deserialize uses the same nesting, so the loop order here and there must
        // match.
        for (int i=0;i<7;i++)
            for (int j=0;j<7;j++){
                strBuffer.append(Integer.toString(GameState.groupOne[i][j]));
                strBuffer.append(';');
            }
        for (int i=0;i<7;i++)
            for (int j=0;j<7;j++){
                strBuffer.append(Integer.toString(GameState.groupTwo[i][j]));
                strBuffer.append(';');
            }
        for (int i=0;i<6;i++)
            for (int j=0;j<7;j++){
                strBuffer.append(Integer.toString(GameState.superSixTable[i][j]));
                strBuffer.append(';');
            }
        for (int i=0;i<54;i++)
            for (int j=0;j<10;j++){
                strBuffer.append(Integer.toString(GameState.fixtures[i][j]));
                strBuffer.append(';');
            }
        for (int i=0;i<11;i++)
            for (int j=0;j<6;j++){
                strBuffer.append(Integer.toString(GameState.batsmanStats[i][j]));
                strBuffer.append(';');
            }
        for (int i=0;i<11;i++)
            for (int j=0;j<6;j++){
                strBuffer.append(Integer.toString(GameState.bowlerStats[i][j]));
                strBuffer.append(';');
            }
        // The two innings are interleaved: field 2i is over i of the first innings and field 2i+1
        // is over i of the second, for i from 0 to 49.
        for (int i=0;i<50;i++){
            strBuffer.append(Integer.toString(GameState.firstInningsOverRuns[i]));
            strBuffer.append(';');
            strBuffer.append(Integer.toString(GameState.secondInningsOverRuns[i]));
            strBuffer.append(';');
        }
        // Also interleaved: first, then second innings wicket over, for each of the 10 wickets.
        for (int i=0;i<10;i++){
            strBuffer.append(Integer.toString(GameState.firstInningsWicketOvers[i]));
            strBuffer.append(';');
            strBuffer.append(Integer.toString(GameState.secondInningsWicketOvers[i]));
            strBuffer.append(';');
        }
        // The text holds only digits, '-', ';', 'Y' and 'N', all ASCII, so the default encoding
        // used here and by new String in deserialize gives back the same characters.
        return strBuffer.toString().getBytes();
    }
    
    // reads the values back in the order serialize() wrote them
    private void deserialize(){
        // l_pos marks the start of the current field and r_pos its closing ';'. For "3;5;", r_pos
        // is 1 and the first field is "3"; then l_pos becomes 2, r_pos 3, and the next field is
        // "5".
        String str=new String(data);
        int l_pos=0;
        int r_pos=str.indexOf(';');
        // Integer.parseInt accepts the optional leading '-' that Integer.toString writes, so
        // negative values such as -1 read back unchanged.
        GameState.playerTeam=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.bowlingTeam=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.currentFixture=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.stage=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.innings=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.over=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.ballsBowled=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.runs=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.wickets=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.target=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.striker=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.nonStriker=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.bowler=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.lastBowler=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.tossWinner=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.battingTeam=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.extras=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.difficulty=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        GameState.venue=Integer.parseInt(str.substring(l_pos,r_pos));
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        // compareTo returning 0 means the field equals "Y" exactly.
        if (str.substring(l_pos,r_pos).compareTo("Y")==0)
            GameState.matchInProgress=true;
        else
            GameState.matchInProgress=false;
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        if (str.substring(l_pos,r_pos).compareTo("Y")==0)
            GameState.userBatting=true;
        else
            GameState.userBatting=false;
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        if (str.substring(l_pos,r_pos).compareTo("Y")==0)
            GameState.firstInnings=true;
        else
            GameState.firstInnings=false;
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        if (str.substring(l_pos,r_pos).compareTo("Y")==0)
            GameState.superSixStage=true;
        else
            GameState.superSixStage=false;
        l_pos=r_pos+1;
        r_pos=str.indexOf(';',l_pos);
        if (str.substring(l_pos,r_pos).compareTo("Y")==0)
            GameState.tournamentOver=true;
        else
            GameState.tournamentOver=false;
        // Each loop step first moves l_pos past the previous ';', so the loops carry on from
        // wherever the flags ended. A field added to or dropped from serialize must change here at
        // the same spot, or every later value shifts into the wrong variable.
        for (int i=0;i<6;i++){
            l_pos=r_pos+1;
            r_pos=str.indexOf(';',l_pos);
            GameState.superSixTeams[i]=Integer.parseInt(str.substring(l_pos,r_pos));
        }
        for (int i=0;i<11;i++){
            l_pos=r_pos+1;
            r_pos=str.indexOf(';',l_pos);
            GameState.lineup[i]=Integer.parseInt(str.substring(l_pos,r_pos));
        }
        for (int i=0;i<7;i++)
            for (int j=0;j<7;j++){
                l_pos=r_pos+1;
                r_pos=str.indexOf(';',l_pos);
                GameState.groupOne[i][j]=Integer.parseInt(str.substring(l_pos,r_pos));
            }
        for (int i=0;i<7;i++)
            for (int j=0;j<7;j++){
                l_pos=r_pos+1;
                r_pos=str.indexOf(';',l_pos);
                GameState.groupTwo[i][j]=Integer.parseInt(str.substring(l_pos,r_pos));
            }
        for (int i=0;i<6;i++)
            for (int j=0;j<7;j++){
                l_pos=r_pos+1;
                r_pos=str.indexOf(';',l_pos);
                GameState.superSixTable[i][j]=Integer.parseInt(str.substring(l_pos,r_pos));
            }
        // fixtures is the largest block, 54 rows of 10 values, read row by row in the order
        // serialize wrote them.
        for (int i=0;i<54;i++)
            for (int j=0;j<10;j++){
                l_pos=r_pos+1;
                r_pos=str.indexOf(';',l_pos);
                GameState.fixtures[i][j]=Integer.parseInt(str.substring(l_pos,r_pos));
            }
        for (int i=0;i<11;i++)
            for (int j=0;j<6;j++){
                l_pos=r_pos+1;
                r_pos=str.indexOf(';',l_pos);
                GameState.batsmanStats[i][j]=Integer.parseInt(str.substring(l_pos,r_pos));
            }
        for (int i=0;i<11;i++)
            for (int j=0;j<6;j++){
                l_pos=r_pos+1;
                r_pos=str.indexOf(';',l_pos);
                GameState.bowlerStats[i][j]=Integer.parseInt(str.substring(l_pos,r_pos));
            }
        // Reads two fields per over in the same alternating order serialize wrote them: first
        // innings, then second innings.
        for (int i=0;i<50;i++){
            l_pos=r_pos+1;
            r_pos=str.indexOf(';',l_pos);
            GameState.firstInningsOverRuns[i]=Integer.parseInt(str.substring(l_pos,r_pos));
            l_pos=r_pos+1;
            r_pos=str.indexOf(';',l_pos);
            GameState.secondInningsOverRuns[i]=Integer.parseInt(str.substring(l_pos,r_pos));
        }
        // The last field read ends at the final ';' that serialize appends, so indexOf still finds
        // a closing ';' for it.
        for (int i=0;i<10;i++){
            l_pos=r_pos+1;
            r_pos=str.indexOf(';',l_pos);
            GameState.firstInningsWicketOvers[i]=Integer.parseInt(str.substring(l_pos,r_pos));
            l_pos=r_pos+1;
            r_pos=str.indexOf(';',l_pos);
            GameState.secondInningsWicketOvers[i]=Integer.parseInt(str.substring(l_pos,r_pos));
        }
    }
    /**
     * With no filter and no comparator every record is listed, in an order the store chooses.
     * false means the enumeration is not kept up to date with later adds or deletes. The method is
     * synchronized like saveRecord and deleteRecord.
     */
    public synchronized RecordEnumeration enumerateRecords() throws RecordStoreNotOpenException{
            return this.store.enumerateRecords(null,null,false);
        }
}
