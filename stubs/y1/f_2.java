// Stand-in for the ads SDK's banner size in dp.
package y1;

public final class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public static final f_2 k = new f_2(468, 60);

    public final int width;
    public final int height;
    public boolean d_4;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
