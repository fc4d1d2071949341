/*
 * Abstract unit of work; each subclass supplies the work by implementing execute.
 */
package camerax.pigeon;

public abstract class Task {
    public abstract void execute();
}
