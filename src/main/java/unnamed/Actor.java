package unnamed;

/** An entity that a logged-in person controls, such as one side of a private chat. */
public abstract class Actor extends Entity {
}
