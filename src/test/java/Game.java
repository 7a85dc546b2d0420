import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/**
 * Starts RunningMania the way the host does, headless, and drives the canvas that it shows.
 */
class Game
{
	/** MicroEmulator's codes for the soft keys and FIRE. */
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

	static MIDlet midlet;
	static RunningCanvas canvas;

	/**
	 * A new MIDlet, with an empty record store, on the canvas it shows. The canvas of the last
	 * start is left on an empty world, so that its loop idles.
	 */
	static RunningCanvas start() throws Exception
	{
		RunningCanvas previous = canvas;
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "240", "320", "RunningMania" });
		midlet = MIDletBridge.getCurrentMIDlet();
		waitFor(() -> Display.getDisplay(midlet).getCurrent() instanceof RunningCanvas, 5000);
		canvas = (RunningCanvas) Display.getDisplay(midlet).getCurrent();
		if (previous != null)
		{
			previous.currentState = previous.MENU_STATE;
			synchronized (previous.world)
			{
				previous.resetAllvalues();
			}
			previous.pause = false;
		}
		return canvas;
	}

	/** Started and past the logo and splash, with a tap on each. */
	static RunningCanvas atMenu() throws Exception
	{
		RunningCanvas c = start();
		c.pointerPressed(120, 160);
		c.pointerPressed(120, 160);
		waitFor(() -> c.currentState == c.MENU_STATE, 3000);
		return c;
	}

	/** Playing the zero-based level, chosen on the select screen. */
	static RunningCanvas playing(int level) throws Exception
	{
		RunningCanvas c = atMenu();
		press(c, FIRE);
		c.gs.setlevelLock(level, true);
		paint(c);
		c.pointerPressed(c.LVL_X[level + 1] + 20, c.LVL_Y[level + 1] + 20);
		c.pointerReleased(c.LVL_X[level + 1] + 20, c.LVL_Y[level + 1] + 20);
		assertTrue(c.currentState == c.PLAY_STATE && c.level == level);
		return c;
	}

	static void press(RunningCanvas c, int key)
	{
		c.keyPressed(key);
		c.keyReleased(key);
	}

	static void tap(RunningCanvas c, int x, int y)
	{
		c.pointerPressed(x, y);
		c.pointerReleased(x, y);
	}

	static Image paint(RunningCanvas c)
	{
		Image image = Image.createImage(240, 320);
		c.paint(image.getGraphics());
		return image;
	}

	/** Puts a font on the canvas that keeps each string it draws, and returns that list. */
	static List<String> recordText(RunningCanvas c)
	{
		final List<String> drawn = new Vector<String>();
		c.af = new AFont()
		{
			public void drawString(Graphics g, String str, int x, int y, int loc, int type)
			{
				drawn.add(str);
				super.drawString(g, str, x, y, loc, type);
			}
		};
		return drawn;
	}

	static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	static net.phys2d.raw.Body body(RunningCanvas c, String name)
	{
		for (int i = 0; i < c.world.getBodies().size(); i++)
		{
			net.phys2d.raw.Body body = (net.phys2d.raw.Body) c.world.getBodies().get(i);
			if (body.getName().equals(name))
				return body;
		}
		return null;
	}
}
