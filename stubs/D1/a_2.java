// Stand-in for media3 VobsubParser.CueBuilder.
package D1;

import android.graphics.Rect;
import java.util.Arrays;

public final class a_2 {
    public final int[] a = new int[4];
    public boolean b;
    public boolean c;
    public int[] d;
    public int e;
    public int f;
    public Rect g;
    public int h = -1;
    public int i = -1;

    public static int a(int[] palette, int index) {
        return index >= 0 && index < palette.length ? palette[index] : palette[0];
    }

    public static int c(int color, int alpha) {
        return (color & 0xFFFFFF) | ((alpha * 17) << 24);
    }

    public void b(Y0.K_2 bits, boolean even, Rect area, int[] pixels) {
        int width = area.width();
        int height = area.height();
        int x = 0;
        int y = even ? 0 : 1;
        int out = y * width;
        while (true) {
            int value = 0;
            boolean exhausted = false;
            for (int n = 1; value < n && n <= 0x40; n <<= 2) {
                if (bits.b() < 4) {
                    exhausted = true;
                    break;
                }
                value = (value << 4) | bits.g(4);
            }
            int color = exhausted ? 0 : value & 3;
            int run = Math.min(exhausted || value < 4 ? width : value >> 2, width - x);
            if (run > 0) {
                Arrays.fill(pixels, out, out + run, a[color]);
                out += run;
                x += run;
            }
            if (x >= width) {
                y += 2;
                if (y >= height) return;
                x = 0;
                out = y * width;
                bits.c();
            }
        }
    }
}
