/*
 * Stand-in for the phys2d read-only vector: only the members that Running Mania calls.
 * The physics itself is handed to JBox2D (see net.phys2d.raw.World).
 */
package net.phys2d.math;

public interface ROVector2f
{
	public float getX();

	public float getY();
}
