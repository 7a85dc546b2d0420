/*
 * Drives the main menu and the level-select screen by key and by tap, and checks which state each
 * input leads to and that a locked level cannot be started.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuAndSelectTest
{
	@Test
	public void menuKeysMoveTheFocusAndOpenTheRowOnRelease() throws Exception
	{
		RunningCanvas c = Game.atMenu();
		Game.press(c, Game.UP);
		assertTrue("up from the first row wraps to exit", c.menufocus[3]);
		Game.press(c, Game.DOWN);
		assertTrue(c.menufocus[0]);
		assertFalse(c.menufocus[3]);
		Game.press(c, Game.DOWN);
		// Key 5 acts on release: the press alone leaves the menu as it is, and the release on row
		// 1 opens the scores.
		c.keyPressed(Canvas.KEY_NUM5);
		assertEquals(c.MENU_STATE, c.currentState);
		c.keyReleased(Canvas.KEY_NUM5);
		assertEquals(c.SCORE_STATE, c.currentState);
	}

	@Test
	public void aTapOpensTheMenuRow() throws Exception
	{
		RunningCanvas c = Game.atMenu();
		Game.tap(c, 120, c.menuHeight[2]);
		assertEquals(c.HELP_STATE, c.currentState);
		Game.press(c, Game.LEFT_SOFT);
		assertEquals(c.MENU_STATE, c.currentState);
	}

	@Test
	public void selectKeysPickOnlyAnUnlockedLevel() throws Exception
	{
		RunningCanvas c = Game.atMenu();
		Game.press(c, Game.FIRE);
		assertEquals(c.SELECT_STATE, c.currentState);
		// val_level counts from 1. Key 6 moves it from 1 to 2, which is locked, and DOWN then
		// takes it from 2 to 7.
		Game.press(c, Canvas.KEY_NUM6);
		Game.press(c, Game.FIRE);
		assertEquals("level 2 is locked", c.SELECT_STATE, c.currentState);
		Game.press(c, Game.DOWN);
		assertEquals(7, c.val_level);
		Game.press(c, Canvas.KEY_NUM2);
		Game.press(c, Game.LEFT);
		assertEquals(1, c.val_level);
		Game.press(c, Canvas.KEY_NUM5);
		// Level 1 on the select screen starts as zero-based level 0.
		assertEquals(c.PLAY_STATE, c.currentState);
		assertEquals(0, c.level);
	}

	@Test
	public void aTapPicksAnUnlockedLevelAndBackReturnsToTheMenu() throws Exception
	{
		RunningCanvas c = Game.atMenu();
		Game.press(c, Game.FIRE);
		// The screen is painted before the taps. LVL_X and LVL_Y are indexed from 1, like
		// val_level.
		Game.paint(c);
		Game.tap(c, c.LVL_X[2] + 20, c.LVL_Y[2] + 20);
		assertEquals("level 2 is locked", c.SELECT_STATE, c.currentState);
		Game.press(c, Game.LEFT_SOFT);
		assertEquals(c.MENU_STATE, c.currentState);
		Game.press(c, Game.FIRE);
		// A tap at the bottom left leaves the select screen for the menu.
		Game.tap(c, 20, 310);
		assertEquals(c.MENU_STATE, c.currentState);
		Game.press(c, Game.FIRE);
		Game.tap(c, c.LVL_X[1] + 20, c.LVL_Y[1] + 20);
		assertEquals(c.PLAY_STATE, c.currentState);
		assertEquals(0, c.level);
	}
}
