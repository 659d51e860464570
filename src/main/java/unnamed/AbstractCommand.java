/*
 * Abstract Handler subtype that adds no members, so subclasses get Handler's contract unchanged.
 */
package unnamed;

public abstract class AbstractCommand extends Handler {
    
}
