/*
 * Stand-in for the phys2d world: it hands the physics to JBox2D. Units are pixels with y pointing
 * down, 100 px to the JBox2D metre, and one step is 1/60 s. Every method that changes the world
 * holds its lock, so a level can be cleared and built on one thread while another steps it.
 */
package net.phys2d.raw;

import java.util.Vector;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.shapes.Box;
import net.phys2d.raw.shapes.Circle;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.contacts.Contact;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

public class World
{
	static final float SCALE = 100;
	private Vec2 gravity;
	private int iterations;
	private org.jbox2d.dynamics.World world;
	/** A fixed body that holds bodies which turn but do not move. */
	private org.jbox2d.dynamics.Body pivot;
	private Vector bodies = new Vector();
	private Vector listeners = new Vector();

	public World(Vector2f gravity, int iterations, QuadSpaceStrategy strategy)
	{
		this.gravity = new Vec2(gravity.x / SCALE, gravity.y / SCALE);
		this.iterations = iterations;
		clear();
	}

	public synchronized void add(Body body)
	{
		BodyDef def = new BodyDef();
		def.type = body.moveable || body.rotatable ? BodyType.DYNAMIC : BodyType.STATIC;
		def.position.set(body.x / SCALE, body.y / SCALE);
		def.angle = body.rotation;
		def.fixedRotation = !body.rotatable;
		def.gravityScale = body.gravityEffected ? 1 : 0;
		def.userData = body;
		org.jbox2d.dynamics.Body b = world.createBody(def);

		FixtureDef fixture = new FixtureDef();
		float area;
		if (body.getShape() instanceof Box)
		{
			Box box = (Box) body.getShape();
			PolygonShape polygon = new PolygonShape();
			polygon.setAsBox(box.getWidth() / SCALE / 2, box.getHeight() / SCALE / 2);
			fixture.shape = polygon;
			area = box.getWidth() / SCALE * box.getHeight() / SCALE;
		}
		else
		{
			CircleShape circle = new CircleShape();
			circle.m_radius = ((Circle) body.getShape()).getRadius() / SCALE;
			fixture.shape = circle;
			area = (float) Math.PI * circle.m_radius * circle.m_radius;
		}
		fixture.density = body.mass / area;
		fixture.restitution = body.restitution;
		b.createFixture(fixture);

		if (!body.moveable && body.rotatable)
		{
			RevoluteJointDef joint = new RevoluteJointDef();
			joint.initialize(pivot, b, b.getPosition());
			world.createJoint(joint);
		}
		body.body = b;
		body.world = this;
		bodies.addElement(body);
	}

	public synchronized void remove(Body body)
	{
		if (body.world == this && bodies.removeElement(body))
			world.destroyBody(body.body);
		body.body = null;
		body.world = null;
	}

	/** Takes every body out, those already dropped from getBodies() too. */
	public synchronized void clear()
	{
		for (int i = 0; i < bodies.size(); i++)
		{
			((Body) bodies.elementAt(i)).body = null;
			((Body) bodies.elementAt(i)).world = null;
		}
		bodies.removeAllElements();
		world = new org.jbox2d.dynamics.World(gravity);
		pivot = world.createBody(new BodyDef());
	}

	/** The added bodies, in the order they were added. */
	public Vector getBodies()
	{
		return bodies;
	}

	public synchronized void addListener(CollisionListener listener)
	{
		if (!listeners.contains(listener))
			listeners.addElement(listener);
	}

	/** Moves 1/60 s on, then tells each listener of every pair of bodies in contact. */
	public synchronized void step()
	{
		for (int i = 0; i < bodies.size(); i++)
			((Body) bodies.elementAt(i)).applyForce();
		world.step(1 / 60f, iterations, iterations);
		for (Contact contact = world.getContactList(); contact != null; contact = contact.getNext())
		{
			if (!contact.isTouching())
				continue;
			CollisionEvent event = new CollisionEvent((Body) contact.getFixtureA().getBody().getUserData(),
					(Body) contact.getFixtureB().getBody().getUserData());
			for (int i = 0; i < listeners.size(); i++)
				((CollisionListener) listeners.elementAt(i)).collisionOccured(event);
		}
	}

	synchronized void place(Body body, float x, float y, float rotation)
	{
		if (body.world == this)
			body.body.setTransform(new Vec2(x / SCALE, y / SCALE), rotation);
	}
}
