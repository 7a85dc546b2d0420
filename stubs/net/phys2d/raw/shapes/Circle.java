/*
 * Stand-in for the phys2d circle shape: a circle of the given radius in pixels.
 */
package net.phys2d.raw.shapes;

public class Circle extends Shape
{
	private float radius;

	public Circle(float radius)
	{
		this.radius = radius;
	}

	public float getRadius()
	{
		return radius;
	}

	public Box getBounds()
	{
		return new Box(radius * 2, radius * 2);
	}
}
