/*
 * Plays levels through the headless MIDlet while the game loop runs on its own thread, and checks
 * the game's rules and physics: finishing, falling, timing out, jumping, pausing, and bodies that
 * drop, tilt or sink. Each test waits for the loop to reach a state rather than stepping it
 * itself, so every wait has a timeout.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import net.phys2d.raw.Body;

import org.junit.Test;

public class PlayTest
{
	@Test
	public void theRunnerAdvancesAndReachingTheEndCompletesTheLevel() throws Exception
	{
		RunningCanvas c = Game.playing(0);
		Game.waitFor(() -> c.adjustX > 1000, 5000);
		// Once adjustX passes 1000, the first column's wall0 is no longer in the world.
		assertNull("columns behind the runner are dropped", Game.body(c, "wall0"));
		// Over the last wall of level 1; its 29 m end at x 2900.
		c.bodyHuman.setPosition(2800, 0);
		Game.waitFor(() -> c.currentState == c.GAME_OVER_STATE, 5000);
		assertTrue("level completed", c.levelOver);
		int taken = c.Level_score[0];
		// Level_score holds the seconds taken, which must be under the level's limit, and the
		// first finish becomes the stored best.
		assertTrue(taken > 0 && taken < c.levelTime[0]);
		assertEquals(taken, c.gs.getHighScore(0));

		Game.press(c, Game.RIGHT_SOFT);
		assertEquals(c.PLAY_STATE, c.currentState);
		assertEquals(1, c.level);
		// A new GameScore reads the record store again, so the best time and the unlock of level 2
		// were written to it and not only held in memory.
		GameScore kept = new GameScore();
		assertEquals(taken, kept.getHighScore(0));
		assertTrue(kept.getLevelLock(1));
	}

	@Test
	public void fallingIntoAGapEndsInGameOverAndFireRetries() throws Exception
	{
		// Level 8: columns 6 and 7 are a gap from x 1125 to 1275.
		RunningCanvas c = Game.playing(7);
		c.bodyHuman.setPosition(1200, 100);
		Game.waitFor(() -> c.currentState == c.GAME_OVER_STATE, 5000);
		assertFalse(c.levelOver);
		List<String> text = Game.recordText(c);
		Game.paint(c);
		assertTrue(text.contains("GAME OVER!!!!"));
		assertEquals(0, c.gs.getHighScore(7));

		// The retry comes while the loop is in a step, held there for 200 ms: it waits for the
		// step to end before it empties the world.
		CountDownLatch inStep = new CountDownLatch(1);
		AtomicBoolean emptied = new AtomicBoolean();
		// World.step calls listeners on the loop thread while it holds the world's lock. The first
		// call counts the latch down and sleeps, which keeps the step open, and later calls return
		// at once.
		c.world.addListener(event -> {
			if (inStep.getCount() == 0)
				return;
			inStep.countDown();
			try
			{
				Thread.sleep(200);
			}
			catch (InterruptedException e)
			{
			}
			emptied.set(c.world.getBodies().isEmpty());
		});
		inStep.await();
		// The test waits for the latch, so FIRE arrives in the middle of a step. The retry has to
		// wait for the lock, so the bodies are still there when the listener looks.
		Game.press(c, Game.FIRE);
		assertFalse("emptied during a step", emptied.get());
		assertEquals(c.PLAY_STATE, c.currentState);
		assertEquals(7, c.level);
		// The retry rebuilds the same level with the runner back near its start.
		assertTrue(c.bodyHuman.getPosition().getX() < 100);
	}

	@Test
	public void runningOutOfTimeEndsTheRunAndARetryStartsTheClockAgain() throws Exception
	{
		RunningCanvas c = Game.playing(0);
		// time counts 60 ticks to the second, so this puts the clock at the limit of level 1.
		c.time = c.levelTime[0] * 60;
		Game.waitFor(() -> c.currentState == c.GAME_OVER_STATE, 2000);
		assertFalse(c.levelOver);
		assertEquals(0, c.gs.getHighScore(0));

		Game.press(c, Game.FIRE);
		Thread.sleep(100);
		assertEquals(c.PLAY_STATE, c.currentState);
	}

	@Test
	public void fireOnTheGroundJumpsAndAHeldTapJumpsToo() throws Exception
	{
		RunningCanvas c = Game.playing(0);
		// Waiting past 20 ticks and for ground contact makes sure the jump is taken from the slab.
		// y grows downward, so a jump makes it smaller.
		Game.waitFor(() -> c.time > 20 && c.checkBottomSlab(), 3000);
		float ground = c.bodyHuman.getPosition().getY();
		Game.press(c, Game.FIRE);
		Game.waitFor(() -> c.bodyHuman.getPosition().getY() < ground - 30, 1000);

		Game.waitFor(() -> c.checkBottomSlab() && c.bodyHuman.getPosition().getY() > ground - 5, 3000);
		float before = c.bodyHuman.getPosition().getY();
		c.pointerPressed(120, 160);
		Game.waitFor(() -> c.bodyHuman.getPosition().getY() < before - 20, 1000);
		c.pointerReleased(120, 160);
		assertFalse(c.jumpRepeat);
	}

	@Test
	public void theLeftSoftKeyReturnsToTheMenu() throws Exception
	{
		RunningCanvas c = Game.playing(0);
		Game.press(c, Game.LEFT_SOFT);
		assertEquals(c.MENU_STATE, c.currentState);
	}

	@Test
	public void theRightSoftKeyPausesOnTheFirstPressAndResumesOnTheNext() throws Exception
	{
		RunningCanvas c = Game.playing(0);
		Game.press(c, Game.RIGHT_SOFT);
		assertTrue(c.pause);
		// The 50 ms lets a tick already under way finish before time is read.
		Thread.sleep(50);
		int time = c.time;
		Thread.sleep(200);
		assertEquals(time, c.time);
		Game.press(c, Game.RIGHT_SOFT);
		assertFalse(c.pause);
		Game.waitFor(() -> c.time > time, 1000);

		// A tap in the bottom-right corner acts as the right soft key.
		c.pointerPressed(220, 310);
		assertTrue("a tap on the right soft key pauses too", c.pause);
		Game.press(c, Game.LEFT_SOFT);
		assertFalse("leaving for the menu ends the pause", c.pause);
		// Two FIREs go from the menu to the select screen and then into level 1.
		Game.press(c, Game.FIRE);
		Game.press(c, Game.FIRE);
		assertEquals(c.PLAY_STATE, c.currentState);
		Game.press(c, Game.RIGHT_SOFT);
		assertTrue("and the next level pauses on the first press", c.pause);
	}

	@Test
	public void hidingTheCanvasPausesTheGameAndShowingItResumes() throws Exception
	{
		RunningCanvas c = Game.playing(0);
		Display.getDisplay(Game.midlet).setCurrent(new Form("away"));
		Game.waitFor(() -> c.pause, 2000);
		Thread.sleep(50);
		int time = c.time;
		Thread.sleep(200);
		assertEquals(time, c.time);
		Display.getDisplay(Game.midlet).setCurrent(c);
		Game.waitFor(() -> !c.pause && c.time > time, 2000);
		// After the resume, one right soft press pauses, so hiding and showing the canvas kept the
		// toggle in step with pause.
		Game.press(c, Game.RIGHT_SOFT);
		assertTrue("the toggle stays in step", c.pause);
	}

	@Test
	public void boxesDropOntoTheirColumn() throws Exception
	{
		// Level 1, column 4: a wall whose top is at y 148, with boxes over its last tile.
		RunningCanvas c = Game.playing(0);
		Body box = Game.body(c, "boxes_4_0");
		assertTrue(box.getPosition().getY() < 0);
		// The box's centre comes to rest 12 above the wall top at 148, so it settles near 136.
		Game.waitFor(() -> Math.abs(box.getPosition().getY() - 136) < 3, 3000);
	}

	@Test
	public void aRotatingSlabStartsAtItsAngleAndTilts() throws Exception
	{
		// Level 16, column 1: a rotating slab at 45 degrees, built with the level's first columns.
		RunningCanvas c = Game.playing(15);
		Body slab = Game.body(c, "rotate1");
		assertEquals(45, Math.toDegrees(slab.getRotation()), 1);
		Game.waitFor(() -> Math.abs(Math.toDegrees(slab.getRotation()) - 45) > 10, 5000);

		// Level 12, column 18: one at 45 degrees that streams in later.
		RunningCanvas s = Game.playing(11);
		// This slab is built after the level starts, and it still gets its 45-degree angle.
		Game.waitFor(() -> Game.body(s, "rotate18") != null, 5000);
		assertEquals(45, Math.toDegrees(Game.body(s, "rotate18").getRotation()), 1);
	}

	@Test
	public void aFallingSlabSinks() throws Exception
	{
		// Level 8, column 3: a falling slab at y 184.
		RunningCanvas c = Game.playing(7);
		Body slab = Game.body(c, "falling3");
		Game.waitFor(() -> slab.getPosition().getY() > 184 + 30, 8000);
		assertEquals(0, slab.getRotation(), 0.001);
	}

	@Test
	public void completingTheLastLevelShowsGameCompletedAndGoesToLevelSelect() throws Exception
	{
		RunningCanvas c = Game.playing(19);
		// Setting levelOver lets the loop finish the level without the runner reaching the end.
		c.levelOver = true;
		Game.waitFor(() -> c.currentState == c.GAME_OVER_STATE, 2000);
		List<String> text = Game.recordText(c);
		Game.paint(c);
		assertTrue(text.contains("GAME COMPLETED!!!!"));
		Game.press(c, Game.RIGHT_SOFT);
		// After the last level, the right soft key leads to level select instead of a next level.
		assertEquals(c.SELECT_STATE, c.currentState);
	}
}
