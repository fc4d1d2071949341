// Stand-in for Kotlin's Ref.ObjectRef as the shrunk build names it.
package f3;

public final class m_2<T> {
    public T f;
}
