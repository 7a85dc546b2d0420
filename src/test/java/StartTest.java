/*
 * Checks how the MIDlet starts: the logo and the splash give way to the menu on their own or on a
 * tap, and the exit row ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest
{
	@Test
	public void startShowsTheLogoThenTheSplashThenTheMenu() throws Exception
	{
		RunningCanvas c = Game.start();
		assertSame(Game.midlet, c.mid);
		assertEquals(c.LOGO_STATE, c.currentState);
		Game.waitFor(() -> c.currentState == c.SPLASH_STATE, 3000);
		Game.waitFor(() -> c.currentState == c.MENU_STATE, 3000);
	}

	@Test
	public void aTapSkipsTheLogoAndTheSplash() throws Exception
	{
		RunningCanvas c = Game.start();
		c.pointerPressed(120, 160);
		assertEquals(c.SPLASH_STATE, c.currentState);
		c.pointerPressed(120, 160);
		assertEquals(c.MENU_STATE, c.currentState);
	}

	@Test
	public void theExitRowEndsTheMidlet() throws Exception
	{
		RunningCanvas c = Game.atMenu();
		// Three DOWN presses move the focus from the first row to the exit row, index 3.
		for (int i = 0; i < 3; i++)
			Game.press(c, Game.DOWN);
		assertTrue(c.menufocus[3]);
		Game.press(c, Game.FIRE);
		// Once the MIDlet is destroyed, the bridge has no context for it.
		assertNull(MIDletBridge.getMIDletContext(Game.midlet));

		RunningCanvas t = Game.atMenu();
		Game.tap(t, 120, t.menuHeight[3]);
		assertNull(MIDletBridge.getMIDletContext(Game.midlet));
	}
}
