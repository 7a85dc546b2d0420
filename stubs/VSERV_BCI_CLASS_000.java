/*
 * Stand-in for the Vserv ad SDK's start and end screens. It shows no ad and contacts nothing; the
 * settings it is given are ignored. showAtStart hands straight back to the game's own start, and
 * showAtEnd ends the MIDlet.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VSERV_BCI_CLASS_000
{
	private MIDlet midlet;

	public VSERV_BCI_CLASS_000(MIDlet midlet, Hashtable config)
	{
		this.midlet = midlet;
	}

	public void showAtStart()
	{
		((RunningMania) midlet).VSERV_BCI_orgApp_Start_001();
	}

	public void showAtEnd()
	{
		midlet.notifyDestroyed();
	}
}
