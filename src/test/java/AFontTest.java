/*
 * Tests the bitmap font by drawing onto white images and checking single pixels for ink. Type 0 is
 * the small font and type 1 the big one, and each check sits at a fixed pixel, so a change in
 * glyph size or line spacing fails it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class AFontTest
{
	static AFont font;

	@BeforeClass
	public static void load() throws Exception
	{
		// The font is built only after the headless MIDlet has started.
		Game.start();
		font = new AFont();
	}

	@Test
	public void widthsCountEachGlyphPlusTwoAndASpaceFour()
	{
		assertEquals(13 + 13, AFont.stringWidth("AB", 1));
		// In the small font A is 9, the space 4 and B 8, and é, which is outside the font, adds 0.
		assertEquals(9 + 4 + 8, AFont.stringWidth("A B", 0));
		assertEquals(0, AFont.stringWidth("\u00e9", 0));
		assertEquals(0, AFont.stringWidth("\u00e9", 1));
		assertEquals(13, font.charWidth('A', 1));
		assertEquals(9, font.charWidth('A', 0));
		assertEquals(4, font.charWidth(' ', 0));
		assertEquals(4, font.charWidth(' ', 1));
	}

	@Test
	public void bothFontsDrawFromTheirStrips()
	{
		assertEquals(12, font.getHeight(0));
		assertEquals(20, font.getHeight(1));
		assertEquals(-1, font.getHeight(2));
		Image small = blank();
		font.drawString(small.getGraphics(), "A", 0, 0, 0, 0);
		assertTrue(ink(small, 3, 5));
		assertFalse("7 wide and 12 high", ink(small, 8, 5) || ink(small, 3, 13));
		Image big = blank();
		// With type 1, "A\nA" puts the second A 20 below the first, so y 25 falls inside its
		// glyph.
		font.drawString(big.getGraphics(), "A\nA", 0, 0, 0, 1);
		assertTrue("a newline starts a line 20 lower", ink(big, 3, 25));
	}

	@Test
	public void wrappingStartsNewLines()
	{
		// Each "AAA" is 39 wide in the big font, 43 with its space.
		Image words = blank();
		font.wrapTextBIG(words.getGraphics(), "AAA AAA AAA", 0, 0, 50, 0, 1);
		assertTrue(ink(words, 3, 32));
		assertFalse("each word wraps to x 0", ink(words, 45, 3));
		assertFalse("lines are 15 apart", ink(words, 3, 55));

		Image words1 = blank();
		font.wrapTextBIG1(words1.getGraphics(), "AAA AAA AAA", 0, 0, 50, 0, 1);
		assertTrue("lines are 20 apart", ink(words1, 3, 55));

		Image characters = blank();
		font.wrapText(characters.getGraphics(), "AAAAAA", 0, 0, 30, 0, 1);
		assertTrue(ink(characters, 3, 32));
		assertFalse("three glyphs to a line", ink(characters, 45, 3));
	}

	static Image blank()
	{
		Image image = Image.createImage(100, 80);
		Graphics g = image.getGraphics();
		g.setColor(0xffffff);
		g.fillRect(0, 0, 100, 80);
		return image;
	}

	static boolean ink(Image image, int x, int y)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return (rgb[0] & 0xffffff) != 0xffffff;
	}
}
