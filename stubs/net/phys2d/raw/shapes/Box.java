/*
 * Stand-in for the phys2d box shape: a rectangle of the given size in pixels, centred on its body.
 */
package net.phys2d.raw.shapes;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;

public class Box extends Shape
{
	private float width, height;

	public Box(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	public Box getBounds()
	{
		return this;
	}

	/**
	 * The four corners in world pixels: top-left, top-right, bottom-right and bottom-left at
	 * rotation 0, turned by rotation (radians) about position.
	 */
	public Vector2f[] getPoints(ROVector2f position, float rotation)
	{
		float cos = (float) Math.cos(rotation), sin = (float) Math.sin(rotation);
		float[][] corners = { { -width / 2, -height / 2 }, { width / 2, -height / 2 },
				{ width / 2, height / 2 }, { -width / 2, height / 2 } };
		Vector2f[] points = new Vector2f[4];
		for (int i = 0; i < 4; i++)
			points[i] = new Vector2f(position.getX() + corners[i][0] * cos - corners[i][1] * sin,
					position.getY() + corners[i][0] * sin + corners[i][1] * cos);
		return points;
	}
}
