/*
 * Stand-in for the phys2d quad space broad phase. The World takes it, but JBox2D's own broad
 * phase does that work, so its two numbers go unused.
 */
package net.phys2d.raw.strategies;

public class QuadSpaceStrategy
{
	public QuadSpaceStrategy(int first, int second)
	{
	}
}
