/*
 * Draws two charts of the innings from GameState, a cumulative run-rate worm and a per-over bar
 * chart, and toggles between them. The constructor fixes a vertical scale for the worm from the
 * current runs and, once a first-innings total exists, the target. paint then picks the chart by
 * runrateMode, starting with the worm. The left soft key flips the mode and repaints, and the
 * right soft key returns to the MatchCanvas that opened this screen. Both charts read overs 0 to
 * 49 and 10 wicket slots per innings.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class StatsCanvas extends FullCanvas {
    private GameMIDlet midlet = null;           // The Midlet
    private MatchCanvas previousScreen = null;  // Store Previus Screen
    
    private int width;                          // The screen width
    private int height;                         // The screen heigth
    /**
     * Worm pixels per run, times 100; it is fixed here, so later changes to runs or target do not
     * rescale an open screen.
     */
    private int scale;
    private boolean runrateMode = true;
        
    public StatsCanvas(GameMIDlet midlet, MatchCanvas previousScreen) {
        // Store the midlet and previous screen
        this.midlet         = midlet;
        this.previousScreen = previousScreen;
    
        width          = getWidth();
        height         = getHeight();
    
        //Calculate best scale
        int maxrunrate = 0;
        
        // While target is 999 there is no first-innings total yet, so only runs set the scale.
        if(GameState.target == 999){
            maxrunrate = GameState.runs;
        } else {
            maxrunrate = Math.max(GameState.runs, GameState.target);
        }
        
        // 7400 / max puts the highest total about 74 pixels above the y 113 baseline: a maximum of
        // 250 gives scale 29, and 250 * 29 / 100 = 72. A zero maximum would divide by zero, so
        // 7400 is used instead.
        if(maxrunrate != 0) scale = 7400 / maxrunrate;
        else scale = 7400;
    
    }
    
    protected void paint(Graphics g) {
        // Draw the background
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, height);
        
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0x0000FFFF);
        g.drawRoundRect(11, 12, 107, 105, 5, 5);
        
        g.setColor(0x0000FF00);
        
        // Bar chart: the first innings rises from y 113 and the second from y 64, 2 pixels per
        // run.
        if(!runrateMode){
            g.drawString("Over Manhatten", 30, 2, Graphics.TOP|Graphics.LEFT);

            //Draw the bars
            int x1 = 14;
            int y1 = 113;
            int y2;
            int avScore = 0;
            int overs = 0;
            int avScoreH = 0;
            int oversH = 0;

            for(int j=0; j<50; ++j){
                // Each over takes 2 pixels across, starting at x 14; the second-innings bar sits
                // one pixel to the right.
                x1 = 14 + j*2;
                //Blue
                if(GameState.firstInningsOverRuns[j] > 0){
                    y1 = 113 - GameState.firstInningsOverRuns[j] * 2;
                    g.setColor(0x000000FF);
                    g.drawLine(x1, 113, x1, y1); 
                    avScore += GameState.firstInningsOverRuns[j];
                    ++overs;
                } else {
                    // An over with no runs draws no bar, and its wicket dots start just above the
                    // baseline.
                    y1 = 112;
                }
            
                //Wickets markers
                y2 = y1;
                // Every wicket slot that names this over adds a 3-pixel dot, and the dots stack
                // upward 3 pixels per wicket from the bar top.
                for(int k=0; k<10; ++k){
                    if(GameState.firstInningsWicketOvers[k] == j){
                        g.setColor(0x00000000);
                        g.fillArc(x1-1,y2-1,3,3,10,360);
                        y2 -= 3;
                    }
                }
            
                //Red
                if(GameState.secondInningsOverRuns[j] > 0){
                    y2 = 64 - GameState.secondInningsOverRuns[j] * 2;
                    g.setColor(0x00FF0000);
                    g.drawLine(x1+1, 64, x1+1, y2); 
                    avScoreH += GameState.secondInningsOverRuns[j];
                    ++oversH;
                } else {
                    y2 = 63;
                }
            
                //Wickets markers
                y1 = y2;
                for(int k=0; k<10; ++k){
                    if(GameState.secondInningsWicketOvers[k] == j){
                        g.setColor(0x00753333);
                        g.fillArc(x1, y1-1, 3, 3, 10, 360);
                        y1 -= 3;
                    }
                }
            }
        
            //Draw Avarage Line Blue
            if(overs > 0){
                g.setColor(0x000000FF);
                // Average over only the overs that scored, converted to pixels: runs of 4, 6 and 0
                // give 10 * 2 / 2 = 10, a line at y 103.
                avScore = avScore * 2/overs;
                g.drawLine(12, 113 - avScore, 
                           12 + 105, 113 - avScore); 
            }

            //Draw Avarage Line Red
            if(oversH > 0){
                avScoreH = avScoreH * 2 / oversH;
                g.setColor(0x00FF0000);
                g.drawLine(12, 64 - avScoreH, 12 + 105, 64 - avScoreH); 
            }
        
            g.setColor(0x00000000);
            // The bottom-left label names the chart the left soft key switches to.
            g.drawString("Worm", 2, 118, Graphics.TOP|Graphics.LEFT);
        } else {
            //Runrate Worm
            g.drawString("Runrate Worm", 34, 2, Graphics.TOP|Graphics.LEFT);
            // In the first innings only overs up to over are drawn. over must stay
            // below 50 to index the arrays.
            if(GameState.firstInnings){
                // Worm: each over adds a 2-pixel step right from x 12 and climbs to the running
                // total times scale / 100.
                int x1 = 12;
                int y1 = 113;
                int x2;
                int y2;
                int r = 0;
                
                g.setColor(0x000000FF);
                
                // Overs up to and including GameState.over are drawn, so the line ends at the over
                // in progress.
                for(int over=0; over < GameState.over + 1; ++over){
                    x2 = x1 + 2;
                    r += GameState.firstInningsOverRuns[over];
                    y2 = 113 - r *scale/100;
                    g.drawLine(x1,y1,x2,y2);
                    x1 = x2;
                    y1 = y2;
                                      
                    //Draw wickets       
                    y2 = y1;
                    for(int k=0; k<10; ++k){
                        if(GameState.firstInningsWicketOvers[k] == over){
                            g.setColor(0x00000000);
                            // Wicket dots are drawn in black, then the colour is set back so the
                            // next segment stays blue.
                            g.fillArc(x1-1,y2-1,3,3,10,360);
                            y2 -= 3;
                            g.setColor(0x000000FF);
                        }
                    }                
                }
            } else {
                //Draw team 1 - Blue
                g.setColor(0x000000FF);
                int x1 = 12;
                int y1 = 113;
                int x2;
                int y2;
                int r = 0;
                // In the second innings, the first innings is drawn over all 50 overs, then the
                // second innings on the same axes up to the current over.
                for(int over=0; over < 50; ++over){
                    x2 = x1 + 2;
                    r += GameState.firstInningsOverRuns[over];
                    y2 = 113 - r *scale/100;
                    g.drawLine(x1,y1,x2,y2);
                    x1 = x2;
                    y1 = y2;
                                    
                    //Draw wickets       
                    y2 = y1;
                    for(int k=0; k<10; ++k){
                        if(GameState.firstInningsWicketOvers[k] == over){
                            g.setColor(0x00000000);
                            g.fillArc(x1-1,y2-1,3,3,10,360);
                            y2 -= 3;
                            g.setColor(0x000000FF);
                        }
                    }                 
                }
                //Draw team 2 - Red
                g.setColor(0x00FF0000);
                x1 = 12;
                y1 = 113;
                r = 0;
                for(int over=0; over < GameState.over + 1; ++over){
                    x2 = x1 + 2;
                    r += GameState.secondInningsOverRuns[over];
                    y2 = 113 - r *scale/100;
                    g.drawLine(x1,y1,x2,y2);
                    x1 = x2;
                    y1 = y2;
                                    
                    //Draw wickets       
                    y2 = y1;
                    for(int k=0; k<10; ++k){
                        if(GameState.secondInningsWicketOvers[k] == over){
                            g.setColor(0x00753333);
                            g.fillArc(x1-1,y2-1,3,3,10,360);
                            y2 -= 3;
                            g.setColor(0x00ff0000);
                        }
                    }               
                }
            }
            g.setColor(0x00000000);
            g.drawString("Manhatten", 2, 118, Graphics.TOP|Graphics.LEFT);            
        }
        g.drawString("Back", 102, 118, Graphics.TOP|Graphics.LEFT);        
    }
    
    public void keyPressed(int keyCode) {
      // Left soft key toggles the view
      if(keyCode == KEY_SOFTKEY1) {
        // Each press swaps between the worm and the bar chart.
        if(runrateMode) runrateMode = false;
        else runrateMode = true;
        repaint();
      }
	  
      if(keyCode == KEY_SOFTKEY2) {
          // Return to the previous screen
          midlet.showScreen(previousScreen);
      }
    }
    
}
