// Stand-in for the ads SDK's one-method callback that ActivityHomeCallback implements.
package y4;

public interface b_2 {
    void a();
}
