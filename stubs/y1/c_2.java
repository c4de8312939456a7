// Stand-in for the ads SDK's banner event listener; this stand-in sends it no events.
package y1;

public abstract class c_2 {
}
