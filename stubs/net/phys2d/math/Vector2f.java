/*
 * Stand-in for the phys2d vector: only the members that Running Mania calls.
 */
package net.phys2d.math;

public class Vector2f implements ROVector2f
{
	public float x;
	public float y;

	public Vector2f(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}
}
