/*
 * Stand-in for the phys2d body: only the members that Running Mania calls. Its settings are kept
 * here until World.add makes a JBox2D body of them. Units are pixels, kilograms and radians.
 */
package net.phys2d.raw;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;
import net.phys2d.raw.shapes.Shape;

public class Body
{
	private String name;
	private Shape shape;
	float mass, x, y, rotation, restitution;
	boolean gravityEffected = true, moveable = true, rotatable = true;
	private float forceX, forceY;
	/** The JBox2D body and the world that holds it, while this body is added. */
	org.jbox2d.dynamics.Body body;
	World world;

	public Body(String name, Shape shape, float mass)
	{
		this.name = name;
		this.shape = shape;
		this.mass = mass;
	}

	public String getName()
	{
		return name;
	}

	public Shape getShape()
	{
		return shape;
	}

	public ROVector2f getPosition()
	{
		org.jbox2d.dynamics.Body b = body;
		if (b == null)
			return new Vector2f(x, y);
		return new Vector2f(b.getPosition().x * World.SCALE, b.getPosition().y * World.SCALE);
	}

	public float getRotation()
	{
		org.jbox2d.dynamics.Body b = body;
		return b == null ? rotation : b.getAngle();
	}

	public float getAngularVelocity()
	{
		org.jbox2d.dynamics.Body b = body;
		return b == null ? 0 : b.getAngularVelocity();
	}

	public void setPosition(float x, float y)
	{
		this.x = x;
		this.y = y;
		if (world != null)
			world.place(this, x, y, getRotation());
	}

	public void setRotation(float rotation)
	{
		this.rotation = rotation;
		if (world != null)
		{
			ROVector2f position = getPosition();
			world.place(this, position.getX(), position.getY(), rotation);
		}
	}

	public void setRestitution(float restitution)
	{
		this.restitution = restitution;
	}

	public void setGravityEffected(boolean gravityEffected)
	{
		this.gravityEffected = gravityEffected;
	}

	public void setMoveable(boolean moveable)
	{
		this.moveable = moveable;
	}

	public void setRotatable(boolean rotatable)
	{
		this.rotatable = rotatable;
	}

	/** Adds a force, in kg px/s², that acts over the next step and is then used up. */
	public synchronized void addForce(Vector2f force)
	{
		forceX += force.x;
		forceY += force.y;
	}

	synchronized void applyForce()
	{
		if (forceX != 0 || forceY != 0)
			body.applyForceToCenter(new org.jbox2d.common.Vec2(forceX / World.SCALE, forceY / World.SCALE));
		forceX = 0;
		forceY = 0;
	}
}
