/*
 * Stand-in for the phys2d quad space broad phase. The World takes it, but JBox2D's own broad
 * phase does that work, so it holds nothing.
 */
package net.phys2d.raw.strategies;

public class QuadSpaceStrategy
{
	public QuadSpaceStrategy(int maxInSpace, int maxLevels)
	{
	}
}
