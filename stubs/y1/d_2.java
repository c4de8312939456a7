// Stand-in for the ads SDK's load callback of a full-screen ad: a() gets the loaded ad, b() why none loaded.
package y1;

public abstract class d_2<T> {
    public abstract void a(T ad);

    public abstract void b(String error);
}
