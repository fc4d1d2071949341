// Stand-in for Kotlin's Function0 as the shrunk build names it.
package e3;

public interface a_2 {
    Object a();
}
