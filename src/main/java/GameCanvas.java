import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//This class shows the lineup of the team. it allows the user to pick players into the lineup.
public class GameCanvas extends FullCanvas{
    
    private GameMIDlet midlet=null;// the parent midlet class
    private MatchInfoCanvas infoScreen=null;// match information canvas.
    
    
    private int y;// y position used to draw player names
    private int lineupY;// y position of the highlight on the lineup screen
    private int curr_y;// y position of the highlight on the player selection screen
    private int current;// row number of the highlight
    private int startIndx;// used to scroll player selection screen
    private int endIndx;// reset to 99 on every repaint

    private int dragger;// helps in setting the dragged player as current.

    private int width;//screen width
    private int height;// screen height
    
    private Image cursorImage;// image of cursor (down arrow)
    private boolean listScreen=true;// used to decide between two screens.
    /**
     * Indexed by player number. 1 marks a player already in the lineup.
     */
    private int[] filled;// marks the players already in the team.
    private int count=0;// keeps track of number of player in team.

    /** Creates a new instance of GameCanvas takes the midlet handle and info screen handle as parameters.
     */

    public GameCanvas(GameMIDlet mlet, MatchInfoCanvas info) {
        midlet=mlet;
        infoScreen=info;
        this.width=this.getWidth();
        this.height=this.getHeight();
        curr_y=17;
        lineupY=2;

        startIndx=0;

        current=0;
        dragger=99;
        
        try{
            cursorImage=Image.createImage("/cursor.png");
        }catch(Exception e){
            e.printStackTrace();
        }
        
        // initializing the table of players already in the lineup (99 means an empty slot).
        filled=new int[15];
        for (int i=0;i<11;i++){
            if (GameState.lineup[i]!=99) filled[GameState.lineup[i]]=1;
        }
        
    }
    
    
    /** This function is called whenever the screen needs to be updated. it either calls the screen to show the team line up   
     * or shows the cricket player selection screen based on a status variable.
    */
    protected void paint(Graphics gc) {
        if (listScreen)
            drawPlayerSelect(gc);
        else
            drawLineup(gc);
    }

    // draws the line up of the team.

    private void drawLineup(Graphics gc){
        gc.setColor(0x00FFFFFF);//backgound screen color.
        gc.fillRect(0,0,width,height);
        gc.setColor(0x000000FF);

        Font smF=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL);
        gc.setFont(smF);
        y=2;

        gc.setColor(0x0000FF00);
        gc.drawRoundRect(0,0,127,114,2,2);// outermost round rectangle
        // lineupY runs over 2, 12, ..., 102, one step per lineup row, matching y starting at 2 and
        // growing by 10.
        gc.fillRoundRect(3,lineupY,123,9,3,3);//selection highlighter

        gc.setColor(0x000000FF);

        endIndx=99;
        int pIndx;//player index

        count=0;
        // go through all the rows
        for (int k=0;k<11;k++){
            // is there any player here.
            if (GameState.lineup[k]!=99){
                count++;
                pIndx=GameState.lineup[k];
                gc.drawString(GameState.playerNames[GameState.playerTeam][pIndx],6,y,0);
                gc.drawString(Integer.toString(GameState.playerRatings[GameState.playerTeam][pIndx][0]/10),90,y,0);
                gc.drawString(Integer.toString(GameState.playerRatings[GameState.playerTeam][pIndx][1]/10),108,y,0);
            }
            y+=10;
        }

        gc.setColor(0x00000000);
        gc.drawString("Select",3,118,0);

