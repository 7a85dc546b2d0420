/*
 * Stand-in for the Vserv ad SDK's agent. It shows no ad and contacts nothing; the settings it is
 * given are ignored.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservAgent
{
	public VservAgent(MIDlet midlet, Hashtable config)
	{
	}

	public void showAtStart()
	{
	}

	public void showAtEnd()
	{
	}
}
