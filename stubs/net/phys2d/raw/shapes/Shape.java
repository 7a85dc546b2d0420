/*
 * Stand-in for the phys2d shape: the common type of Box and Circle that Body.getShape returns.
 */
package net.phys2d.raw.shapes;

public abstract class Shape
{
	/** The unrotated bounding box, in pixels. */
	public abstract Box getBounds();
}