        // "Continue" appears only with all 11 slots filled; the right soft key checks the same count.
        if (count==11){
            gc.drawString("Continue",82,118,0);

        }
        gc.drawImage(cursorImage,60,116,0);

    }


    /** This draws the player selection screen. 
     */
    private void drawPlayerSelect(Graphics gc) {
        gc.setColor(0x00FFFFFF);
        gc.fillRect(0,0,width,height);
        gc.setColor(0x000000FF);

        Font smF=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL);
        gc.setFont(smF);

        gc.drawString("Select Player",23,2,0);
        y=18;

        gc.setColor(0x00CCCCCC);
        gc.fillRoundRect(122,17,4,90,1,1);
        gc.setColor(0x0000FFFF);
        // current 0..14 puts the 6 px thumb at 17..101, so its bottom stays within the 17..107
        // track.
        gc.fillRoundRect(122,6*current+17,4,6,1,1);// scroller

        gc.setColor(0x0000FF00);
        gc.drawRoundRect(0,13,119,99,2,2);// outermost round rectangle
        gc.drawRoundRect(1,14,117,97,4,4);

        gc.fillRoundRect(3,curr_y,114,11,0,0);//selection highlighter

        gc.setColor(0x00000000);
        gc.drawRoundRect(2,curr_y,115,11,0,0);

        gc.setColor(0x000000FF);


        endIndx=99;
        int pIndx;

        // go through all the rows
        for (int k=startIndx;k<startIndx+8;k++){
            // is this row filled
            if (filled[k]==1){
                gc.setColor(0x0000FFFF);
                gc.fillRoundRect(3,y,114,10,3,3);
                gc.setColor(0x000000FF);
            }
            pIndx=k;
            gc.drawString(GameState.playerNames[GameState.playerTeam][pIndx],6,y,0);
            gc.drawString(Integer.toString(GameState.playerRatings[GameState.playerTeam][pIndx][0]/10),83,y,0);
            gc.drawString(Integer.toString(GameState.playerRatings[GameState.playerTeam][pIndx][1]/10),101,y,0);
            y+=11;
        }

        gc.setColor(0x00000000);
        gc.drawString("Select",3,118,0);

        // Recounted here because keyPressed reads count when the list screen is showing.
        count=0;
        for (int i=0;i<11;i++)
            if (GameState.lineup[i]!=99) count++;

        if (count==11)
            gc.drawString("Continue",82,118,0);

        gc.drawImage(cursorImage,60,116,0);


    }

    /** the iteraction with user is done through keys
     */
    public void keyPressed(int key){
        if (listScreen){

            // The highlight moves over rows 17, 28, ..., 94. At the top or bottom row the list
            // scrolls instead, so current stays equal to startIndx + (curr_y-17)/11.
            if (key == KEY_UP_ARROW){
                if (curr_y==17)
                    if (startIndx>0) startIndx--;
                    else   ;
                else
                    curr_y-=11;
                if (current>0) current--;
            }

            if (key == KEY_DOWN_ARROW) {
                if (curr_y==94)
                    if (startIndx<7) startIndx++;
                    else   ;
                else
                    curr_y+=11;
                if (current<14) current++;
            }

            // show the lineup screen
            if (key==KEY_LEFT_ARROW || key==KEY_RIGHT_ARROW){
                listScreen=false;
            }

            // continue to next screen
            if (key==KEY_SOFTKEY2 && count==11)
                midlet.showScreen(infoScreen);

            // add the player to the team.
            if (key==KEY_SOFTKEY1){
                // Otherwise the player is held in dragger and the lineup screen opens so a slot
                // can be chosen.
                if (filled[current]==1); // Dont do anything. its already in the lineup.
                else{
                    listScreen=false;
                    this.dragger=current;
                }
            }
            this.repaint();
        }

        else{
            // exit the screen no change.
            if (key==KEY_LEFT_ARROW || key==KEY_RIGHT_ARROW){
                listScreen=true;
                dragger=99;
            }

            // continue to the next screen. which shows the match 
            if (key==KEY_SOFTKEY2 && count==11)
                midlet.showScreen(infoScreen);

            // put the selected player into the team.
            if (key==KEY_SOFTKEY1){
                // Slot number from the highlight row: lineupY 32 gives slot 3.
                int index=(lineupY-2)/10;
                listScreen=true;
                // dragger is 99 when no player is being placed, and then the soft key empties the
                // slot.
                if (dragger!=99){
                    // The replaced player is unmarked first so they can be picked again from the
                    // list.
                    if (GameState.lineup[index]!=99)
                        filled[GameState.lineup[index]]=0;
                    GameState.lineup[index]=dragger;
                    filled[GameState.lineup[index]]=1;
                    dragger=99;
                }
                else{
                    if (GameState.lineup[index]!=99)
                        filled[GameState.lineup[index]]=0;
                    GameState.lineup[index]=99;
                }
            }

            if (key == KEY_UP_ARROW){
                // Moving up from the top row wraps to the bottom row, and the reverse applies for
                // down.
                if (lineupY==2)
                    lineupY=102;
                else
                    lineupY-=10;
            }

            if (key == KEY_DOWN_ARROW) {
                if (lineupY==102)
                    lineupY=2;
                else
                    lineupY+=10;
            }

            this.repaint();
        }
    }
    /** keyRepeated is also used to handle the scrolling.
     */
    public void keyRepeated(int key){
            // Only the arrow keys repeat. Selection and screen changes respond to single presses
            // only.
            if(listScreen){
            if (key == KEY_UP_ARROW){
                if (curr_y==17)
                    if (startIndx>0) startIndx--;
                    else   ;
                else
                    curr_y-=11;
                if (current>0) current--;
            }
            if (key == KEY_DOWN_ARROW) {
                if (curr_y==94)
                    if (startIndx<7) startIndx++;
                    else   ;
                else
                    curr_y+=11;
                if (current<14) current++;
            }
            


            this.repaint();
        }else{
            if (key == KEY_UP_ARROW){
                if (lineupY==2)
                    lineupY=102;
                else
                    lineupY-=10;
            }

            if (key == KEY_DOWN_ARROW) {
                if (lineupY==102)
                    lineupY=2;
                else
                    lineupY+=10;
            }




            this.repaint();
        }
    }
}
