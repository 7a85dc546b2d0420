/*
 * MIDlet entry point that builds string-keyed configuration tables and passes them to two agent
 * classes on start, and separately shows the game canvas and runs it on its own thread. The static
 * table field is replaced before each use.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class RunningMania extends MIDlet
{
	private Display display;

	static Hashtable vservConfigHashTable;

    public RunningMania()
    {
    }

    /**
     * Makes a RunningCanvas the current screen and runs it on a new thread, which requires
     * RunningCanvas to be Runnable.
     */
    public void VSERV_BCI_orgApp_Start_001(){
    	 display = Display.getDisplay( this );
    	RunningCanvas t = new RunningCanvas(this);
        display.setCurrent(t);
        try
        {
         new Thread(t).start();
        }
       catch(Exception e){}
    }

    public void pauseApp()
    {
    }  
 
    public void destroyApp(boolean unconditional)
    {
     
    }
    public void commandAction(Command c, Displayable s)
    {
    
    }
    public void VSERV_BCI_orgApp_Start_000()
    {

    	
    	// A fresh table is created here, so keys from any earlier use of the static field are not
    	// carried over.
    	vservConfigHashTable = new Hashtable();
		vservConfigHashTable.put("analyticsName", "RUNNING_MANIA");
		vservConfigHashTable.put("propId", "YOUR_PROP_ID");
		
		new VservAgent( this, vservConfigHashTable).showAtStart();
    }
   
    protected void startApp()
    {
		//------ For SHOW AT START --------//
		vservConfigHashTable = new Hashtable();
		vservConfigHashTable.put("analyticsName", "RUNNING_MANIA");
		vservConfigHashTable.put("propId", "YOUR_PROP_ID");
		
		new VservAgent( this, vservConfigHashTable).showAtStart();
			
		//------ For SHOW AT BOTH --------//
		vservConfigHashTable = new Hashtable();
		vservConfigHashTable.put("showAt", "both");
		vservConfigHashTable.put("cancelLabel", "Continue");		 		 		
		
		vservConfigHashTable.put("appId_start", "YOUR_APP_ID");
		vservConfigHashTable.put("viewMandatory_start", "true");		
				
		// Uses a different agent class from the first call, configured to show at both points with
		// a Continue cancel label.
		new VSERV_BCI_CLASS_000(this, vservConfigHashTable).showAtStart();
    }

}
