/*
 * Walks through every screen the canvas paints, collecting the strings the font draws, and checks
 * the high-score board and the stored best time.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ScreensTest
{
	@Test
	public void everyScreenPaints() throws Exception
	{
		RunningCanvas c = Game.start();
		List<String> text = Game.recordText(c);
		Game.paint(c);
		// Each tap skips one screen: the first goes from the logo to the splash, the second from
		// the splash to the menu.
		c.pointerPressed(120, 160);
		Game.paint(c);
		c.pointerPressed(120, 160);
		Game.paint(c);
		Game.press(c, Game.FIRE);
		Game.paint(c);
		assertTrue(text.contains("Select Level"));
		Game.tap(c, c.LVL_X[1] + 20, c.LVL_Y[1] + 20);
		assertEquals(c.PLAY_STATE, c.currentState);

		text.clear();
		Game.paint(c);
		// On level 1 the HUD shows the distance run against 29 m and a limit of 15 seconds.
		assertTrue("the HUD: " + text, text.contains("level : 1") && text.contains("0m/29m")
				&& text.contains("Time left : 15sec"));

		c.levelOver = true;
		Game.waitFor(() -> c.currentState == c.GAME_OVER_STATE, 2000);
		text.clear();
		Game.paint(c);
		assertTrue(text.contains("LEVEL COMPLETED!!!!"));
		assertTrue(text.contains("Best Time   : " + c.gs.getHighScore(0) + " sec"));
		Game.press(c, Game.LEFT_SOFT);
		assertEquals(c.MENU_STATE, c.currentState);
		assertTrue("the left soft key keeps the unlock too", c.gs.getLevelLock(1));

		Game.press(c, Game.DOWN);
		Game.press(c, Game.FIRE);
		assertEquals(c.SCORE_STATE, c.currentState);
		Game.paint(c);
		Game.press(c, Game.LEFT_SOFT);

		Game.tap(c, 120, c.menuHeight[2]);
		assertEquals(c.HELP_STATE, c.currentState);
		text.clear();
		Game.paint(c);
		assertTrue(text.contains("HELP") && text.contains("Run as Far as you can.."));
		// A tap at the bottom left leaves help for the menu.
		Game.tap(c, 20, 310);
		assertEquals(c.MENU_STATE, c.currentState);
	}

	@Test
	public void theHighScoreBoardShowsTheStoredTimesInAscendingOrder() throws Exception
	{
		RunningCanvas c = Game.atMenu();
		for (int i = 0; i < 21; i++)
			c.gs.setHighScore(i, 50 - 2 * i, "");
		List<String> text = Game.recordText(c);
		Game.press(c, Game.DOWN);
		Game.press(c, Game.FIRE);
		Game.paint(c);
		// The smallest time, 10, stays in slot 0, and rows 1 to 5 show the next five.
		int last = -1;
		for (int row = 1; row <= 5; row++)
		{
			// indexOf has to grow row by row, so the rows are drawn in ascending order: 12, 14,
			// 16, 18 and 20 seconds.
			int at = text.indexOf(row + ":     " + (10 + 2 * row) + "sec");
			assertTrue("row " + row + " in " + text, at > last);
			last = at;
		}
		// Painting the board writes its table through setTopFiveScore, so the store holds 20 in
		// rank 5.
		assertEquals(20, new GameScore().getTopFiveScore(5));
		Game.press(c, Game.LEFT_SOFT);
		assertEquals(c.MENU_STATE, c.currentState);
	}

	@Test
	public void aSlowerTimeKeepsTheBestOne() throws Exception
	{
		Game.start();
		GameScore score = new GameScore();
		score.setHighScore(2, 20, "");
		// A slower 25 does not replace 20. A faster 15 does, and a fresh GameScore reads it back.
		score.setHighScore(2, 25, "");
		assertEquals(20, score.getHighScore(2));
		score.setHighScore(2, 15, "");
		assertEquals(15, new GameScore().getHighScore(2));
	}
}
