import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/*
 * SplashCanvas.java
 *
 * this file is just to show the splash screen of while starting the game. the timer is running
 * from the beiging and if we wants to skip timer we can just press any key
 */

public class SplashCanvas extends FullCanvas{
    private GameMIDlet midlet=null;
    private MainMenu menu=null;
    private Timer timer=null;
    private Image logo;
    
    /** Creates a new instance of SplashCanvas 
    **/
    public SplashCanvas(GameMIDlet mlet) {
        midlet=mlet;
        // Built once here, so the timer and a key press both show the same menu.
        menu=new MainMenu(GameState.label(12),List.IMPLICIT,mlet);
        // get the logo.
        try{
            logo=Image.createImage("/crickc.png");   
        }catch(Exception e){
            e.printStackTrace();
        }
        startSplashTimer();
    }
    
    /* this function is called to paint the splash screen 
    **/
    protected void paint(Graphics gc) {
        
       gc.drawImage(logo,0,0,Graphics.TOP|Graphics.LEFT);
       gc.setColor(0x000000FF);
       Font bF=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_LARGE);
       gc.setFont(bF);
       gc.drawString("WC",30,100,0);
       gc.setColor(0x00FF0000);
       gc.drawString("Cricket",65,100,0);
       
    }
    
    protected void keyPressed(int key){
      // Cancelling drops the pending task, so the menu is not shown a second time when the five
      // seconds are up. A second key before the menu is current finds the timer gone.
      if (timer!=null){
        timer.cancel();
        timer=null;
        midlet.showScreen(menu);
      }
    }

    
    // shows the main menu after 5 seconds
    private void startSplashTimer(){
        timer=new Timer();
        final Timer splashTimer=timer;
        // The task runs once on the timer's own thread, and cancelling ends that thread.
        timer.schedule(new TimerTask(){
            public void run(){
                splashTimer.cancel();
                midlet.showScreen(menu);
            }
        },5000L);
    }
}
