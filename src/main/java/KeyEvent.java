import javax.microedition.lcdui.Canvas;

/**
 * The device's soft key codes, found through a canvas: the code whose key name is SOFT1 (left)
 * or SOFT2 (right), or else the usual -6 and -7.
 */
public class KeyEvent
{
	public static int getLeftSoftkeyCode(Canvas canvas)
	{
		return findKey(canvas, "SOFT1", -6);
	}

	public static int getRightSoftkeyCode(Canvas canvas)
	{
		return findKey(canvas, "SOFT2", -7);
	}

	static int findKey(Canvas canvas, String name, int usual)
	{
		for (int code = -1; code >= -20; code--)
		{
			try
			{
				if (name.equals(canvas.getKeyName(code)))
					return code;
			}
			catch (IllegalArgumentException e)
			{
			}
		}
		return usual;
	}
}
