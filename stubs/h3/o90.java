// Stand-in for the ads SDK's holder of its shared state.
package h3;

public final class o90 {
    public static final lv1 b = new lv1();
}
