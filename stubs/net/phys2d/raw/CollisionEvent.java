/*
 * Stand-in for the phys2d collision event: the two bodies of one contact.
 */
package net.phys2d.raw;

public class CollisionEvent
{
	private Body bodyA, bodyB;

	CollisionEvent(Body bodyA, Body bodyB)
	{
		this.bodyA = bodyA;
		this.bodyB = bodyB;
	}

	public Body getBodyA()
	{
		return bodyA;
	}

	public Body getBodyB()
	{
		return bodyB;
	}
}
