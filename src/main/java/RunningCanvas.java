/*
 * Runs a side-scrolling physics runner game on a 240 by 320 canvas, with the runner and every
 * level piece held as phys2d bodies in one World. currentState picks what paint draws and how the
 * pointer and key handlers react, moving through the logo, splash, menu, level select, play, game
 * over, score and help screens. The run thread steps the world, pushes the runner forward, ends a
 * level on a fall, a timeout or the finish, and calls loadLevel so MAP and MAP_OBS columns become
 * bodies just ahead of the runner. A level starts on the event thread with resetAllvalues and then
 * createNewLevel under the world's lock, and collisionOccured feeds back into play through
 * pushRamp and levelOver. adjustX and adjustY, the runner's position, serve both as the camera
 * offset for drawing and as the reference point for streaming and removing bodies.
 */
import java.util.Calendar;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.CollisionEvent;
import net.phys2d.raw.CollisionListener;
import net.phys2d.raw.World;
import net.phys2d.raw.shapes.Box;
import net.phys2d.raw.shapes.Circle;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

/**
 * collisionOccured is registered in loadHumanBody, so it runs inside world.step on the run thread
 * and shares fields with the drawing and input code.
 */
public class RunningCanvas extends Canvas implements Runnable,
		CollisionListener {
	AFont af = new AFont();
	GameScore gs;
	MIDlet mid;
	/**
	 * Positive y is screen-down here, so a gravity of 1000 along +y pulls bodies down the display;
	 * 10 is the iteration count passed to the solver.
	 */
	World world = new World(new Vector2f(0.0f, 1000.0f), 10,
			new QuadSpaceStrategy(5, 5));

	/**
	 * bodyHuman is rebuilt by each loadHumanBody call. target is overwritten by every finish
	 * column built, and collisionOccured compares both by identity, so only the newest finish body
	 * counts in that test.
	 */
	Body bodyHuman, target;
	Body wall, upperWall;
	Body slab;
	Image ball = null;
	Image slabstick = null, obsbox = null, obsball = null;
	Image button = null, brickwall = null, twistlogo = null,
			selection = null, menu = null;
	/**
	 * Three parallax layers: paint scrolls Mountain[0] at adjustX / 2, Mountain[1] at adjustX / 4
	 * and Mountain[2] at adjustX / 6, so index 0 moves fastest.
	 */
	Image star = null, rotateslab = null, Mountain[] = new Image[3];
	Image play = null, c1 = null, c2 = null, c3 = null, bg = null, fp = null;
	Image splash = null, lockButton = null, Board = null, GreenMeter = null,
			increaser = null, decreaser = null, focus = null,numberImage=null;
	Image Help=null;
	
	/**
	 * Pause toggle counter. Each pause key press in play reads its parity and then increments it,
	 * and an even value means the next press pauses.
	 */
	int cnt=0;

	/**
	 * Fixed 240 by 320 layout: every screen position in this class is computed from these
	 * constants, not from getWidth or getHeight.
	 */
	static final int Height = 320;
	static final int Width = 240;
	/**
	 * Height unit for walls. A wall column's element 3 counts these 24 px blocks, so {2,160,5,10}
	 * builds a wall 240 px tall.
	 */
	static final int blockHeight = 24;
	static final int finishHeight = 54;
	static final int starSize = 17;
	static final int ballSize = 12;
	static final int boxSize = 24;
	/**
	 * Centre y of the four menu entries. The highlight is drawn at (menuWidth, menuHeight[i]), and
	 * a tap counts for entry i when it falls strictly within 20 px above or below that centre.
	 */
	static final int menuHeight[] = { 133, 170, 207, 243 };
	static final int menuH = 20, menuWidth = 135;

	/**
	 * {x, width} of regions in the lockButton strip, each cut from y 0 at full image height. Index
	 * 0 covers locked level tiles, 2 is the distance meter frame, 3 the marker that moves along
	 * it, 4 and 5 sit under falling and rotating slabs, and 6 is drawn on the left soft key.
	 */
	static final int lockButtonXW[][] = { { 0, 22 }, { 26, 27 }, { 57, 71 },
			{ 130, 9 }, { 144, 15 }, { 166, 19 }, { 188, 27 } };

	/**
	 * {y, width, height} rows of the Board sheet, each cut from x 0: row 0 is one level tile, row
	 * 1 the banner behind screen titles, and row 2 the large panel behind the help, score and
	 * game-over text.
	 */
	static final int boardYW[][] = { { 0, 34, 35 }, { 45, 165, 40 },
			{ 89, 196, 224 } };

	int time = 0;

	boolean menufocus[] = { false, false, false, false };
    /**
     * Level layouts, one row of columns per level, read in order by the loaders. Element 0 is the
     * kind: 1 slab, 2 floor wall, 3 wall pair above and below, 4 and 8 the strips named decreaser
     * and increaser, 5 falling slab, 6 rotating slab, 7 finish; 0 builds nothing. Element 1 is the
     * y, element 2 the width in 75 px tiles, and element 3 the wall height in 24 px blocks or the
     * rotation in degrees. A kind 0 row still advances tileIndex by one, leaving a 75 px gap, and
     * the levels end with a kind 7 column.
     */
    static final int[][][] MAP = {{{2, 160, 5, 10}, {0, 160, 1}, {1, 160, 2}, {0}, {2, 160, 4, 2}, {0}, {1, 160, 2},
            {0}, {1, 160, 3}, {0}, {2, 160, 5, 5}, {0}, {1, 160, 5}, {0, 160, 1}, {2, 160, 2, 4}, {0}, {2, 160, 4, 2},
            {7, 136, 1}},
            {{2, 160, 4, 10}, {0}, {2, 184, 3, 5}, {0}, {1, 184, 1}, {0}, {2, 184, 4, 5}, {0}, {1, 160, 5}, {0},
            {1, 160, 5}, {0}, {2, 160, 5, 5}, {0}, {1, 184, 3}, {0}, {2, 184, 2, 10}, {0}, {2, 184, 4, 5}, {7, 160, 1}},
            {{2, 160, 7, 10}, {0, 160, 1}, {1, 160, 4}, {0}, {2, 160, 5, 5}, {0}, {1, 184, 4}, {0}, {1, 184, 2}, {0},
            {2, 160, 3, 5}, {0}, {1, 136, 3}, {0, 160, 1}, {2, 160, 3, 5}, {0}, {1, 136, 3}, {0}, {2, 160, 7, 5},
            {7, 136, 1}},
            {{2, 160, 2, 5}, {0, 160, 1}, {2, 184, 2, 5}, {0, 160, 1, 0}, {1, 184, 4}, {0}, {0}, {3, 184, 7, 5}, {0},
            {2, 184, 2, 5}, {0, 160, 1}, {1, 160, 3}, {0, 106, 3, 5}, {0}, {3, 160, 8, 5}, {0}, {2, 160, 2, 10}, {0},
            {2, 160, 2, 10}, {0}, {1, 184, 3}, {0}, {0, 160, 2}, {2, 160, 2, 5}, {0, 136, 2, 10}, {0}, {2, 136, 4, 5},
            {7, 112, 1}},
            {{2, 160, 2, 5}, {0, 160, 1}, {2, 184, 2, 5}, {0, 160, 1, 0}, {1, 184, 4}, {0}, {3, 184, 4, 5}, {0},
            {2, 160, 2, 5}, {0, 160, 1}, {1, 160, 3}, {0, 106, 3, 5}, {3, 160, 4, 5}, {0}, {2, 184, 1, 10}, {0},
            {2, 184, 2, 10}, {0}, {1, 184, 3}, {0}, {2, 184, 3, 5}, {0, 160, 2, 10}, {0}, {2, 160, 2, 5}, {0}, {0},
            {3, 184, 4, 5}, {0}, {0}, {2, 184, 2, 5}, {0}, {3, 160, 3, 5}, {7, 136, 1}},
            {{3, 160, 4, 5}, {0, 160, 1}, {0, 184, 2, 5}, {1, 160, 2}, {0, 184, 4}, {0}, {2, 184, 4, 5}, {0, 184, 4, 5},
            {0}, {1, 160, 2}, {0, 160, 1}, {0, 160, 3}, {3, 160, 4, 5}, {0}, {0, 160, 4, 5}, {1, 184, 3},
            {0, 184, 1, 10}, {0}, {2, 184, 3, 10}, {0}, {0}, {2, 184, 2, 5}, {0, 160, 2}, {0, 184, 3, 5}, {1, 184, 3},
            {0}, {0, 160, 2, 5}, {2, 184, 2, 5}, {0}, {0, 184, 4, 5}, {1, 160, 2}, {0}, {0, 184, 1, 5}, {3, 160, 3, 5},
            {0, 160, 3, 5}, {0, 160, 1}, {1, 160, 2}, {0}, {2, 160, 4, 5}, {7, 136, 1}},
            {{2, 160, 7, 10}, {1, 136, 6}, {2, 112, 5, 10}, {2, 136, 6, 10}, {2, 160, 6, 10}, {2, 136, 7, 10},
            {2, 160, 5, 10}, {2, 184, 6, 10}, {1, 160, 4}, {2, 208, 4, 10}, {1, 184, 2}, {1, 208, 3}, {2, 184, 4, 10},
            {2, 160, 5, 10}, {7, 136, 1}},
            {{2, 160, 5, 10}, {0}, {1, 184, 4}, {5, 184, 1}, {0}, {2, 184, 3, 10}, {0}, {0}, {1, 160, 3}, {0}, {0},
            {1, 184, 5}, {0}, {5, 184, 1}, {0}, {0}, {1, 184, 4}, {0}, {5, 160, 1}, {0}, {0}, {2, 136, 5, 10}, {0}, {0},
            {5, 136, 1}, {0}, {0}, {1, 136, 3}, {0}, {0}, {2, 160, 3, 10}, {0}, {0}, {3, 160, 2, 5}, {0}, {0},
            {1, 184, 3}, {0}, {0}, {3, 160, 6, 5}, {7, 136, 1}},
            {{2, 160, 2, 10}, {0}, {3, 160, 3, 5}, {5, 160, 1}, {0}, {0}, {1, 184, 4}, {0}, {0}, {2, 208, 4, 10}, {0},
            {0}, {0}, {1, 184, 3}, {5, 184, 1}, {0}, {3, 160, 3, 5}, {0}, {0}, {2, 160, 3, 10}, {0}, {5, 160, 1},
            {1, 160, 5}, {0}, {2, 136, 3, 10}, {0}, {0}, {1, 136, 4}, {0}, {2, 136, 2, 10}, {0}, {5, 160, 1},
            {2, 160, 4, 10}, {5, 160, 1}, {0}, {1, 136, 3}, {0}, {0}, {2, 136, 3, 10}, {5, 136, 1}, {1, 136, 1}, {0},
            {3, 160, 3, 5}, {0}, {0}, {1, 160, 2}, {5, 160, 1}, {0}, {1, 160, 2}, {0}, {0}, {2, 160, 3, 10}, {0}, {0},
            {3, 160, 3, 5}, {0}, {2, 160, 3, 10}, {7, 160, 1}},
            {{2, 160, 3, 10}, {0}, {0}, {3, 160, 2, 5}, {0}, {1, 184, 3}, {2, 184, 5, 10}, {0}, {0}, {0}, {1, 160, 3},
            {5, 160, 1}, {0}, {0}, {2, 184, 4, 10}, {0}, {0}, {1, 160, 4}, {0}, {0}, {2, 160, 4, 10}, {0}, {0},
            {1, 184, 2}, {5, 184, 1}, {0}, {3, 160, 4, 5}, {5, 160, 1}, {0}, {2, 184, 3, 10}, {0}, {0}, {3, 160, 2, 5},
            {1, 184, 2}, {5, 184, 1}, {2, 184, 5, 10}, {0}, {0}, {0}, {1, 160, 3}, {5, 160, 1}, {0}, {2, 184, 2, 10},
            {0}, {0}, {1, 160, 3}, {0}, {0}, {0}, {2, 160, 3, 10}, {0}, {0}, {1, 184, 2}, {5, 184, 1}, {0},
            {3, 160, 2, 5}, {0}, {2, 184, 2, 10}, {7, 160, 1}},
            {{3, 160, 4, 5}, {1, 184, 4}, {5, 160, 1}, {2, 184, 2, 10}, {1, 160, 4}, {5, 160, 1}, {2, 160, 2, 10},
            {5, 160, 1}, {1, 184, 3}, {5, 184, 1}, {2, 184, 4, 10}, {5, 184, 1}, {2, 160, 2, 10}, {1, 136, 4},
            {5, 136, 1}, {2, 160, 2, 10}, {5, 160, 1}, {2, 136, 3, 10}, {1, 112, 4}, {5, 112, 1}, {2, 88, 3, 10},
            {5, 88, 1}, {1, 112, 4}, {2, 112, 2, 10}, {5, 112, 1}, {2, 136, 3, 10}, {5, 136, 1}, {2, 112, 4, 10},
            {3, 112, 3, 2}, {2, 112, 4, 10}, {5, 112, 1}, {1, 136, 3}, {2, 136, 4, 10}, {1, 160, 4}, {5, 160, 1},
            {3, 160, 3, 5}, {7, 136, 1}},
            {{2, 160, 3, 10}, {0}, {1, 184, 1}, {1, 160, 1}, {0}, {0}, {3, 160, 3, 5}, {0}, {1, 184, 2},
            {2, 160, 3, 10}, {1, 184, 1}, {0}, {0}, {3, 184, 3, 5}, {0}, {1, 208, 1}, {5, 184, 1}, {2, 184, 2, 10},
            {6, 160, 1, 45}, {1, 160, 2}, {0}, {1, 184, 2}, {5, 184, 1}, {1, 184, 1}, {0}, {6, 184, 1, 0}, {0},
            {3, 184, 3, 3}, {0}, {0}, {3, 160, 3, 5}, {0}, {2, 136, 2, 10}, {5, 160, 1}, {1, 160, 2}, {0}, {0},
            {3, 184, 3, 5}, {6, 184, 1, 45}, {3, 184, 3, 5}, {0}, {0}, {1, 184, 2}, {0}, {2, 160, 3, 10}, {0}, {0},
            {3, 160, 4, 5}, {0}, {5, 184, 1}, {3, 184, 4, 3}, {6, 208, 1, 90}, {3, 184, 2, 3}, {6, 184, 1, 45},
            {3, 160, 2, 5}, {7, 160, 1}},
            {{2, 160, 3, 10}, {0}, {5, 136, 1}, {3, 160, 3, 5}, {1, 184, 2}, {0}, {1, 160, 3}, {0}, {6, 160, 1, 0}, {0},
            {5, 136, 1}, {3, 160, 4, 5}, {0}, {1, 160, 3}, {0}, {5, 136, 1}, {1, 160, 2}, {0}, {3, 160, 3, 5},
            {6, 136, 1, 0}, {2, 160, 3, 10}, {5, 136, 1}, {0}, {1, 160, 2}, {6, 136, 1, 0}, {0}, {3, 160, 3, 5}, {0},
            {1, 160, 2}, {5, 136, 1}, {0}, {1, 136, 2}, {6, 112, 1, 0}, {3, 136, 4, 3}, {0}, {1, 160, 2},
            {6, 136, 1, 45}, {0}, {1, 136, 2}, {3, 136, 4, 3}, {0}, {6, 112, 1, 0}, {2, 136, 4, 10}, {0}, {5, 112, 1},
            {1, 136, 2}, {3, 136, 4, 3}, {6, 112, 1, 45}, {5, 136, 1}, {3, 160, 5, 5}, {7, 136, 1}},
            {{3, 160, 5, 5}, {5, 136, 1}, {2, 160, 3, 10}, {0}, {1, 136, 1}, {6, 112, 1, 45}, {3, 136, 3, 3},
            {5, 112, 1}, {0}, {2, 136, 2, 10}, {6, 112, 1, 0}, {3, 112, 3, 1}, {5, 112, 1}, {1, 136, 2}, {0},
            {1, 136, 2}, {6, 112, 1, 45}, {2, 136, 3, 10}, {5, 112, 1}, {3, 136, 4, 2}, {6, 112, 1, 0}, {2, 136, 3, 5},
            {5, 112, 1}, {1, 136, 2}, {2, 112, 4, 10}, {6, 112, 1, 0}, {0}, {3, 112, 4, 1}, {5, 112, 1}, {6, 88, 1, 0},
            {2, 112, 2, 10}, {0}, {6, 88, 1, 0}, {6, 88, 1, 0}, {2, 112, 3, 10}, {0}, {3, 136, 2, 2}, {5, 112, 1},
            {1, 136, 2}, {0}, {2, 160, 2, 10}, {6, 136, 1, 45}, {3, 160, 2, 5}, {5, 136, 1}, {1, 136, 2}, {0},
            {2, 160, 3, 10}, {5, 136, 1}, {1, 136, 2}, {3, 160, 3, 5}, {6, 136, 1, 45}, {1, 160, 1}, {0}, {5, 136, 1},
            {2, 160, 2, 10}, {6, 136, 1, 45}, {1, 160, 1}, {3, 160, 4, 5}, {7, 136, 1}},
            {{3, 160, 5, 5}, {5, 136, 1}, {2, 160, 2, 10}, {1, 136, 3}, {6, 112, 1, 0}, {6, 112, 1, 0}, {3, 136, 3, 3},
            {5, 112, 1}, {2, 136, 2, 10}, {6, 112, 1, 45}, {6, 112, 1, 0}, {3, 112, 3, 1}, {5, 112, 1}, {1, 136, 3},
            {1, 160, 2}, {6, 136, 1, 45}, {2, 112, 2, 10}, {5, 112, 1}, {3, 136, 4, 3}, {6, 112, 1, 0}, {2, 136, 2, 10},
            {5, 112, 1}, {1, 136, 3}, {2, 112, 2, 10}, {6, 88, 1, 0}, {3, 112, 4, 1}, {5, 112, 1}, {6, 88, 1, 0},
            {2, 112, 3, 10}, {6, 112, 1, 0}, {2, 112, 2, 10}, {3, 136, 3, 3}, {5, 112, 1}, {1, 136, 2}, {2, 160, 3, 10},
            {6, 136, 1, 45}, {6, 136, 1, 0}, {3, 160, 2, 5}, {5, 136, 1}, {1, 136, 2}, {2, 160, 4, 10}, {5, 136, 1},
            {1, 136, 2}, {3, 160, 3, 5}, {6, 136, 1, 45}, {6, 136, 1, 0}, {1, 136, 2}, {5, 136, 1}, {2, 160, 3, 10},
            {6, 136, 1, 45}, {6, 136, 1, 0}, {1, 136, 1}, {3, 160, 3, 5}, {7, 136, 1}},
            {{2, 160, 1, 10}, {6, 136, 1, 45}, {8, 160, 1}, {1, 136, 3}, {5, 112, 1}, {0}, {8, 136, 1}, {2, 136, 4, 10},
            {6, 112, 1, 0}, {1, 136, 2}, {0}, {3, 112, 5, 1}, {6, 136, 1, 45}, {2, 136, 2, 10}, {8, 112, 1}, {0},
            {1, 112, 2}, {5, 88, 1}, {1, 88, 3}, {6, 112, 1, 0}, {2, 112, 2, 10}, {0}, {5, 112, 1}, {2, 136, 2, 10},
            {6, 136, 1, 45}, {1, 136, 3}, {0}, {5, 112, 1}, {2, 136, 2, 10}, {6, 136, 1, 45}, {4, 136, 1}, {0},
            {1, 136, 2}, {4, 136, 1}, {6, 112, 1, 0}, {2, 136, 2, 10}, {0}, {1, 112, 3}, {6, 88, 1, 0}, {4, 112, 1},
            {0}, {1, 136, 4}, {5, 112, 1}, {2, 136, 2, 10}, {0}, {1, 160, 2}, {6, 160, 1, 45}, {3, 160, 5, 5},
            {5, 136, 1}, {6, 160, 1, 45}, {2, 136, 2, 10}, {0}, {1, 136, 3}, {6, 112, 1, 0}, {8, 112, 1},
            {3, 112, 5, 1}, {4, 88, 1}, {5, 112, 1}, {8, 112, 1}, {6, 136, 1, 45}, {2, 136, 2, 10}, {0}, {1, 136, 2},
            {6, 112, 1, 0}, {3, 136, 5, 3}, {5, 112, 1}, {4, 136, 1}, {6, 112, 1, 0}, {2, 136, 4, 10}, {7, 112, 1}},
            {{2, 160, 5, 10}, {8, 184, 2}, {0}, {5, 160, 1}, {1, 184, 4}, {5, 184, 1}, {0}, {4, 160, 1},
            {2, 184, 3, 10}, {6, 160, 1, 45}, {1, 160, 3}, {0}, {8, 160, 2}, {1, 184, 5}, {6, 160, 1, 45}, {1, 160, 3},
            {5, 184, 1}, {4, 160, 2}, {1, 184, 4}, {5, 160, 1}, {1, 160, 3}, {6, 160, 1, 45}, {2, 136, 5, 10}, {0},
            {5, 136, 1}, {0}, {8, 160, 2}, {1, 136, 3}, {0}, {4, 160, 2}, {2, 160, 3, 10}, {0}, {6, 160, 1, 45},
            {3, 160, 2, 5}, {0}, {5, 136, 1}, {1, 184, 3}, {0}, {3, 160, 6, 5}, {7, 136, 1}},
            {{2, 160, 2, 10}, {0}, {8, 136, 2}, {2, 184, 2, 10}, {4, 184, 2}, {0}, {1, 184, 4}, {1, 160, 1}, {0},
            {6, 160, 1, 45}, {3, 184, 4, 6}, {5, 160, 1}, {1, 160, 1}, {8, 136, 1}, {2, 160, 2, 10}, {6, 160, 1, 45},
            {0}, {1, 160, 3}, {4, 184, 2}, {0}, {3, 160, 4, 5}, {0}, {5, 160, 1}, {2, 184, 1, 10}, {6, 184, 1, 45}, {0},
            {2, 184, 2, 10}, {8, 160, 1}, {0}, {1, 184, 3}, {0}, {6, 160, 1, 45}, {2, 184, 3, 10}, {8, 160, 2}, {0},
            {5, 184, 1}, {2, 160, 2, 10}, {4, 160, 1}, {0}, {3, 184, 4, 3}, {0}, {5, 160, 1}, {2, 184, 2, 10},
            {6, 160, 1, 45}, {0}, {3, 160, 3, 5}, {7, 136, 1}},
            {{2, 160, 7, 10}, {8, 136, 2}, {0}, {1, 160, 4}, {6, 136, 1, 45}, {1, 160, 1}, {5, 160, 1}, {2, 160, 5, 10},
            {4, 184, 1}, {0}, {1, 184, 4}, {6, 184, 1, 45}, {0}, {8, 160, 2}, {1, 184, 2}, {0}, {5, 184, 1},
            {6, 184, 1, 45}, {3, 160, 3, 5}, {2, 160, 3, 10}, {0}, {4, 160, 1}, {1, 136, 3}, {0}, {5, 160, 1},
            {2, 160, 3, 10}, {0}, {6, 160, 1, 45}, {1, 136, 3}, {5, 160, 1}, {0}, {2, 160, 7, 10}, {7, 136, 1}},
            {{3, 160, 5, 5}, {8, 160, 2}, {1, 160, 3}, {6, 160, 1, 45}, {2, 160, 4, 10}, {5, 160, 1}, {5, 160, 1},
            {4, 160, 2}, {2, 160, 3, 10}, {6, 160, 1, 45}, {1, 160, 2}, {8, 160, 1}, {3, 160, 5, 5}, {8, 160, 2},
            {1, 160, 4}, {6, 160, 1, 45}, {6, 160, 1, 0}, {2, 160, 3, 10}, {5, 160, 1}, {5, 160, 1}, {4, 160, 1},
            {2, 160, 4, 10}, {6, 160, 1, 45}, {6, 160, 1, 0}, {1, 160, 1}, {8, 160, 3}, {3, 160, 5, 5}, {8, 160, 2},
            {1, 160, 2}, {6, 160, 1, 45}, {2, 160, 3, 10}, {5, 160, 1}, {5, 160, 1}, {4, 160, 3}, {2, 160, 5, 10},
            {6, 160, 1, 45}, {6, 160, 1, 0}, {1, 160, 1}, {8, 160, 1}, {3, 160, 5, 5}, {8, 160, 2}, {1, 160, 1},
            {6, 160, 1, 45}, {6, 160, 1, 0}, {2, 160, 2, 10}, {5, 160, 1}, {4, 160, 2}, {2, 160, 4, 10},
            {6, 160, 1, 45}, {6, 160, 1, 0}, {1, 160, 2}, {8, 160, 2}, {4, 160, 1}, {8, 160, 2}, {5, 160, 1},
            {6, 160, 1, 45}, {1, 160, 3}, {2, 160, 4, 10}, {3, 160, 2, 5}, {1, 160, 5}, {8, 160, 5}, {6, 160, 1, 45},
            {5, 160, 1}, {5, 160, 1}, {4, 160, 3}, {1, 160, 1}, {8, 160, 2}, {3, 160, 5, 5}, {6, 160, 1, 45},
            {6, 160, 1, 0}, {5, 160, 1}, {1, 160, 5}, {4, 160, 3}, {8, 160, 2}, {1, 160, 5}, {2, 160, 4, 10},
            {6, 160, 1, 45}, {5, 160, 1}, {1, 160, 4}, {4, 160, 2}, {3, 160, 2, 5}, {1, 160, 5}, {8, 160, 5},
            {6, 160, 1, 45}, {5, 160, 1}, {5, 160, 1}, {4, 160, 3}, {1, 160, 1}, {8, 160, 2}, {3, 160, 5, 5},
            {7, 136, 1}}};

    /**
     * Obstacles, read with the same level and column index as MAP, so a level needs a row here for
     * every MAP column that gets loaded. Element 0 is the kind: 1 square boxes with side element
     * 1, 2 circles of radius element 1, named Star_ when element 3 is 1 and Circle_ otherwise, and
     * 3 a bar. Element 2 is how many are dropped, 20 px apart, starting 50 px above y 0 over the
     * column's last tile.
     */
    static final int[][][] MAP_OBS = {{{1, 24, 2, 2}, {0}, {0}, {0, 0}, {1, 24, 3}, {0}, {0}, {0}, {0}, {0}, {0}, {0},
            {1, 24, 3}, {0}, {0}, {1, 24, 2}, {0}, {0}},
            {{0}, {0}, {1, 24, 2}, {0}, {0}, {0}, {2, 17, 2, 1}, {0}, {1, 24, 2}, {0}, {1, 24, 2}, {0}, {0},
            {2, 17, 3, 1}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}},
            {{1, 24, 3}, {0}, {2, 17, 2, 1}, {0}, {1, 24, 3}, {0}, {0}, {0}, {0}, {0}, {1, 24, 3}, {0}, {0}, {0}, {0},
            {0}, {1, 24, 2}, {2, 17, 3, 1}, {0}, {0}},
            {{0}, {0}, {2, 17, 3, 1}, {0, 0}, {0}, {0}, {0}, {1, 24, 2}, {0}, {1, 24, 3}, {0, 0}, {1, 24, 2}, {0},
            {0, 0}, {0}, {0, 0}, {0}, {0}, {0, 0}, {0, 0}, {0, 0}, {1, 24, 2}, {0, 0}, {1, 24, 2}, {0}, {0}, {0, 0},
            {0}},
            {{0}, {0}, {2, 12, 3, 2}, {0}, {1, 24, 3}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 17, 2, 1}, {0}, {0}, {0}, {0},
            {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 24, 5}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}},
            {{0}, {0}, {0}, {1, 24, 2}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 24, 2},
            {0}, {0}, {2, 17, 2, 1}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}, {0}, {0}, {2, 12, 2, 2}, {0}, {0}, {0}, {0},
            {0}, {0}, {0}, {0}, {2, 12, 1, 1}, {0}, {0}, {0}},
            {{2, 12, 2, 2}, {2, 17, 1, 1}, {1, 24, 2}, {2, 17, 1, 1}, {0}, {2, 12, 3, 2}, {0}, {0}, {0}, {1, 24, 2},
            {2, 17, 2, 1}, {2, 12, 2, 2}, {1, 24, 2}, {0}, {0}},
            {{1, 24, 3}, {0}, {0}, {2, 12, 2, 2}, {0}, {0}, {0}, {0}, {0}, {2, 17, 3, 1}, {0}, {0}, {2, 12, 3, 2}, {0},
            {0}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0},
            {0}, {0}, {0}, {1, 24, 1}, {0}, {0}, {0}, {0}},
            {{0}, {0}, {0}, {0}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0},
            {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0},
            {1, 12, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {0}, {0},
            {0}},
            {{0}, {0}, {0}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}, {0}, {1, 24, 1}, {0}, {0}, {0}, {2, 12, 1, 2}, {0},
            {0}, {2, 17, 1, 1}, {0}, {0}, {1, 24, 2}, {0}, {0}, {1, 24, 1}, {0}, {0}, {0}, {0}, {0}, {2, 12, 1, 2}, {0},
            {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 24, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0},
            {1, 24, 1}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}},
            {{0}, {1, 24, 2}, {0}, {0}, {2, 12, 2, 2}, {0}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}, {0}, {0}, {0},
            {1, 24, 2}, {0}, {0}, {0}, {2, 12, 2, 2}, {1, 24, 1}, {0}, {2, 17, 2, 1}, {0}, {2, 12, 1, 2}, {1, 24, 1},
            {0}, {2, 12, 2, 2}, {0}, {1, 24, 2}, {0}, {2, 17, 1, 1}, {2, 12, 1, 2}, {1, 24, 2}, {0}, {0}, {0}},
            {{0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 12, 2, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 24, 1},
            {0}, {2, 12, 1, 2}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {1, 24, 1}, {0}, {1, 24, 1}, {0}, {0}, {0}, {0},
            {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0},
            {2, 17, 1, 1}, {0}, {0}, {0}, {0}, {0}},
            {{2, 12, 2, 2}, {0}, {0}, {0}, {0}, {0}, {1, 24, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {0},
            {0}, {0}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 17, 1, 1}, {0}, {0},
            {0}, {0}, {0}, {0}, {1, 24, 1}, {0}, {0}, {0}, {2, 17, 1, 1}, {0}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {0},
            {0}},
            {{0}, {0}, {2, 12, 2, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}, {0}, {0}, {2, 17, 1, 1},
            {0}, {2, 12, 1, 2}, {0}, {1, 24, 2}, {0}, {2, 17, 1, 1}, {0}, {0}, {1, 24, 3}, {0}, {0}, {1, 24, 1}, {0},
            {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {2, 17, 2, 1}, {0}, {1, 24, 2}, {0}, {0}, {0}, {2, 12, 1, 2}, {0},
            {1, 24, 1}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {2, 17, 2, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0},
            {0}},
            {{0}, {0}, {1, 24, 2}, {2, 17, 2, 1}, {0}, {2, 12, 1, 2}, {0}, {0}, {1, 24, 1}, {0}, {0}, {2, 12, 2, 2},
            {0}, {0, 24, 3}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {1, 24, 1}, {0}, {2, 17, 2, 1}, {0}, {1, 24, 2},
            {0}, {2, 17, 1, 1}, {0}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {2, 17, 1, 1}, {0}, {1, 24, 1}, {0}, {1, 24, 2},
            {0}, {0}, {0}, {2, 12, 1, 2}, {1, 24, 2}, {0}, {2, 12, 1, 2}, {0}, {1, 24, 1}, {0}, {0}, {2, 17, 1, 1}, {0},
            {2, 12, 1, 2}, {0}, {0}},
            {{0}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}, {2, 12, 2, 2}, {0}, {2, 17, 1, 1}, {0}, {0}, {0}, {2, 12, 2, 2},
            {0}, {0}, {1, 24, 1}, {0}, {2, 12, 1, 2}, {0}, {1, 24, 2}, {0}, {0}, {2, 12, 1, 2}, {0}, {2, 17, 1, 1}, {0},
            {0}, {1, 24, 1}, {0}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {2, 17, 1, 1}, {0}, {1, 24, 2}, {0}, {0}, {0},
            {2, 12, 1, 2}, {0}, {1, 24, 1}, {0}, {2, 17, 1, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0},
            {0}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {1, 24, 1}, {0}, {0}, {0}, {0}},
            {{1, 24, 2}, {0}, {0}, {0}, {2, 17, 1, 1}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {2, 17, 1, 1}, {0},
            {1, 24, 2}, {0}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {1, 24, 2}, {0}, {0}, {2, 17, 1, 1}, {0},
            {1, 24, 1}, {0}, {0}, {2, 12, 2, 2}, {0}, {1, 24, 1}, {2, 17, 1, 1}, {0}, {0}, {1, 24, 1}, {0}, {0},
            {2, 12, 2, 2}, {0}, {0}, {0}, {0}},
            {{0}, {0}, {1, 24, 2}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0, 17, 2, 1}, {1, 24, 1}, {0},
            {2, 12, 2, 2}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {2, 17, 1, 1},
            {0}, {0}, {0}, {0}, {1, 24, 1}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {0}, {0}, {1, 24, 1}, {0}, {0}, {0}, {0},
            {0}, {0}},
            {{1, 24, 3}, {2, 12, 1, 2}, {0}, {2, 17, 1, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 12, 2, 2}, {0}, {0},
            {1, 24, 1}, {0}, {0}, {0}, {0}, {0}, {2, 17, 1, 1}, {0}, {0}, {2, 12, 1, 2}, {0}, {0}, {2, 17, 1, 1}, {0},
            {0}, {1, 24, 2}, {0}, {0}, {0}, {0}},
            {{1, 24, 2}, {0}, {0}, {2, 12, 2, 2}, {0}, {0}, {2, 17, 1, 1}, {0}, {0}, {1, 24, 3}, {0}, {0},
            {2, 12, 2, 2}, {0}, {0}, {1, 24, 2}, {0}, {0}, {2, 17, 1, 1}, {0}, {0}, {1, 24, 1}, {0}, {0}, {1, 24, 4},
            {0}, {0}, {1, 24, 1}, {0}, {0}, {2, 12, 2, 2}, {0}, {0}, {1, 24, 1}, {0}, {0}, {1, 24, 2}, {0}, {0},
            {2, 17, 1, 1}, {0}, {0}, {1, 24, 2}, {0}, {0}, {1, 24, 3}, {0}, {0}, {1, 24, 1}, {0}, {0}, {1, 24, 2}, {0},
            {0}, {2, 17, 1, 1}, {0}, {0}, {1, 24, 3}, {0}, {0}, {1, 24, 1}, {0}, {0}, {1, 24, 3}, {0}, {0},
            {2, 12, 2, 2}, {0}, {0}, {1, 24, 1}, {0}, {0}, {1, 24, 3}, {0}, {0}, {1, 24, 2}, {0}, {0}, {2, 17, 1, 1},
            {0}, {0}, {1, 24, 3}, {0}, {0}, {1, 24, 1}, {0}, {0}, {1, 24, 2}, {0}, {0}, {0}}};

	/**
	 * Finish distance per level, in metres of 100 px. The run loop ends the level once Distance
	 * reaches it, which is also the point where the meter fills its 71 px.
	 */
	int levelLength[]= {29,33,37,41,43,48,52,55,74,79,65,65,68,76,74,87,61,56,49,150};
	/**
	 * Time limit per level in counted seconds, where one second is 60 passes of the play loop
	 * (Level_score = time / 60). The loop ends the game once no time is left.
	 */
	int levelTime[]= {15,15,15,20,20,25,25,25,35,25,40,35,30,50,40,40,50,35,30,50};
	/**
	 * {x, width} of the six obstacle box frames in obsbox, which playGame picks from the box's
	 * rotation in roughly 15-degree bands.
	 */
	int boxX[] = { 0, 25, 55, 87, 124, 158 };
	int boxWidth[] = { 24, 30, 34, 34, 32, 30 };

	/**
	 * x offsets and widths of 19 pre-rotated slab frames in rotateslab. playGame maps an angle to
	 * an index 0..18 through its threshold table and mirrors the frame for angles on the other
	 * side of 90 degrees.
	 */
	int slabX[] = { 0, 80, 160, 243, 323, 401, 480, 559, 633, 701, 768, 830,
			888, 940, 988, 1031, 1069, 1103, 1129 };
	int slabWidth[] = { 75, 75, 75, 75, 75, 75, 71, 69, 65, 63, 57, 53, 47, 43,
			38, 31, 27, 20, 15 };
	int numberX[][] = { { 0, 47 }, { 54, 38 }, { 98, 36 }, { 139, 28 },
			{ 171, 8 } };
	/**
	 * x offsets and widths of the four star frames that starFrame cycles through, 0..3.
	 */
	int starX[] = { 0, 38, 77, 115 };
	int starWidth[] = { 35, 35, 34, 36 };

	// play=0,stop=1
	int play_pauseXW[][] = { { 0, 17 }, { 19, 15 } };

	/**
	 * {x, width} in the button sheet. Index 0 is the soft-key background, and its width of 59 also
	 * sizes both soft-key tap areas. Indexes 1 and 2 are the right-key labels drawn on the
	 * game-over screen after a completed level and after a lost one.
	 */
	int backButtonXW[][] = {{0,59},{63,33},{100,25}};

	/**
	 * Tile width in px: a column starts at tileIndex * 75, and levelLocation is adjustX / 75.
	 */
	int backGroundWidth = 75;
	int slabHeight = 10;
	/**
	 * {x, width} of 13 runner frames in the ball sheet. playGame draws frames 0..3 while the
	 * runner rolls slowly and frames 6..10 while it spins fast.
	 */
	int humanx[] = { 0, 24, 44, 72, 101, 131, 169, 202, 238, 273, 307, 342,
			376 };
	int humanWidth[] = { 22, 20, 22, 23, 28, 31, 31, 33, 32, 32, 33, 33, 31 };

	/**
	 * Set by any tap in play that is not on the pause key, and cleared by slab or wall contact in
	 * collisionOccured.
	 */
	boolean jump = false;
	Body Obox;

	/**
	 * The runner's current column (adjustX / 75), recomputed on every play pass. basicLoadLevel
	 * reads it after resetAllvalues has set it to 0, while streaming follows levelLocation_new
	 * instead.
	 */
	int levelLocation = 0;
	int level = 0;
	int preLevel = 0;

	/**
	 * currentState holds one of these values. paint, run, the pointer handlers and the key
	 * handlers each switch on it, and a state missing from a switch does nothing there.
	 */
	final int LOGO_STATE = 0, SPLASH_STATE = 1, MENU_STATE = 2,
			SELECT_STATE = 3, PLAY_STATE = 4, GAME_OVER_STATE = 5,
			SCORE_STATE = 7, HELP_STATE = 8;
	int currentState = LOGO_STATE;
	/**
	 * Index of the last column that has bodies. It is compared against the window start plus 6, so
	 * no column is built twice.
	 */
	int lastLoaded = 0;
	int[] BASIC_BOX_ID;
	/**
	 * Counts the runner draws in playGame and paces the runner and star frame changes;
	 * resetAllvalues sets it back to zero.
	 */
	int runnerDraws = 0;
	boolean doit = false, levelOver = false;
	/**
	 * pushRamp grows by one per grounded play pass, up to 40, and is quartered on wall and
	 * obstacle contact. adjustX and adjustY hold the runner's integer position from the last play
	 * pass.
	 */
	int pushRamp = 0, adjustX = 0, adjustY = 0;
	/**
	 * Current sprite frames: spin 6..10, run 0..3 and star 0..3, each wrapped back just before it
	 * is drawn.
	 */
	int spinFrame = 6, runFrame = 0, starFrame = 0;

	boolean shakeStart = false, checkbottom = false;
	// Set on the event thread and polled by the game loop, so each write must reach the loop.
	volatile boolean pause = false;

	/**
	 * While shakeStart is set, playGame shifts the drawing origin up or down by 20 px on alternate
	 * box bodies until currentShake reaches TotalShake, then clears the flag.
	 */
	int currentShake = 0, TotalShake = 100;
	int tileIndex = 0;
	
	/**
	 * touch is true when the device reports pointer events, and type when it reports key repeats.
	 * touch decides whether the key-driven highlights are drawn and whether val_level moves on
	 * after a win.
	 */
	boolean touch = false,type = false;

	/**
	 * 21 entries for 20 levels. Tile m (1..20) is playable when lvl_lock[m - 1] is true, so index
	 * 0, set in the constructor, keeps level 1 open. Completing the level at index L sets entry L
	 * + 1, which opens tile L + 2, the next level.
	 */
	boolean lvl_lock[] = new boolean[21];
	boolean lvl_focus[] = new boolean[21];
	/**
	 * Top-left corner of each level tile's grid cell as Select_level last painted it.
	 * pointerPressed tests taps against these values, so they stay zero until the select screen
	 * has been drawn once.
	 */
	int LVL_X[] = new int[21];
	int LVL_Y[] = new int[21];

	/**
	 * Elapsed counted seconds per level. paint writes it during play, and it is stored as the
	 * score when the level ends.
	 */
	int Level_score[] = new int[21];

	/**
	 * Number of columns in the current level's map. resetAllvalues refreshes it after a level
	 * change, and loadLevel builds no column at or past this index.
	 */
	int Length = MAP[level].length;
	/**
	 * Start of the streaming window. loadLevel builds column levelLocation_new + 6 and advances
	 * this value by one whenever the newest body is less than 2000 px ahead of the runner.
	 */
	int levelLocation_new = 0;
	/**
	 * Runner diameter. The circle's radius is 19, and checkBottomSlab uses 38 as the horizontal
	 * reach and 19 + 20 as the vertical reach.
	 */
	int HUMAN_HEIGHT = 38;
	/**
	 * Cloud offsets in px, advanced by 2, 3 and 5 per play pass and reset together once
	 * cloudShift1 reaches 700. Distance is adjustX in whole metres.
	 */
	int cloudShift1 = 0, cloudShift2 = 0, cloudShift3 = 0, Distance = 0;
	float displayBar = 0.0f;
	/**
	 * Top y of the mountain layers on screen: index 0 is for Mountain[2], 1 for Mountain[1] and 2
	 * for Mountain[0].
	 */
	int mountainHeight[] = { 35, 80, 161 };
    /**
     * {x, width} of the three icons in the Help image. Each icon's label starts on screen at the
     * icon's x plus its width.
     */
    int[][] helpXY ={{0,50},{53,50},{108,59}};  
	/**
	 * Meter width in px. displayBar = Distance * 71 / levelLength, so 10 m of level 1's 29 m gives
	 * 24.48, which is drawn as 24 px.
	 */
	float divideFactor = 71;
	/**
	 * Line spacing for text; help and score lines step by whole or half multiples of it.
	 */
	int fontHeight = 31;
	/**
	 * meterFactor is the meter's y. In play, paint moves the origin by (50, 200) and draws each
	 * body at its position minus (adjustX, adjustY), so the runner lands at screen (50, 200). HUD
	 * items subtract the same amounts so they stay at screen coordinates.
	 */
	int meterFactor = 13, translateX = 50, translateY = 200, helpadjust = 0;
	/**
	 * Pixels per metre for Distance: an adjustX of 2450 gives 24 m.
	 */
	int lengthFactor = 100;
	/**
	 * Moves the help and score panel contents up by 20 px.
	 */
	int adjustScoreBoard=20;
	
	/**
	 * topFive receives all 21 values read from gs and is sorted in place; getTop holds the values
	 * read back for display rows 1..5.
	 */
	int topFive[]=new int[21];
	int getTop[]=new int[21];
	/**
	 * preTime is the previous pass's wall-clock time in ms. frameRate is a smoothed pass length,
	 * capped at 80 ms, that scales the forward push.
	 */
	long preTime;
	int frameRate;
	/**
	 * True from a touch jump until the finger lifts. While it is set, each grounded play pass
	 * repeats the jump force, so holding the finger down keeps the runner bouncing.
	 */
	boolean jumpRepeat=false;
	/**
	 * Menu cursor for keys, 0..3, matching the menufocus entry that is lit.
	 */
	int keyPress=0;
	int select = 1;
	
	/**
	 * Key cursor on the level grid. Xlock_cnt is the column, 0..4, and Ylock_cnt the row start, 0,
	 * 5, 10 or 15, so their sum is the zero-based level index.
	 */
	int Xlock_cnt = 0, Ylock_cnt = 0, NODE_DIFF = 5, TOTAL_NODE = 15;
	/**
	 * One-based tile lit by the key cursor; a win on a key device adds one, so the next tile is
	 * lit.
	 */
	int val_level = 1;
	/**
	 * Grid spacing: tiles are 45 px apart across and 50 px down, and each drawn tile sits 15 px
	 * (45 / 3) right and 7 px (45 / 6) down inside its cell.
	 */
	int LVL_DIFF1 = 50, LVL_DIFF = 45;
	int ST_X =  0, ST_Y =50;
	int levelWidth = 20;
	int selectStr = 10;
	int levelselectString = 0;
	static Hashtable vservConfigHashTable; 

	/**
	 * Loads every image up front and fixes the input mode before any painting. The MIDlet passed
	 * in is kept for menu entry 3.
	 */
	RunningCanvas(MIDlet m) {
		mid = m;
		
		 this.setFullScreenMode(true);
		 if (gs == null) gs = new GameScore();
		 // throwaway canvas used only to query the device capabilities
		 Canvas canvas=new Canvas(){
				protected void paint(Graphics g) {
				}
			};
		// These two answers set touch and type once; nothing later reads the device capabilities
		// again.
		boolean pointer=canvas.hasPointerEvents();
		  boolean repeatEvents=canvas.hasRepeatEvents();
 
	    if(pointer==true){
	    	touch=true;}
	    if(repeatEvents==true){
	    	type=true;
	    }
	    if(repeatEvents==true&&pointer==true){
	    	touch=true;type=true;
	    }
		// Key-only devices start with the first menu entry lit, which matches keyPress 0, so the
		// cursor is visible before any key is pressed.
		if(!touch){
			menufocus[0]=true;
		}
		
		// Opens level 1, since tile m is playable only when entry m - 1 is true.
		lvl_lock[0] = true;
		// The loads run in this order under one catch, so a failing image leaves its own field and
		// every later field null.
		try {
			Help=Image.createImage("/help.png");
			ball = Image.createImage("/try3.png");
			slabstick = Image.createImage("/slab_blue.png");
			obsbox = Image.createImage("/boxstrip.png");
			obsball = Image.createImage("/enemy.png");
			brickwall = Image.createImage("/dummy12.png");
			button = Image.createImage("/sign.png");
			twistlogo = Image.createImage("/twistlogo.png");
			menu = Image.createImage("/back1.png");
			bg = Image.createImage("/blank_page.png");
			
			selection = Image.createImage("/selection.png");
			star = Image.createImage("/star1.png");
			rotateslab = Image.createImage("/215156.png");
			c1 = Image.createImage("/cloud1.png");
			c2 = Image.createImage("/cloud2.png");
			c3 = Image.createImage("/cloud3.png");
			Mountain[0] = Image.createImage("/333mountain.png");
			Mountain[1] = Image.createImage("/222mountain.png");
			Mountain[2] = Image.createImage("/111mountain.png");
			play = Image.createImage("/play_stop.png");
			fp = Image.createImage("/fp.png");
			splash = Image.createImage("/splash.png");
			lockButton = Image.createImage("/lock_unlock.png");
			Board = Image.createImage("/select_level.png");
			GreenMeter = Image.createImage("/green.png");
			increaser = Image.createImage("/slab_green.png");
			decreaser = Image.createImage("/slab_b.png"); 
			focus = Image.createImage("/selection1.png");
			numberImage=Image.createImage("54321.png");
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the bodies for the first seven map columns, levelLocation through levelLocation + 6
	 * inclusive. From then on, loadLevel adds one column at a time. tileIndex is the running tile
	 * index that places each column, so it must be zero before the first call.
	 */
	public void basicLoadLevel() {
		// Skipped when the window is already built. After resetAllvalues, lastLoaded and
		// levelLocation are both 0, so 6 > 0 and all seven columns get built.
		if (levelLocation + 6 > lastLoaded) {
			for (int i = levelLocation; i <= levelLocation + 6; i++) {
				// The kind tests are separate ifs, so at most one matches a map row. Each building
				// branch then moves tileIndex past the extra tiles of a wide column.
				if (MAP[level][i][0] == 1) { // normal slab
					int mass = 200;
					slab = new Body("slab" + (i), new Box(backGroundWidth
							* MAP[level][i][2], slabHeight), mass);
					// x is the column's left edge plus half its width, with 75/2 truncated to 37.
					// For tileIndex = 4 and width 2 that gives 300 + 74 = 374 for a 150 px box, so
					// the box spans 299..449.
					slab.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], MAP[level][i][1]);
					// A static platform: gravity does not act on it, collisions do not move or
					// turn it, and so the runner can land on it.
					slab.setGravityEffected(false);
					slab.setMoveable(false);
					slab.setRotatable(false);
					slab.setRestitution(0.5f);
					world.add(slab);
					// Together with the tileIndex++ at the end of the loop, this moves tileIndex
					// forward by the full tile width of this column, so the next column starts right
					// after it.
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}
				// Floor wall: a box h blocks tall whose top sits 12 px above element 1. For
				// {2,160,5,10} the box is 375 by 240 and centred at y 160 + 12 * 9 = 268, so it
				// spans y 148..388.
				if (MAP[level][i][0] == 2) // bottomWall
				{
					int mass = 500;
					wall = new Body("wall" + (i), new Box(backGroundWidth
							* MAP[level][i][2], blockHeight
							* MAP[level][i][3]), mass);
					wall.setPosition(
							tileIndex * backGroundWidth + backGroundWidth / 2
									* MAP[level][i][2],
							MAP[level][i][1] + blockHeight / 2
									* (MAP[level][i][3] - 1));
					wall.setGravityEffected(false);
					wall.setMoveable(false);
					wall.setRotatable(false);
					wall.setRestitution(0.5f);
					world.add(wall);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}
				// Two boxes of the same size, placed about y 0, that leave a gap of 2 * y - 24 * h
				// between them. For {3,160,4,5} the upper box is centred at -160 + 48 = -112 and
				// spans -172..-52, and the lower box is centred at 208 and spans 148..268, so the
				// gap is 200 px.
				if (MAP[level][i][0] == 3) // vertical walls
				{
					int mass = 500;
					upperWall = new Body("wall_up" + (i), new Box(backGroundWidth
							* MAP[level][i][2], blockHeight
							* MAP[level][i][3]), mass);
					upperWall.setPosition(tileIndex * backGroundWidth + backGroundWidth
							/ 2 * MAP[level][i][2],
							0 - MAP[level][i][1] + blockHeight / 2
									* (MAP[level][i][3] - 1));
					upperWall.setGravityEffected(false);
					upperWall.setMoveable(false);
					upperWall.setRotatable(false);
					upperWall.setRestitution(0.5f);
					world.add(upperWall);

					// bottom wall.

					wall = new Body("wall_down" + (i), new Box(backGroundWidth
							* MAP[level][i][2], blockHeight
							* MAP[level][i][3]), mass);
					wall.setPosition(
							tileIndex * backGroundWidth + backGroundWidth / 2
									* MAP[level][i][2],
							MAP[level][i][1] + blockHeight / 2
									* (MAP[level][i][3] - 1));
					wall.setGravityEffected(false);
					wall.setMoveable(false);
					wall.setRotatable(false);
					wall.setRestitution(0.5f);
					world.add(wall);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}

				// The same static strip as a slab, but named decreaser, which collisionOccured
				// handles as an obstacle push-back.
				if (MAP[level][i][0] == 4) { // decreaser
					int mass = 200;
					Body body = new Body("decreaser" + (i), new Box(backGroundWidth
							* MAP[level][i][2], slabHeight), mass);
					body.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], MAP[level][i][1]);
					body.setGravityEffected(false);
					body.setMoveable(false);
					body.setRotatable(false);
					body.setRestitution(0.5f);
					world.add(body);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}

				// A lighter body that stays moveable but has no gravity, so it holds its place
				// until a collision shoves it. Its name does not contain slab, so touching it does
				// not clear jump.
				if (MAP[level][i][0] == 5) { // normal falling slab
					int mass = 50;
					slab = new Body("falling" + (i), new Box(backGroundWidth
							* MAP[level][i][2], slabHeight), mass);
					slab.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], MAP[level][i][1]);
					slab.setGravityEffected(false);
					slab.setRestitution(0.5f);
					slab.setRotatable(false);
					world.add(slab);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}
				// Fixed in place and set to its map angle; playGame picks a pre-rotated image for
				// the same angle.
				if (MAP[level][i][0] == 6) { // rotating slab
					int mass = 50;
					slab = new Body("rotate" + (i), new Box(backGroundWidth
							* MAP[level][i][2], slabHeight), mass);
					slab.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], MAP[level][i][1]);
					slab.setGravityEffected(false);
					// Element 3 of a kind 6 row is in degrees, and setRotation takes radians.
					slab.setRotation((float) Math.toRadians(MAP[level][i][3]));
					slab.setMoveable(false);
					world.add(slab);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}
				// Finish post, 75 by 213, at y 40. A finish column is built here only when it is
				// among the first seven columns; loadLevel builds later ones as a 102 by 88 box.
				if (MAP[level][i][0] == 7) { // finish target
					int mass = 500;
					target = new Body("target", new Box(backGroundWidth, 213f), mass);
					target.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], 40f);
					target.setGravityEffected(false);
					target.setMoveable(false);
					target.setRotatable(false);
					world.add(target);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}
				if (MAP[level][i][0] == 8) { // increaser
					int mass = 200;
					Body body = new Body("increaser" + (i), new Box(backGroundWidth
							* MAP[level][i][2], slabHeight), mass);
					body.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], MAP[level][i][1]);
					body.setGravityEffected(false);
					body.setMoveable(false);
					body.setRotatable(false);
					body.setRestitution(0.5f);
					world.add(body);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}

				// basic loading of obstacles

				// box
				if (MAP_OBS[level][i][0] == 1) { // box
					// tileIndex has already moved to the column's last tile, so the drops start at
					// that tile's centre. With tileIndex 5, box k = 2 starts at x 375 + 37 + 40 =
					// 452, y -50, and the large +y force sends it down onto the level.
					for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
						Obox = new Body("boxes_" + i + "_" + k, new Box(
								MAP_OBS[level][i][1], MAP_OBS[level][i][1]), 10);
						Obox.setPosition(tileIndex * backGroundWidth + backGroundWidth
								/ 2 + k * 20, -50);
						Obox.setRotation(k);
						Obox.setRestitution(0.5f);
						Obox.addForce(new Vector2f(-100f, 100000));
						world.add(Obox);
					}
				}

				// star and ball
				if (MAP_OBS[level][i][0] == 2) {
					// Stars and balls share one physics setup and differ only by name, and that
					// name decides the image in playGame and the push-back in collisionOccured.
					if (MAP_OBS[level][i][3] == 1) {
						for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
							Body body = new Body("Star_" + i + "_" + k,
									new Circle(MAP_OBS[level][i][1]), 10);
							body.setPosition(tileIndex * backGroundWidth + backGroundWidth
									/ 2 + k * 20, -50);
							body.setRotation(k);
							body.setRestitution(0.5f);
							body.addForce(new Vector2f(-100f, 100000));
							world.add(body);
						}
					}

					else {

						for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
							Body body = new Body("Circle_" + i + "_" + k,
									new Circle(MAP_OBS[level][i][1]), 10);
							body.setPosition(tileIndex * backGroundWidth + backGroundWidth
									/ 2 + k * 20, -50);
							body.setRotation(k);
							body.setRestitution(0.5f);
							body.addForce(new Vector2f(-100f, 100000));
							world.add(body);
						}
					}

				}

				// Collision bar
				if (MAP_OBS[level][i][0] == 3) { // bar
					int mass = 10;
					slab = new Body("bar", new Box(boxSize, backGroundWidth), mass);
					slab.setPosition(i * backGroundWidth / 2 + backGroundWidth / 2,
							360);
					slab.setGravityEffected(false);
					slab.setRestitution(0.5f);
					world.add(slab);
				}

				// One tile per column on top of the width adjustments, so an empty column still
				// leaves a 75 px gap.
				tileIndex++;
			}
		}

		// Set even when the guard skipped building; levelLocation_new starts the streaming window
		// where this window began.
		lastLoaded = levelLocation + 6;
		levelLocation_new = levelLocation;
	}

	/**
	 * Called once per play pass and once by createNewLevel. It drops bodies far behind the runner,
	 * then builds at most one new column at the far end of the window, using the same column rules
	 * as basicLoadLevel but a different finish body.
	 */
	public void loadLevel() {
		int i;
		float behind = 0;
		// Starts at 1 so that body 0, the runner added first by createNewLevel, is never removed.
		// A removal shifts the next body into index i, and this pass then skips that body.
		for (i = 1; i < world.getBodies().size(); i++) { // remove
			Body body = (Body) world.getBodies().get(i);
			// How far the body's right edge is behind the runner, positive once it has been
			// passed. With the runner at 1000, a 75 px slab centred at 700 gives 1000 - 737.5 =
			// 262.5, so that slab is removed.
			behind = adjustX
					- (body.getPosition().getX() + body.getShape().getBounds()
							.getWidth() / 2);
			if (behind > 200) {
				world.remove(body);
			}
		}

		// behind now holds the value for the last body in the list, the newest one built. The
		// window advances while that body's right edge is less than 2000 px ahead. With only the
		// runner left the loop does not run, behind stays 0 and the window advances.
		if (behind > -2000) {
			levelLocation_new++;
		}

		// Builds column levelLocation_new + 6 only when it is past lastLoaded and below Length,
		// the level's column count.
		if (levelLocation_new + 6 > lastLoaded
				&& levelLocation_new + 7 <= Length) {
			// Runs once, for the single new column.
			for (i = levelLocation_new + 6; i < levelLocation_new + 7; i++) {
				if (MAP[level][i][0] == 1) { // normal slab
					int mass = 200;
					slab = new Body("slab" + (i), new Box(backGroundWidth
							* MAP[level][i][2], slabHeight), mass);
					slab.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], MAP[level][i][1]);
					slab.setGravityEffected(false);
					slab.setMoveable(false);
					slab.setRotatable(false);
					slab.setRestitution(0.5f);
					world.add(slab);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}
				if (MAP[level][i][0] == 2) // bottomWall
				{
					int mass = 500;
					wall = new Body("wall" + (i), new Box(backGroundWidth
							* MAP[level][i][2], blockHeight
							* MAP[level][i][3]), mass);
					wall.setPosition(
							tileIndex * backGroundWidth + backGroundWidth / 2
									* MAP[level][i][2],
							MAP[level][i][1] + blockHeight / 2
									* (MAP[level][i][3] - 1));
					wall.setGravityEffected(false);
					wall.setMoveable(false);
					wall.setRotatable(false);
					wall.setRestitution(0.5f);
					world.add(wall);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}

				if (MAP[level][i][0] == 3) // vertical walls
				{
					int mass = 500;
					upperWall = new Body("wall_up" + (i), new Box(backGroundWidth
							* MAP[level][i][2], blockHeight
							* MAP[level][i][3]), mass);
					upperWall.setPosition(tileIndex * backGroundWidth + backGroundWidth
							/ 2 * MAP[level][i][2],
							0 - MAP[level][i][1] + blockHeight / 2
									* (MAP[level][i][3] - 1));
					upperWall.setGravityEffected(false);
					upperWall.setMoveable(false);
					upperWall.setRotatable(false);
					upperWall.setRestitution(0.5f);
					world.add(upperWall);

					// bottom wall.

					wall = new Body("wall_down" + (i), new Box(backGroundWidth
							* MAP[level][i][2], blockHeight
							* MAP[level][i][3]), mass);
					wall.setPosition(
							tileIndex * backGroundWidth + backGroundWidth / 2
									* MAP[level][i][2],
							MAP[level][i][1] + blockHeight / 2
									* (MAP[level][i][3] - 1));
					wall.setGravityEffected(false);
					wall.setMoveable(false);
					wall.setRotatable(false);
					wall.setRestitution(0.5f);
					world.add(wall);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}
				if (MAP[level][i][0] == 4) { // decreaser
					int mass = 200;
					Body body = new Body("decreaser" + (i), new Box(backGroundWidth
							* MAP[level][i][2], slabHeight), mass);
					body.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], MAP[level][i][1]);
					body.setGravityEffected(false);
					body.setMoveable(false);
					body.setRotatable(false);
					body.setRestitution(0.5f);
					world.add(body);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}

				if (MAP[level][i][0] == 5) { // normal falling slab
					int mass = 50;
					slab = new Body("falling" + (i), new Box(backGroundWidth
							* MAP[level][i][2], slabHeight), mass);
					slab.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], MAP[level][i][1]);
					slab.setGravityEffected(false);
					slab.setRestitution(0.5f);
					slab.setRotatable(false);
					world.add(slab);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}
				if (MAP[level][i][0] == 6) { // rotating slab
					int mass = 50;
					slab = new Body("rotate" + (i), new Box(backGroundWidth
							* MAP[level][i][2], slabHeight), mass);
					slab.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], MAP[level][i][1]);
					slab.setGravityEffected(false);
					slab.setRotation((float) Math.toRadians(MAP[level][i][3]));
					slab.setMoveable(false);
					world.add(slab);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}
				if (MAP[level][i][0] == 7) { // finish target
					int mass = 500;
					// Finish columns built here use a 102 by 88 box at the map's y, 27 px left of
					// the column centre, unlike basicLoadLevel's taller box at y 40.
					target = new Body("target", new Box(102f, 88f), mass);
					target.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2] - 27, MAP[level][i][1]);
					target.setGravityEffected(false);
					target.setMoveable(false);
					target.setRotatable(false);
					world.add(target);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}
				if (MAP[level][i][0] == 8) { // increaser
					int mass = 200;
					Body body = new Body("increaser" + (i), new Box(backGroundWidth
							* MAP[level][i][2], slabHeight), mass);
					body.setPosition(tileIndex * backGroundWidth + backGroundWidth / 2
							* MAP[level][i][2], MAP[level][i][1]);
					body.setGravityEffected(false);
					body.setMoveable(false);
					body.setRotatable(false);
					body.setRestitution(0.5f);
					world.add(body);
					tileIndex = tileIndex + MAP[level][i][2] - 1;
				}

				// basic loading of obstacles

				// box
				if (MAP_OBS[level][i][0] == 1) { // box
					for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
						Obox = new Body("boxes_" + i + "_" + k, new Box(
								MAP_OBS[level][i][1], MAP_OBS[level][i][1]), 10);
						Obox.setPosition(tileIndex * backGroundWidth + backGroundWidth
								/ 2 + k * 20, -50);
						Obox.setRotation(k);
						Obox.setRestitution(0.5f);
						Obox.addForce(new Vector2f(-100f, 100000));
						world.add(Obox);
					}
				}

				// star and ball
				if (MAP_OBS[level][i][0] == 2) {
					if (MAP_OBS[level][i][3] == 1) {
						for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
							Body body = new Body("Star_" + i + "_" + k,
									new Circle(MAP_OBS[level][i][1]), 10);
							body.setPosition(tileIndex * backGroundWidth + backGroundWidth
									/ 2 + k * 20, -50);
							body.setRotation(k);
							body.setRestitution(0.5f);
							body.addForce(new Vector2f(-100f, 100000));
							world.add(body);
						}
					}

					else {

						for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
							Body body = new Body("Circle_" + i + "_" + k,
									new Circle(MAP_OBS[level][i][1]), 10);
							body.setPosition(tileIndex * backGroundWidth + backGroundWidth
									/ 2 + k * 20, -50);
							body.setRotation(k);
							body.setRestitution(0.5f);
							body.addForce(new Vector2f(-100f, 100000));
							world.add(body);
						}
					}

				}

				// Collision bar
				if (MAP_OBS[level][i][0] == 3) { // bar
					int mass = 10;
					slab = new Body("bar", new Box(boxSize, backGroundWidth), mass);
					slab.setPosition(i * backGroundWidth + backGroundWidth / 2,
							360);
					slab.setGravityEffected(false);
					slab.setRestitution(0.5f);
					world.add(slab);
				}
				// The same one-tile step as in basicLoadLevel, so column placement stays
				// continuous between the two loaders.
				tileIndex = tileIndex + 1;
			}
			lastLoaded = levelLocation_new + 6;
		}

	}

	public void removeLevel() {
		if (levelLocation - 1 > 0) {
		}

	}

	/**
	 * Must run first in createNewLevel so the runner is body 0 of the cleared world, the body that
	 * loadLevel's removal loop skips. The runner has radius 19 and mass 40, and starts at (2, 110)
	 * with a forward kick.
	 */
	public void loadHumanBody() {
		bodyHuman = new Body("Human", new Circle(HUMAN_HEIGHT / 2), 40f);

		bodyHuman.setPosition(2, 110);
		bodyHuman.addForce(new Vector2f(100000, 0));
		bodyHuman.setRestitution(0.5f);
		world.add(bodyHuman);
		// Makes this canvas the target of collision callbacks, which the world makes on the run
		// thread during world.step.
		world.addListener(this);
	}

	/**
	 * Draws the screen for currentState. In play it also refreshes Level_score, which the run loop
	 * reads for the time limit.
	 */
	protected void paint(Graphics g) {
		switch (currentState) {
		case LOGO_STATE:
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, Width, Height);
			g.setColor(0, 0, 0);
			g.drawImage(twistlogo, Width / 2, Height / 2, Graphics.HCENTER
					| Graphics.VCENTER);
			break;
		case SPLASH_STATE:
			// The logo image is dropped once the splash shows, since no state leads back to the
			// logo.
			twistlogo = null;
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, Width, Height);
			g.setColor(0, 0, 0);
			g.drawImage(splash, 0, 0, Graphics.TOP | Graphics.LEFT);
			break;
		case MENU_STATE: 
			// The splash image is dropped in the same way once the menu shows.
			splash=null;
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, Width, Height);
			g.setColor(0, 0, 0);
			g.drawImage(menu, 0, 0, Graphics.TOP | Graphics.LEFT);
			
			// Every lit entry gets the highlight, so after taps on several entries more than one
			// can show.
			for(int i=0;i<4;i++){
			if (menufocus[i]) {
				g.drawImage(selection, menuWidth, menuHeight[i], Graphics.HCENTER
						| Graphics.VCENTER);
			}
			}
			break;
		case SELECT_STATE:
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, Width, Height);
			g.setColor(0, 0, 0);
			Select_level(g);
			break;
		case PLAY_STATE:// running mode
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, Width, Height);
			g.setColor(0, 0, 0);
			// Shifts the origin so that a body at the runner's position draws at screen (50, 200);
			// the screen-fixed items below subtract translateX and translateY.
			g.translate(translateX, translateY);
			g.drawImage(bg, -translateX, -translateY, Graphics.TOP
					| Graphics.LEFT);
			// parallax mountains, scrolled at different speeds
			int move2 = (adjustX / 6) % Mountain[2].getWidth();
			// Draws the far layer scrolled by adjustX / 6 modulo its width W. When fewer than 240
			// px of it remain to the right (W - 240 <= move2), a second copy is drawn at W - move2
			// so the screen stays covered.
			g.drawImage(Mountain[2], (-1 * move2) - translateX, mountainHeight[0]- translateY,
					Graphics.TOP | Graphics.LEFT);
			if (Mountain[2].getWidth() - Width <= move2)
				g.drawImage(Mountain[2],
						Mountain[2].getWidth() - move2 - translateX,
						mountainHeight[0] - translateY,
						Graphics.TOP | Graphics.LEFT);

			// Middle layer at a quarter of the runner's speed, with the same wrap rule.
			int move1 = (adjustX / 4) % Mountain[1].getWidth();
			g.drawImage(Mountain[1], (-1 * move1) - translateX, mountainHeight[1]- translateY,
					Graphics.TOP | Graphics.LEFT);
			if (Mountain[1].getWidth() - Width <= move1)
				g
						.drawImage(Mountain[1],
								Mountain[1].getWidth() - move1 - translateX,
								mountainHeight[1] - translateY,
								Graphics.TOP | Graphics.LEFT);

			// Near layer at half the runner's speed, with the same wrap rule.
			int move0 = (adjustX / 2) % Mountain[0].getWidth();
			g.drawImage(Mountain[0], (-1 * move0) - translateX, mountainHeight[2]- translateY,
					Graphics.TOP | Graphics.LEFT);
			if (Mountain[0].getWidth() - Width <= move0)
				g
						.drawImage(Mountain[0],
								Mountain[0].getWidth() - move0 - translateX,
								mountainHeight[2] - translateY,
								Graphics.TOP | Graphics.LEFT);

			// The clouds slide left from the right side of the screen by their shift values.
			g.drawImage(c1, Width - translateX - cloudShift1, 20 - translateY, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(c2, 290 - translateX - cloudShift2, 50 - translateY, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(c3, 290 - translateX - cloudShift3, 100 - translateY, Graphics.TOP
					| Graphics.LEFT);

			playGame(g);

			// Whole metres covered, taken from the runner's x; both the HUD text and the meter use
			// this value.
			Distance = adjustX / lengthFactor;
			displayBar = Distance
					* (divideFactor / levelLength[level]);

			// The meter frame is right-aligned at x 240 - 71 = 169 and is exactly as wide as
			// divideFactor, so a finished level fills the frame.
			g.drawRegion(lockButton, lockButtonXW[2][0], 0, lockButtonXW[2][1],
					lockButton.getHeight(), 0, Width - lockButtonXW[2][1] - translateX,
					0 - translateY, Graphics.TOP | Graphics.LEFT);
			 g.drawRegion(GreenMeter, 0, 0, (int) displayBar, GreenMeter
					.getHeight(),

			 0, Width - lockButtonXW[2][1] - translateX, meterFactor - translateY,
			 Graphics.TOP | Graphics.LEFT);

			af.drawString(g, Distance + "m/" + levelLength[level]+"m", Width - lockButtonXW[2][1]
					- translateX, -translateY + fontHeight, 0, 1);

			// Counted seconds: the run loop adds 1 to time per play pass, so 600 passes give 10.
			Level_score[level] = time / 60;

			// The progress marker sits at the frame's left edge plus the bar length, less 4 px.
			g.drawRegion(lockButton, lockButtonXW[3][0], 0, lockButtonXW[3][1],
					lockButton.getHeight(), 0, Width - lockButtonXW[2][1]
							+ (int) displayBar - translateX - 4, 0 - translateY,
					Graphics.TOP | Graphics.LEFT);

			af.drawString(g, "level : " + (level + 1), 5 - translateX,
					-translateY, 0, 1);

			// The remaining time is shown from the same counters that the loop checks for the time
			// limit.
			af.drawString(g, "Time left : "
					+ (levelTime[level] - Level_score[level]) + "sec",
					5 - translateX, -translateY + fontHeight, 0, 1);

			// Right softkey.
			g.drawRegion(button, backButtonXW[0][0], 0,backButtonXW[0][1],
					button.getHeight(), 0, Width - backButtonXW[0][1]/2 - translateX,
					Height -button.getHeight()/2  - translateY,
					Graphics.HCENTER | Graphics.VCENTER);

			// play and pause button for game process.

			if (!pause) {
				// While the game runs, the frame at index 1 is shown on the right key; while
				// paused, the frame at index 0.
				g.drawRegion(play, play_pauseXW[1][0], 0, play_pauseXW[1][1],
						play.getHeight(),
						0, Width - backButtonXW[0][1]/2 - translateX, Height - button.getHeight()/2
								- translateY, Graphics.HCENTER
								| Graphics.VCENTER);
			} else {
				g.drawRegion(play, play_pauseXW[0][0], 0, play_pauseXW[0][1],
						play.getHeight(), 0,
						Width - backButtonXW[0][1]/2 - translateX, Height - button.getHeight()/2
								- translateY,
						Graphics.HCENTER | Graphics.VCENTER);
			}

			// Left softKey
			g.drawRegion(button, backButtonXW[0][0], 0, backButtonXW[0][1],
					button.getHeight(), 0, backButtonXW[0][1]/2 - translateX, Height
							- button.getHeight()/2 - translateY, Graphics.HCENTER
							| Graphics.VCENTER);
			// Left soft-key icon; a tap there or the left soft key returns to the menu.
			g.drawRegion(lockButton,lockButtonXW[6][0], 0,lockButtonXW[6][1],lockButton.getHeight(), 0, backButtonXW[0][1]/2 - translateX, Height-button.getHeight()/2  - translateY
					, Graphics.HCENTER | Graphics.VCENTER);
			break;
		case GAME_OVER_STATE:// runOver state
			gameOver(g);
			break;
		case SCORE_STATE:
			scoreBoard(g);
			break;
		case HELP_STATE:// help state
			
			// The help screen draws at fixed screen positions: the panel, the title banner, text
			// lines stepping by half a font height, and the three icons with their labels beside
			// them.
			g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawRegion(Board, 0, boardYW[2][0], boardYW[2][1],
					boardYW[2][2], 0, Width/2, 186-adjustScoreBoard, Graphics.VCENTER
							| Graphics.HCENTER);
			g.drawRegion(Board, 0, boardYW[1][0], boardYW[1][1],
					boardYW[1][2], 0, Width/2, 53, Graphics.VCENTER
							| Graphics.HCENTER);
			af.drawString(g, "HELP", 120-fontHeight/2, 53 - fontHeight/2, 0,
					1);
			
	
		af.drawString(g, "Run as Far as you can..", 120
				- boardYW[2][1] / 2 + 8, 160 - boardYW[2][2] / 2
				+ fontHeight + 8-adjustScoreBoard, 0, 1);
		
		af.drawString(g, "within the time limit.", 120
				- boardYW[2][1] / 2 + 8, 160 - boardYW[2][2] / 2
				+ fontHeight + 8, 0, 1);
		
		af.drawString(g, "Do not let fall down the", 120
				- boardYW[2][1] / 2 + 8, 160 - boardYW[2][2] / 2
				+ (fontHeight*5)/2-adjustScoreBoard, 0, 1);
		af.drawString(g, "character in the valley.", 120
				- boardYW[2][1] / 2 + 8, 160 - boardYW[2][2] / 2
				+ (fontHeight*3)-adjustScoreBoard, 0, 1);
		
			
			af.drawString(g, "Tap/touch/Press 5 to  ", 120
					- boardYW[2][1] / 2 + 8, 160 - boardYW[2][2] / 2
					+ (fontHeight *4)-adjustScoreBoard, 0, 1);
		
			af.drawString(g, "jump the character.", 120
						- boardYW[2][1] / 2 + 8, 160 - boardYW[2][2] / 2
						+ (fontHeight*9)/2-adjustScoreBoard, 0, 1);
			
			// Each icon is cut from Help by its helpXY x and width and drawn at the text column,
			// and its label starts that width further right.
			g.drawRegion(Help, helpXY[0][0], 0, helpXY[0][1], Help.getHeight(),
					        0,120
							- boardYW[2][1] / 2+8, 160 - boardYW[2][2] / 2
							+ (fontHeight*11)/2-adjustScoreBoard, 0);
			 af.drawString(g, " :Speed Decreaser", 120
						- boardYW[2][1] / 2+8+helpXY[0][1], 160 - boardYW[2][2] / 2
						+ (fontHeight*11)/2-adjustScoreBoard, 0, 1);
			
				g.drawRegion(Help, helpXY[1][0], 0, helpXY[1][1], Help.getHeight(),
				        0,120
						- boardYW[2][1] / 2+8, 160 - boardYW[2][2] / 2
						+ (fontHeight*6-adjustScoreBoard), 0);
				 af.drawString(g, " :Speed Increaser", 120
							- boardYW[2][1] / 2+8+helpXY[1][1], 160 - boardYW[2][2] / 2
							+ (fontHeight*6)-adjustScoreBoard, 0, 1);
				
					g.drawRegion(Help, helpXY[2][0], 0, helpXY[2][1], Help.getHeight(),
					        0,120
							- boardYW[2][1] / 2+8, 160 - boardYW[2][2] / 2
							+ (fontHeight*7-adjustScoreBoard), 0);
					 af.drawString(g, " :Obstacles", 120
								- boardYW[2][1] / 2+8+helpXY[2][1], 160 - boardYW[2][2] / 2
								+ (fontHeight*7)-adjustScoreBoard, 0, 1);		
				
			// Left
			g.drawRegion(button, backButtonXW[0][0], 0,backButtonXW[0][1],
					button.getHeight(), 0, backButtonXW[0][1]/2 , Height
							- button.getHeight()/2 , Graphics.HCENTER | Graphics.VCENTER);
			g.drawRegion(lockButton,lockButtonXW[6][0], 0,lockButtonXW[6][1],lockButton.getHeight(), 0, backButtonXW[0][1]/2 , Height
					- button.getHeight()/2 , Graphics.HCENTER | Graphics.VCENTER);
				break;
		}
		
	}
	/**
	 * Draws the result panel for the level just ended. levelOver picks the completed or game-over
	 * text and the right-key label, and both cases show Level_score next to the value
	 * gs.getHighScore returns for the level.
	 */
	public void gameOver(Graphics g) {	
		g.drawRegion(Board, 0, boardYW[2][0], boardYW[2][1],
				boardYW[2][2], 0, 120 - boardYW[2][1] / 2,
				160 - boardYW[2][2] / 2 , 0);

		int HighScore;
		
		if (levelOver) {
			HighScore = gs.getHighScore(level);
			// Index 19 is the last of the 20 maps, so it gets the closing message.
			if (level == 19)
				af
						.drawString(g, "GAME COMPLETED!!!!",
								120
										- af
												.stringWidth(
														"GAME COMPLETED!!!!",
														1)
										/ 2 + 15, 160 - boardYW[2][2] / 2
										+ (fontHeight / 2), Graphics.HCENTER
										| Graphics.VCENTER,
								1);
			else
				af.drawString(g, "LEVEL COMPLETED!!!!", 120
						- af.stringWidth("LEVEL COMPLETED!!!!",
								1)
						/ 2 + 15, 160 - boardYW[2][2] / 2 + (fontHeight / 2),
						Graphics.HCENTER | Graphics.VCENTER,
						1);
			// right
			g.drawRegion(button, backButtonXW[0][0], 0,backButtonXW[0][1],
					button.getHeight(), 0, Width - backButtonXW[0][1]/2 , Height - button.getHeight()/2 ,
					Graphics.HCENTER | Graphics.VCENTER);
			// The label at index 1 covers the right key after a win, and index 2 after a loss. A
			// right tap or key press then moves to the next level after a win or replays the same
			// level after a loss.
			g.drawRegion(button, backButtonXW[1][0], 0,backButtonXW[1][1],
					button.getHeight(), 0, Width - backButtonXW[0][1]/2 , Height - button.getHeight()/2 , Graphics.HCENTER | Graphics.VCENTER);

		} else {
			HighScore = gs.getHighScore(level);
			af
					.drawString(
							g,
							"GAME OVER!!!!",
							120
									- af.stringWidth("GAME OVER!!!!",
											1) / 2,
							160 - boardYW[2][2] / 2 + (fontHeight / 2),
							0,
							1);
			// right
			g.drawRegion(button, backButtonXW[0][0], 0,backButtonXW[0][1],
					button.getHeight(), 0, Width - backButtonXW[0][1]/2, Height - button.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
			g.drawRegion(button, backButtonXW[2][0], 0,backButtonXW[2][1],
					button.getHeight(), 0, Width - backButtonXW[0][1]/2, Height - button.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
		}
		af.drawString(g, "Time Taken : " + Level_score[level] +" sec",
				120 - boardYW[2][1] / 3, 160 - boardYW[2][2] / 4, 0,
				1);
		af.drawString(g, "Best Time   : " + HighScore +" sec", 120
				- boardYW[2][1] / 3, 160 - boardYW[2][2] / 50, 0,
				1);
		
		
		// Left button for Menu
		g.drawRegion(button, backButtonXW[0][0], 0,backButtonXW[0][1],
				button.getHeight(), 0,backButtonXW[0][1]/2 , Height - button.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
		
		g.drawRegion(lockButton,lockButtonXW[6][0], 0,lockButtonXW[6][1],lockButton.getHeight(), 0, backButtonXW[0][1]/2, Height - button.getHeight()/2 , Graphics.HCENTER | Graphics.VCENTER);
	}
	
	/**
	 * Pauses the game loop while the canvas is hidden. cnt is set so that its parity matches
	 * pause, which keeps the pause toggle in step.
	 */
	public void hideNotify(){
		pause = true;
		cnt=1;
	}
	/**
	 * Resumes play whenever the canvas is shown again and resets cnt to the even, running parity,
	 * so the next pause key press pauses.
	 */
	public void showNotify(){
		pause = false;
		cnt=0;
	}
	/**
	 * Runs on every paint of the score screen. It reads 21 values from gs, sorts them ascending,
	 * writes the first six back through setTopFiveScore, then shows entries 1..5, so entry 0, the
	 * smallest value, is written but not listed.
	 */
	public void scoreBoard(Graphics g){
		for(int i=0;i<21;i++){
			topFive[i]=gs.getHighScore(i);
			
		}
		sorting();
		for(int i=0;i<6;i++)
			gs.setTopFiveScore(i, topFive[i], "");
		
		g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawRegion(Board, 0, boardYW[2][0], boardYW[2][1],
				boardYW[2][2], 0, 120, 186-adjustScoreBoard, Graphics.VCENTER
						| Graphics.HCENTER);
		g.drawRegion(Board, 0, boardYW[1][0], boardYW[1][1],
				boardYW[1][2], 0, 120, 53, Graphics.VCENTER
						| Graphics.HCENTER);
		af.drawString(g, "High Scores", 120-fontHeight, 53 - fontHeight/2, 0,
				1);
		// Rows start a quarter panel height above the centre and step down one font height each.
		for(int i=1;i<6;i++){
			getTop[i]=gs.getTopFiveScore(i);
			af.drawString(g, i+":     "+getTop[i]+"sec", 120
					- boardYW[2][1] / 2 +fontHeight, 160 + (fontHeight * (i-1))
					- boardYW[2][2] / 4, 0, 1);
			
		}
			// left
			g.drawRegion(button, backButtonXW[0][0], 0,backButtonXW[0][1],
					button.getHeight(), 0, backButtonXW[0][1]/2 , Height
							- button.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
		g.drawRegion(lockButton,lockButtonXW[6][0], 0,lockButtonXW[6][1],lockButton.getHeight(), 0, backButtonXW[0][1]/2 , Height
				- button.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
	
	}
	/**
	 * Exchange sort of all 21 entries into ascending order. Each i from 0 to 19 swaps with any
	 * later j that holds a smaller value, 210 comparisons in all.
	 */
	public void sorting(){
		int temp;
		for(int i=0;i<=19;i++)
			for(int j=i+1;j<=20;j++)
				if(topFive[i]> topFive[j]){
					temp=topFive[i];
					topFive[i]=topFive[j];
					topFive[j]=temp;
				}
	} 
	
	

	/**
	 * Game loop on its own thread, and it never returns. While pause is true the body is skipped,
	 * so neither world.step nor repaint runs.
	 */
	public void run() {
		// Pass counters that move logo to splash and splash to menu after 51 passes each, with
		// each pass at least 15 ms long; a tap in pointerPressed skips ahead sooner.
		int logoPasses=0,splashPasses=0;
		while (true) {
			if (!pause) {
			    // average the frame time, capped at 80 ms
			    if(preTime==0)
			    	preTime = Calendar.getInstance().getTime().getTime();
			    
			    else {
			    	// Smooths the pass length: a pass under 80 ms is averaged with the previous
			    	// value, and a longer one sets frameRate to 80. For example, a frameRate of 40
			    	// and a 20 ms pass give (40 + 20) / 2 = 30.
			    	if (Calendar.getInstance().getTime().getTime()-preTime < 80) {
						frameRate = (int) (frameRate + (Calendar.getInstance().getTime()
						.getTime() - preTime)) / 2;
						if(frameRate>80)
							frameRate = 80;
				} else {
					frameRate = 80;
				}
				preTime =Calendar.getInstance().getTime().getTime();
			    	
			    }
			    
				try {
					// Makes each pass at least 15 ms long; an interruption is ignored.
					Thread.sleep(15);

				} catch (Exception ex) {
				}
				
				if(currentState==LOGO_STATE)
					logoPasses++;
				
				if(logoPasses>50){
					logoPasses=0;
					currentState=SPLASH_STATE;
				}
				if(currentState==SPLASH_STATE)
					splashPasses++;
				if(splashPasses>50){
					splashPasses=0;
					currentState=MENU_STATE;
				}
				
				if (currentState == PLAY_STATE) {
					// One tick per play pass; paint turns the ticks into seconds at 60 ticks each.
					time++;
					// Camera and streaming reference for this pass, truncated to ints.
					adjustX = (int) bodyHuman.getPosition().getX();
					adjustY = (int) bodyHuman.getPosition().getY();
					
					// The game is lost when the runner falls below y 600 or the counted time runs
					// out. The rest of the pass still runs after the state changes.
					if(adjustY > 600||((levelTime[level] - Level_score[level])<=0))
						currentState = GAME_OVER_STATE;
					// move the clouds
					if(cloudShift1<700){
						cloudShift1+=2;
						cloudShift2+=3;
						cloudShift3+=5;
					}else{cloudShift1=0;cloudShift2=0;cloudShift3=0;}

					levelLocation = adjustX / backGroundWidth;

					if (checkBottomSlab()) {
						// Slower loops push harder per pass. frameRate 0..31 gives m = 1, 32..63
						// gives 2 and 64..80 gives 3. pushRamp ramps to 40, so the push peaks at
						// 20000 + 40 * 100 * 3 = 32000.
						int m = 1 + frameRate/32;
						bodyHuman.addForce(new Vector2f(20000f+pushRamp*100*m,0f));
						// The ramp stops at 40 and is cut to a quarter by wall and obstacle
						// contacts, so the push builds back up after each hit.
						if (pushRamp < 40) {
							pushRamp++;
						}
					}
					// Held touch: on every pass where the runner is on a surface, it gets the same
					// jump force as the first tap.
					if (jumpRepeat) {
						if (checkBottomSlab()) {
							bodyHuman.addForce(new Vector2f(10000f, -200000));
						}
					}

					// A level is won either through the finish collision or by covering
					// levelLength metres. levelOver is set in both cases, so the game-over screen
					// reads the result as a win.
					if (levelOver||Distance >= levelLength[level]) {
						levelOver = true;
						// On key devices the lit level tile moves one place on.
						if(!touch){
						val_level++;
						}
						// Stores the counted seconds for this level. This runs once, because the
						// state leaves PLAY_STATE right here.
						gs.setHighScore(level, Level_score[level],  " ");
						preLevel = level;
						currentState = GAME_OVER_STATE;
					}

					// Adds at most one new column per pass and removes bodies left far behind.
					loadLevel();
					removeLevel();
				}
				// Steps the physics on every unpaused pass, in any state; the collision callbacks
				// run inside this call.
				world.step();

				// Requests a paint, which the system carries out later on the event thread.
				repaint();
			}
		}
	}

	/**
	 * Classifies each contact by substrings of the two body names that the loaders set, so a new
	 * body kind needs a name these tests recognise. The tests are independent ifs: the finish body
	 * matches both the identity test and the obstacle test, so touching it sets levelOver and also
	 * pushes the runner back.
	 */
	public void collisionOccured(CollisionEvent event) {
		// normal slabs

		if ((event.getBodyA().getName().indexOf("Human") >= 0 || event
				.getBodyB().getName().indexOf("Human") >= 0)
				&& (event.getBodyA().getName().indexOf("slab") >= 0 || event
						.getBodyB().getName().indexOf("slab") >= 0)) {
			// Touching a body named slab clears jump; falling and rotating slabs carry other names
			// and do not clear it.
			jump = false;
		}

		// finish line
		if (event.getBodyA() == bodyHuman && event.getBodyB() == target
				|| event.getBodyA() == target && event.getBodyB() == bodyHuman) {
			// Identity test on target, so only the last finish body built counts here.
			levelOver = true;
		}

		// collision with wall
		if ((event.getBodyB().getName().indexOf("Human") >= 0 || event
				.getBodyA().getName().indexOf("Human") >= 0)
				&& (event.getBodyA().getName().indexOf("wall") >= 0 || event
						.getBodyB().getName().indexOf("wall") >= 0)) {
			// Wall names include wall, wall_up and wall_down. The ramp drops to a quarter, for
			// example from 40 to 10.
			pushRamp = pushRamp / 4;
			jump = false;

		}

		// collision with obstacle - box,ball,star,decreaser,target
		if ((event.getBodyB().getName().indexOf("Human") >= 0 || event
				.getBodyA().getName().indexOf("Human") >= 0)
				&& (event.getBodyA().getName().indexOf("boxes_") >= 0
						|| event.getBodyB().getName().indexOf("boxes_") >= 0
						|| event.getBodyA().getName().indexOf("target") >= 0
						|| event.getBodyB().getName().indexOf("target") >= 0
						|| event.getBodyA().getName().indexOf("Circle_") >= 0
						|| event.getBodyB().getName().indexOf("Circle_") >= 0
						|| event.getBodyA().getName().indexOf("decreaser") >= 0
						|| event.getBodyB().getName().indexOf("decreaser") >= 0
						|| event.getBodyA().getName().indexOf("Star_") >= 0 || event
						.getBodyB().getName().indexOf("Star_") >= 0)) {
			// A small backward push plus the ramp cut; the run loop builds the ramp back up
			// afterwards.
			bodyHuman.addForce(new Vector2f(-1000, 0));// push the body back
			pushRamp = pushRamp / 4;

		}

		// collision with increaser
		if ((event.getBodyB().getName().indexOf("Human") >= 0 || event
				.getBodyA().getName().indexOf("Human") >= 0)
				&& (event.getBodyA().getName().indexOf("increaser") >= 0 || event
						.getBodyB().getName().indexOf("increaser") >= 0)) {
			// A forward boost that leaves the ramp unchanged.
			bodyHuman.addForce(new Vector2f(7000f,   10f));
			
		}

	}

	/**
	 * Touch input. Menu and level-select taps only set focus flags, and pointerReleased acts on
	 * them, so a choice takes a press followed by a release.
	 */
	public void pointerPressed(int x, int y) {
		switch (currentState) {
		case LOGO_STATE:
			
			currentState = SPLASH_STATE;
			break;
		case SPLASH_STATE:
			currentState = MENU_STATE;
			break;
		case MENU_STATE:
			for(int i=0;i<4;i++){
			// With centres at 133 and 170, a tap at y 150 lights entry 0 only, because 150 is not
			// greater than 170 - 20.
			if(y>menuHeight[i]-20&& y<menuHeight[i]+20)
				menufocus[i]=true;
			}
			break;
		case SELECT_STATE:

			// Hit test against the tiles as Select_level last drew them: tile m spans x from LVL_X
			// + 15 to LVL_X + 15 + 34 and y from LVL_Y + 7 to LVL_Y + 7 + 35, with both ends
			// exclusive.
			for (int m = 1; m < 21; m++) {
				if ((x > LVL_X[m]+LVL_DIFF/3)
						&& (x < LVL_X[m]+LVL_DIFF/3 + boardYW[0][1])
						&& (y > LVL_Y[m]+LVL_DIFF/6)  
						&& (y < LVL_Y[m] +LVL_DIFF/6+ boardYW[0][2])) {
			
					// Refreshes tile m's own flag from gs, but the focus rule below reads entry m
					// - 1, the flag that opens tile m.
					lvl_lock[m] = gs.getLevelLock(m);
					
					if(lvl_lock[m-1]){
					lvl_focus[m] = true;
					levelOver = false;
					}

				}
			}
			
			//back button
			if(x > 0 && x < backButtonXW[0][1]/2*2 &&y >Height-button.getHeight() && y<Height)
			{
				// Back: a tap with 0 < x < 58 (59 / 2 * 2 in integer maths) inside the soft-key
				// strip at the bottom of the screen.
				currentState = MENU_STATE;
			}
			
			break;
		case PLAY_STATE:
		
				// In the right soft-key area, x 182..239 in the bottom strip, a tap toggles pause;
				// any other tap tries a jump.
				if (x < Width
						&& x > Width - backButtonXW[0][1]
						&& y < Height
						&& y > Height - button.getHeight()) {
					
					// cnt parity is the pause toggle: even while running, odd while paused.
					// hideNotify, showNotify and the way back to the menu set it to match.
					if(cnt++%2==0)
				    pause = true;
					 else
						 pause = false;
				}else{
					// otherwise jump forward
					jump = true;
					// The first jump of a touch needs the runner on a surface. After it, the run
					// loop repeats the force while the finger stays down.
					if (jumpRepeat == false && checkBottomSlab()) {
						bodyHuman.addForce(new Vector2f(10000f, -200000));

						jumpRepeat = true;
					}
				}
			
			// Left soft-key area. This check runs after the jump branch above, so a tap here also
			// makes a jump attempt before play leaves for the menu.
			if(x<backButtonXW[0][1] && x > 0 && y < Height && y > Height - button.getHeight())
				{
					currentState = MENU_STATE;
					pause = false;
					cnt=0;
				}
			
			break;
		case GAME_OVER_STATE:
			System.out.println("level" + level);
			
			// After a win, the left key first moves to the next level and stores its unlock, so
			// the menu and select screens see it.
			if (x > 0 && x < backButtonXW[0][1]
					&& y > Height - button.getHeight() && y < Height) {
				// left button goes back to the menu

				if (levelOver) { // level completed!!!
					level++;
					lvl_lock[level] = true; // unlock level
					gs.setlevelLock(level,lvl_lock[level]);
					levelOver = false;
					
				}
				currentState = MENU_STATE;
			}
			// Right key: after a win it moves to the next level, then rebuilds the world and
			// plays; after a loss it replays the same level. From level index 19 it opens level
			// select instead.
			if(x > Width - backButtonXW[0][1] && x < Width
					&& y > Height-button.getHeight()&& y <Height)
			{
				
				if (level < 19) {
					if (levelOver) { // level completed!!!
						level++;
						lvl_lock[level] = true; // unlock level
						gs.setlevelLock(level,lvl_lock[level]);
						levelOver = false;
						
					}	
			
				// Holds the world's lock while the world is emptied and refilled.
				synchronized (world) {
					resetAllvalues();
					createNewLevel();
				}
			    currentState = PLAY_STATE;
				} else
					currentState = SELECT_STATE;
			}
			break;
case SCORE_STATE:
	if(x > 0 && x < backButtonXW[0][1] && y > Height-button.getHeight() && y<Height)
	{
	currentState=MENU_STATE;
	}
	break;
case HELP_STATE:
	if(x > 0 && x < backButtonXW[0][1] && y > Height-button.getHeight() && y<Height)
	{
	currentState=MENU_STATE;
	}
	break;
}

}

	/**
	 * Completes a menu or level-select choice started in pointerPressed, and ends a held jump.
	 */
	public void pointerReleased(int x, int y) {
		
       switch(currentState){
	    case MENU_STATE:
	    	// The entries are checked in order and each one switches state, so if entries 0 and 2
	    	// were both lit, the screen ends on help. Each flag is cleared as it is used.
	    	if (menufocus[0]) {
				currentState = SELECT_STATE;
				menufocus[0]=false;
			}
	    	if (menufocus[1]){
	    		currentState = SCORE_STATE;
	    		menufocus[1]=false;
	    	}
			if (menufocus[2]) {
				currentState = HELP_STATE;
				menufocus[2]=false;
			}
			// Entry 3 builds two configuration tables and passes each one, together with the
			// MIDlet, to showAtEnd on a new agent object; keyReleased does the same on the key
			// path.
			if (menufocus[3]) {
				menufocus[3]= false;
				vservConfigHashTable = new Hashtable();
				vservConfigHashTable.put("analyticsName","RUNNING_MANIA");
				vservConfigHashTable.put("propId","YOUR_PROP_ID");
				new VservAgent(mid, vservConfigHashTable).showAtEnd();	
			
				vservConfigHashTable= new Hashtable();
				vservConfigHashTable.put("appId_end","YOUR_APP_ID");
				vservConfigHashTable.put("showAt","both");
				vservConfigHashTable.put("cancelLabel","Continue");
				vservConfigHashTable.put("viewMandatory_end","true");
				new VSERV_BCI_CLASS_000(mid, vservConfigHashTable).showAtEnd();				
				}
			
			break;
		case SELECT_STATE:
			
			for (int m = 1; m < 21; m++) {
				if (lvl_focus[m]) {
					 // Tiles are one-based and level indexes zero-based, so tile 3 plays MAP[2].
					 level = m - 1;
					lvl_focus[m] = false;
					synchronized (world) {
						resetAllvalues();
						createNewLevel();
					}
					currentState = PLAY_STATE;
				}
			}
			
			break;
		case PLAY_STATE:
			// Lifting the finger stops the repeated jump in run.
			jumpRepeat = false;
			break;
		}
	}

	

	/**
	 * Key input, handled by state. On QWERTY devices the listed codes are first rewritten to the
	 * keypad codes their comments name.
	 */
	public void keyPressed(int key) {
		boolean qwerty = false; // By default, the device playing in normal keypad
		boolean keyChanged = false;
		// QWERTY keyboards: number keys have no game action, so map letter keys onto the keypad
		if (getGameAction(KEY_NUM0) == 0 && getGameAction(KEY_NUM1) == 0
				&& getGameAction(KEY_NUM2) == 0 && getGameAction(KEY_NUM3) == 0
				&& getGameAction(KEY_NUM4) == 0 && getGameAction(KEY_NUM5) == 0
				&& getGameAction(KEY_NUM6) == 0 && getGameAction(KEY_NUM7) == 0
				&& getGameAction(KEY_NUM8) == 0 && getGameAction(KEY_NUM9) == 0) {
			// Each mapping sets keyChanged, so only the first matching code rewrites key.
			qwerty = true;
			
			if (key == 106) { // For #
				key = KEY_POUND;
				keyChanged = true;
			}

			if (key == 117 && !keyChanged) {// For *
				key = KEY_STAR;
				keyChanged = true;
			}

			if (key == 109 && !keyChanged) { // For 0
				key = KEY_NUM0;
				keyChanged = true;
			}

			if (key == 114 && !keyChanged) { // for 1
				key = KEY_NUM1;
				keyChanged = true;
			}

			if (key == 116 && !keyChanged) {// for 2
				key = KEY_NUM2;
				keyChanged = true;
			}

			if (key == 121 && !keyChanged) {// For 3
				key = KEY_NUM3;
				keyChanged = true;
			}
			if (key == 102 && !keyChanged) {// For 4
				key = KEY_NUM4;
				keyChanged = true;
			}
			if (key == 103 && !keyChanged) {// For 5
				key = KEY_NUM5;
				keyChanged = true;
			}
			
			if (key == 104 && !keyChanged) {// For 6
				key = KEY_NUM6;
				keyChanged = true;
				
				}
			if (key == 118 && !keyChanged) {// For 7
				key = KEY_NUM7;
				keyChanged = true;
		
			}
			if (key == 98 && !keyChanged) {// For 8
				key = KEY_NUM8;
				keyChanged = true;
			
			}
			if (key == 110 && !keyChanged) {// For 9
				key = KEY_NUM9;
				keyChanged = true;
			
			}
		}
		// The game action is read after the rewrite, so rewritten keys also get their keypad
		// actions.
		int code = this.getGameAction(key);

		switch (currentState) {
		case MENU_STATE:
			
			// Down moves the lit entry on, with wrap-around: from 3, keyPress becomes 4,
			// menufocus[3] is cleared and the cursor wraps to 0.
			if(code==DOWN){
				keyPress++;
				menufocus[keyPress-1]=false;
				if(keyPress>3)
					keyPress=0;
				menufocus[keyPress]=true;
				
			}
			// Up from 0: keyPress becomes -1, menufocus[0] is cleared and the cursor wraps to 3.
			if(code==UP){
				keyPress--;
				menufocus[keyPress+1]=false;
				if(keyPress<0)
					keyPress=3;
				menufocus[keyPress]=true;
				
			}
				
			break;
		case SELECT_STATE:

			// The cursor index Xlock_cnt + Ylock_cnt is the zero-based level, and that level is
			// playable when its own entry is set, the same rule as tile m needing entry m - 1.
			// Column 2 on the row starting at 5 reads lvl_lock[7] and lights tile 8, and
			// keyReleased then starts it.
			if ((key == KEY_NUM5 || code == FIRE)
					&& (lvl_lock[Xlock_cnt + Ylock_cnt])) {
				lvl_focus[Xlock_cnt + Ylock_cnt + 1 ]= true;
				levelOver=false;
				val_level = Xlock_cnt +Ylock_cnt + 1 ;

			} 

			// For Xlock
			if (key == KEY_NUM6 || code == RIGHT) {
				// Columns stop at 4 and rows at 15, which keeps the cursor on the 20 tiles.
				if (Xlock_cnt < 4)
					Xlock_cnt++;	
				val_level = Xlock_cnt +Ylock_cnt + 1 ;
			}

			if (key == KEY_NUM4 || code == LEFT) {
				if (Xlock_cnt > 0) 
					Xlock_cnt--;
				val_level = Xlock_cnt +Ylock_cnt + 1 ;
				
			}

			// For Ylock

			if ((key == KEY_NUM2 || code == UP) && Ylock_cnt > 0) {
				Ylock_cnt -= NODE_DIFF;
				val_level = Xlock_cnt +Ylock_cnt + 1 ;
				
			}

			if ((key == KEY_NUM8 || code == DOWN) && Ylock_cnt < TOTAL_NODE) {
				Ylock_cnt += NODE_DIFF;
				val_level = Xlock_cnt +Ylock_cnt + 1 ;
				
			}
		
			break;
		case PLAY_STATE:
			// Key jump on a surface, with four times the upward force of a touch jump; keyRepeated
			// repeats it while the key is held.
			if (code == FIRE || key == KEY_NUM5) {
				if (checkBottomSlab()) {
					bodyHuman.addForce(new Vector2f(10000f, -800000));

				}
			}
			
			// The left soft key leaves play and resets the pause state to running, the even
			// parity.
			if (key == KeyEvent.getLeftSoftkeyCode(this)) {
				currentState = MENU_STATE;
				pause = false;
				cnt=0;
			}
			
			// The right soft key toggles pause with the same cnt parity as the touch key.
			if (key == KeyEvent.getRightSoftkeyCode(this)){
				if(cnt++%2==0)
					 pause = true;
						 else
							 pause = false;
			}
			
			break;
		case GAME_OVER_STATE:
			// Same as the left tap: a win is committed to the next level before the menu opens.
			if (key == KeyEvent.getLeftSoftkeyCode(this)) {
				if (levelOver) { // level completed!!!
					level++;
					lvl_lock[level] = true; // unlock level
					gs.setlevelLock(level,lvl_lock[level]);
					levelOver = false;
				}
				currentState = MENU_STATE;
			}

			// FIRE counts as the right key here.
			if (key == KeyEvent.getRightSoftkeyCode(this)
					|| (code == FIRE)) {
				if (level < 19) {
					if (levelOver) { // level completed!!!
						level++;
						lvl_lock[level] = true; // unlock level
						gs.setlevelLock(level,lvl_lock[level]);
						levelOver = false;
					}
					synchronized (world) {
						resetAllvalues();
						createNewLevel();
					}

					currentState = PLAY_STATE;
				} else
					currentState = SELECT_STATE;
			}

			break;
		}

	}

	/**
	 * Called for held keys on devices that report repeats; it keeps the runner jumping while it is
	 * on a surface.
	 */
	public void keyRepeated(int key) {
		int code = this.getGameAction(key);
		switch (currentState) {
		case PLAY_STATE:
			if (code == FIRE || key == KEY_NUM5) {
				if (checkBottomSlab()) {
					bodyHuman.addForce(new Vector2f(10000f, -800000));
				}
			}
			break;
		}
	}

	/**
	 * Key selections happen on release: menu entries by keyPress, and level tiles by lvl_focus.
	 */
	public void keyReleased(int key) {
		int code = this.getGameAction(key);
		switch (currentState) {
		case MENU_STATE:
			if(code==FIRE||key==KEY_NUM5){
				if(keyPress==0)
					currentState = SELECT_STATE;
				if(keyPress==1)
					currentState = SCORE_STATE;
				if(keyPress==2)
					currentState = HELP_STATE;
				
				if(keyPress==3){
					vservConfigHashTable = new Hashtable();
					vservConfigHashTable.put("analyticsName","RUNNING_MANIA");
					vservConfigHashTable.put("propId","YOUR_PROP_ID");
					new VservAgent(mid, vservConfigHashTable).showAtEnd();	
				
					vservConfigHashTable= new Hashtable();
					vservConfigHashTable.put("appId_end","YOUR_APP_ID");
					vservConfigHashTable.put("showAt","both");
					vservConfigHashTable.put("cancelLabel","Continue");
					vservConfigHashTable.put("viewMandatory_end","true");
					new VSERV_BCI_CLASS_000(mid, vservConfigHashTable).showAtEnd();	
					
		            }
			}
			break;
		case SELECT_STATE:
			if (key == KeyEvent.getLeftSoftkeyCode(this)) {//back
				currentState =  MENU_STATE;
			}
			
			// Starts every lit tile in turn, and each start resets and rebuilds the world, so with
			// several tiles lit the last one is the level left in play.
			if ( code == FIRE || key == KEY_NUM5) {
				for (int m = 1; m < 21; m++) {
					if (lvl_focus[m]) {
						 level = m - 1;
						lvl_focus[m] = false;
						synchronized (world) {
							resetAllvalues();
							createNewLevel();
						}
						currentState = PLAY_STATE;
					}
				}
			}
			break;
		case SCORE_STATE:
			
			if (key == KeyEvent.getLeftSoftkeyCode(this)) {
				currentState=MENU_STATE;
			}
			
			break;
			
			case HELP_STATE:
			
				if (key == KeyEvent.getLeftSoftkeyCode(this)) {//back
					currentState=MENU_STATE;
				}
			break;
		}
	}

	/**
	 * Fills a world emptied by resetAllvalues: the runner first, so it is body 0, then the first
	 * seven columns, then one more column through loadLevel when the newest body is within 2000
	 * px.
	 */
	public void createNewLevel() {
		loadHumanBody();
		basicLoadLevel();
		loadLevel();
	}

	/**
	 * Reports whether the runner is standing on or just above a box body, by testing box edges
	 * against the runner's centre. It gates jumps and the forward push.
	 */
	public boolean checkBottomSlab() {
		Vector2f tempV, tempV2;
		Vector2f[] pts;
		Vector2f v1, v2, v3, v4;
		Body body;
		Box box;

		for (int i = 0; i < world.getBodies().size(); i++) {
			body = (Body) world.getBodies().get(i);

			try {
				// Circle bodies, the runner included, fail this cast and the catch skips them, so
				// only boxes count as ground, and walls and the finish body count among them.
				box = (Box) body.getShape();
				if (body.getShape() == box) {

					// The four corners at the body's position and angle: pts[0] and pts[1] form
					// one edge, and pts[2] and pts[3] the opposite one.
					pts = box.getPoints(body.getPosition(), body.getRotation());
					v1 = pts[0];
					v2 = pts[1];
					v3 = pts[2];
					v4 = pts[3];
					// make v1/v2 the upper edge
					if (v1.y > v3.y) {
						tempV = v1;
						tempV2 = v2;
						v1 = v3;
						v2 = v4;

						v3 = tempV;
						v4 = tempV2;

					}

					// The edge's x span must overlap the runner's centre ± 38 px.
					if (v1.x < bodyHuman.getPosition().getX() + HUMAN_HEIGHT
							&& v2.x > bodyHuman.getPosition().getX()
									- HUMAN_HEIGHT) {
						// The edge must lie below the centre by at most 19 + 20 = 39 px. A runner
						// resting on a slab top at y 160 has its centre at 141, a gap of 19, so it
						// counts; centres up to 39 px above the top also count.
						if (v1.y > bodyHuman.getPosition().getY()
								&& v1.y - bodyHuman.getPosition().getY() <= HUMAN_HEIGHT
										/ 2 + 20) {

							return true;
						} else if ((v3.y > bodyHuman.getPosition().getY()
								&& v3.y - bodyHuman.getPosition().getY() <= HUMAN_HEIGHT / 2 + 20)) {
							return true;

						}

					}
				}
			} catch (Exception ex) {
			}

		}
		return false;
	}

	/**
	 * Draws each world body relative to the camera, in list order. Box shapes go through the first
	 * try block and circles through the second; each cast fails for the other shape and its catch
	 * skips the body. The body's name picks the image.
	 */
	public void playGame(Graphics g) {

		Body body;
		Box box;

		// loop for plotting objects
		for (int i = 0; i < world.getBodies().size(); i++) {
			body = (Body) world.getBodies().get(i);

			try {
				box = (Box) body.getShape();

				if (body.getShape() == box) { // non-box shapes throw and are skipped here
					Vector2f[] pts = box.getPoints(body.getPosition(), body
							.getRotation());
					Vector2f v1 = pts[0];
					Vector2f v2 = pts[1];
					Vector2f v3 = pts[2];
					Vector2f v4 = pts[3];

					if (body.getName().indexOf("slab") >= 0) {
						// Repeats the slab image from the top-left corner to the right edge,
						// stepping by the image's width, so a 150 px slab drawn with a 75 px image
						// gets two copies.
						for (int j = (int) v1.x - adjustX; j < (int) v2.x
								- adjustX; j = j + slabstick.getWidth()) {
							g.drawImage(slabstick,
									j, 
									(int) v1.y - adjustY,
											Graphics.TOP | Graphics.LEFT);
						}
					}
					
					if (body.getName().indexOf("decreaser") >= 0) {
						// The decreaser and increaser strips use slabstick's width as their step.
						for (int j = (int) v1.x - adjustX; j < (int) v2.x
								- adjustX; j = j + slabstick.getWidth()) {
							g.drawImage(decreaser,
									j, 
									(int) v1.y - adjustY,
											Graphics.TOP | Graphics.LEFT);
						}
					}

					if (body.getName().indexOf("increaser") >= 0) {
						for (int j = (int) v1.x - adjustX; j < (int) v2.x
								- adjustX; j = j + slabstick.getWidth()) {
							g.drawImage(increaser,
									j, 
									(int) v1.y - adjustY,
											Graphics.TOP | Graphics.LEFT);
						}
					}

					if (body.getName().indexOf("rotate") >= 0
							|| body.getName().indexOf("falling") >= 0) {

						
						// The centre is taken from the midpoints of opposite corners and is used
						// for both the marker and the rotated image.
						int X = (((int) v2.x - adjustX) + ((int) v4.x - adjustX)) / 2;
						int Y = (((int) v1.y - adjustY) + ((int) v3.y - adjustY)) / 2;

						// The marker hangs half a slab height below the centre, and both markers
						// are centred using the width at index 5.
						if (body.getName().indexOf("falling") >= 0)
							g.drawRegion(lockButton, lockButtonXW[4][0], 0,
									lockButtonXW[4][1], lockButton
											.getHeight(), 0,
									X - lockButtonXW[5][1] / 2,
									Y + slabHeight / 2, 0);

						else
							g.drawRegion(lockButton, lockButtonXW[5][0], 0,
									lockButtonXW[5][1], lockButton
											.getHeight(), 0,

									X - lockButtonXW[5][1] / 2, Y + slabHeight
											/ 2, 0);

						// pick the pre-rotated slab frame matching the angle

	
						int[] arr = new int[] { 0, 6, 11, 16, 21, 26, 31, 36, 41, 46, 51, 56,
								61, 66, 71, 76, 81, 86, 90, 96, 101, 106, 111,
								116, 121, 126, 131, 136, 141, 146, 151, 156,
								161, 166, 171, 176, 180 };
						int r;
						int postion = arr[0];
						// The remainder after dividing degrees by 180 keeps its sign in Java: 200
						// degrees gives 20 and -200 gives -20, so the branches below see
						// -179..179.
						int angle = (int) Math.toDegrees(body.getRotation()) % 180;
						if (angle >= 0 && angle <= 180) {

							// Finds the first threshold at or above the angle. Up to 90 degrees
							// the frame is that index: 30 degrees stops at 31 (index 6), which
							// gives frame 6. Above 90 the frame is counted from the end and
							// mirrored: 150 stops at 151 (index 30), which gives frame 37 - 30 =
							// 7.
							for (r = 0; r < arr.length; r++) {
								if (angle < arr[r]) {
									if (angle > 90)
										postion = (arr.length - r);
									else
										postion = r;
									break;
								} else if (angle == arr[r]) {
									if (angle > 90)
										postion = (arr.length - r);
									else
										postion = r;
									break;
								}

							}
							if (angle > 90)
								g
										.drawRegion(
												rotateslab,
												slabX[postion],
												0,
												slabWidth[postion],
												rotateslab
														.getHeight(),
												Sprite.TRANS_MIRROR, X, Y,
												Graphics.VCENTER
														| Graphics.HCENTER);
							else
								g
										.drawRegion(
												rotateslab,
												slabX[postion],
												0,
												slabWidth[postion],
												rotateslab
														.getHeight(), 0, X, Y,
												Graphics.VCENTER
														| Graphics.HCENTER);
						}
						// Negative angles use the same table with the signs flipped: -30 stops at
						// -31 (index 6), which gives frame 6 mirrored; below -90 the frame is
						// counted from the end and not mirrored.
						if (angle <= -1 && angle >= -180) {

							for (r = 0; r < arr.length; r++) {
								if (angle > -arr[r]) {
									if (angle < -90)
										postion = (arr.length - r);
									else
										postion = r;
									break;
								} else if (angle == -arr[r]) {
									if (angle < -90)
										postion = (arr.length - r);
									else
										postion = r;
									break;
								}

							}
							if (angle < -90)
								g
										.drawRegion(
												rotateslab,
												slabX[postion],
												0,
												slabWidth[postion],
												rotateslab
														.getHeight(), 0, X, Y,
												Graphics.VCENTER
														| Graphics.HCENTER);
							else
								g
										.drawRegion(
												rotateslab,
												slabX[postion],
												0,
												slabWidth[postion],
												rotateslab
														.getHeight(),
												Sprite.TRANS_MIRROR, X, Y,
												Graphics.VCENTER
														| Graphics.HCENTER);
						}

					}

					// box obstacles, frame chosen by rotation
					if (body.getName().indexOf("boxes_") >= 0) {
						// The box centre comes from opposite corners, as for the slabs.
						int X = (((int) v2.x - adjustX) + ((int) v4.x - adjustX)) / 2;
						int Y = (((int) v1.y - adjustY) + ((int) v3.y - adjustY)) / 2;
						// Takes the absolute degrees modulo 90, since a square looks the same
						// every quarter turn. A rotation of 0.5 rad is 28.6 degrees, truncated to
						// 28, which picks frame 2.
						int angle = (int) Math.abs(Math.toDegrees(body
								.getRotation())) % 90;

						if ((angle >= 0 && angle <= 5)
								|| (angle >= 81 && angle <= 90)) {

							g.drawRegion(obsbox, boxX[0],
									0, boxWidth[0],
									obsbox.getHeight(),

									0, X, Y, Graphics.VCENTER
											| Graphics.HCENTER);

						}
						if (angle >= 6 && angle <= 20) {
							g.drawRegion(obsbox, boxX[1],
									0, boxWidth[1],
									obsbox.getHeight(),

									0, X, Y, Graphics.VCENTER
											| Graphics.HCENTER);

						}
						if (angle >= 21 && angle <= 35) {
							g.drawRegion(obsbox, boxX[2],
									0, boxWidth[2],
									obsbox.getHeight(),

									0, X, Y, Graphics.VCENTER
											| Graphics.HCENTER);

						}

						if (angle >= 36 && angle <= 50) {
							g.drawRegion(obsbox, boxX[3],
									0, boxWidth[3],
									obsbox.getHeight(),

									0, X, Y, Graphics.VCENTER
											| Graphics.HCENTER);

						}

						if (angle >= 51 && angle <= 65) {
							g.drawRegion(obsbox, boxX[4],
									0, boxWidth[4],
									obsbox.getHeight(),

									0, X, Y, Graphics.VCENTER
											| Graphics.HCENTER);

						}

						if (angle >= 66 && angle <= 80) {
							g.drawRegion(obsbox, boxX[5],
									0, boxWidth[5],
									obsbox.getHeight(),

									0, X, Y, Graphics.VCENTER
											| Graphics.HCENTER);

						}

					}

					if (body.getName().indexOf("wall") >= 0) { // wall drawn tile by tile
						// Tiles the brick image row by row, from the top-left corner to the bottom
						// and right edges.
						for (int k = (int) v1.y - adjustY; k < (int) v4.y- adjustY; k = k+ brickwall.getHeight())
							for (int j = (int) v1.x - adjustX; j < (int) v2.x
									- adjustX; j = j + brickwall.getWidth()) {
								g.drawImage(brickwall, j,
									k,Graphics.TOP | Graphics.LEFT);
							}
					}

					if (body.getName().indexOf("target") >= 0) {
						// The finish image is drawn from the box's first corner, not centred.
						g.drawImage(fp, (int) v1.x - adjustX, (int) v1.y
								- adjustY, Graphics.TOP | Graphics.LEFT);
					}

					// collision effect

					if (shakeStart == true) {
						// Shifts the origin of g itself, so the offset carries over to everything
						// drawn after it in this frame.
						if (currentShake % 2 == 0) {
							g.translate(0, -20);
						}

						else {
							g.translate(0, 20);
						}

						currentShake++;
						if (currentShake >= TotalShake) {
							currentShake = 0;
							shakeStart = false;
						}

					}
				}
			} catch (Exception ex) {
			}

			// Second pass over the same body, for circle shapes.
			try {
				Circle cir = (Circle) body.getShape();

				if (body.getShape() == cir) {
					ROVector2f v1 = body.getPosition();

					if (body.getName().indexOf("Circle_") >= 0) {
						g.drawImage(obsball, (int) v1.getX() - adjustX,
								(int) v1.getY() - adjustY, Graphics.HCENTER
										| Graphics.VCENTER);
					}
					// Stars share the runnerDraws counter, which only advances while the runner is
					// drawn.
					if (body.getName().indexOf("Star_") >= 0) {
						// Every star drawn can advance the shared frame, so several stars on
						// screen speed up the cycle.
						if (starFrame > 3)
							starFrame = 0;

						g.drawRegion(star, starX[starFrame], 0,
								starWidth[starFrame], star.getHeight(),
								0, (int) v1.getX() - adjustX, (int) v1.getY()
										- adjustY,
								Graphics.HCENTER | Graphics.VCENTER);

						if ((runnerDraws % 4) == 0)
							starFrame++;

					}

					if (body.getName().indexOf("Human") >= 0) {

						// Above an angular velocity of 20 the spin frames 6..10 show, stepping
						// once per 3 runner draws; otherwise the run frames 0..3 show, stepping
						// once per 6.
						if (bodyHuman.getAngularVelocity() > 20) {
							runnerDraws++;
							if (spinFrame > 10)
								spinFrame = 6;

							g.drawRegion(ball, humanx[spinFrame], 0,
									humanWidth[spinFrame],
									ball.getHeight(), 0, (int) v1.getX()
											- adjustX, (int) v1.getY()
											- adjustY,
									Graphics.HCENTER | Graphics.VCENTER);

							if (runnerDraws % 3 == 0)
								spinFrame++;

						} else {

							runnerDraws++;

							if (runFrame > 3)
								runFrame = 0;

							g.drawRegion(ball, humanx[runFrame], 0,
									humanWidth[runFrame],
									ball.getHeight(), 0, (int) v1.getX()
											- adjustX, (int) v1.getY()
											- adjustY,
									Graphics.HCENTER | Graphics.VCENTER);

							if (runnerDraws % 6 == 0)
								runFrame++;

						}
					}
				}
			} catch (Exception ex) {

			}

		}

	}

	

	/**
	 * Draws the 20 level tiles in rows of five and records each cell's top-left corner in LVL_X
	 * and LVL_Y for the touch hit test.
	 */
	public void Select_level(Graphics g) {
		int lvl_x = ST_X;
		int lvl_y = ST_Y; 
		
		g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
		levelselectString =  af.stringWidth("Select Level", 1);
		af.drawString(g, "Select Level", 120 - levelselectString/ 2,selectStr,0 , 1);
		
		for(int m = 1; m < 21; m++)
		{
			// The unlock flags are read from gs again on every paint.
			lvl_lock[m] = gs.getLevelLock(m);
			g.drawRegion(Board, 0, boardYW[0][0], boardYW[0][1],
					boardYW[0][2], 0, lvl_x + LVL_DIFF/3, lvl_y+ LVL_DIFF/6, 0);
			// On key devices the highlight goes on tile val_level.
			if(!touch)
				{
				if(m==val_level){
					g.drawImage(focus,lvl_x + LVL_DIFF/3, lvl_y+ LVL_DIFF/6,Graphics.TOP | Graphics.LEFT );
				}
				}
			// Touch or key focus highlight. The cell positions do not change between paints, so
			// the values stored on the last paint match this frame.
			if(lvl_focus[m])
				g.drawImage(focus,LVL_X[m] +LVL_DIFF/3, LVL_Y[m] + LVL_DIFF/6,Graphics.TOP | Graphics.LEFT );
			
			// Tile m shows its number when the previous entry is set, and otherwise the lock icon
			// centred on the tile.
			if(lvl_lock[m - 1]){ 
			
			af.drawString(g, ""+m, lvl_x + LVL_DIFF/3 + boardYW[0][1]/2 - (af.stringWidth(""+m, 1))/2,
					lvl_y+ LVL_DIFF/6+boardYW[0][2]/2-fontHeight/2, 
					0, 1);
			
			
			}
				else
					g.drawRegion(lockButton, lockButtonXW[0][0], 0, lockButtonXW[0][1], lockButton.getHeight(),
					0,  lvl_x +LVL_DIFF/3 +boardYW[0][1]/2 - (lockButtonXW[0][1])/2, lvl_y+ LVL_DIFF/6
									+boardYW[0][2]/2 - (lockButton.getHeight())/2,
							Graphics.TOP | Graphics.LEFT);
			LVL_X[m] = lvl_x;
			LVL_Y[m] = lvl_y;
			
			// Tile 1's cell is at (0, 50) and tile 5's at (180, 50); tile 6 wraps to (0, 100), and
			// tile 20 sits at (180, 200).
			lvl_x += LVL_DIFF;
			// five levels per row
			if(m%5==0){
				lvl_x = ST_X;
				lvl_y += LVL_DIFF1;
				}
		}
		
		//back
		g.drawRegion(button, backButtonXW[0][0], 0,backButtonXW[0][1],
				button.getHeight(), 0, backButtonXW[0][1]/2 , Height
						- button.getHeight()/2 , Graphics.HCENTER | Graphics.VCENTER);
		g.drawRegion(lockButton,lockButtonXW[6][0], 0,lockButtonXW[6][1],lockButton.getHeight(), 0, backButtonXW[0][1]/2 , Height - button.getHeight()/2 , Graphics.HCENTER | Graphics.VCENTER);
	}

	/**
	 * Must run before createNewLevel. It empties the world and restarts tileIndex and the
	 * streaming window at column 0. The event thread holds the world's lock over both, so the
	 * game loop never steps a world that is being emptied or built.
	 */
	void resetAllvalues() {

		// Both the body list and the world are cleared, so no body from the last level is left
		// when the new one is built.
		world.getBodies().clear();
		world.clear();
		// reset the per-level state
		lastLoaded = 0;
		adjustX = 0;
		adjustY = 0;
		levelOver = false;
		jumpRepeat = false;
		runnerDraws = 0;
		levelLocation = 0;
		pushRamp = 0;
		// Columns are placed from tile 0 again; a leftover tileIndex would shift the whole new
		// level to the right.
		tileIndex = 0;
		// level must already hold the new level when this runs, since Length is read from it.
		Length = MAP[level].length;
		Distance = 0;
		displayBar = 0.0f;
		time = 0;
		// The timer for the new run starts at zero.
		Level_score[level] = 0;
	}

}
