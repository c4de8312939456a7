// Stand-in for an ads SDK internal state type; nothing of it is called.
package h3;

public final class lv1 {
}
