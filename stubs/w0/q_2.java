// Stand-in for media3 ParsableByteArray.
package w0;

public final class q_2 {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    public void K(byte[] data, int limit) {
        a = data;
        c = limit;
        b = 0;
    }

    public void M(int position) {
        if (position < 0 || position > c) throw new IllegalArgumentException("position " + position + " out of [0, " + c + "]");
        b = position;
    }

    public void N(int count) { M(b + count); }

    public int a() { return c - b; }

    public int z() {
        // Checks the limit here; media3 ParsableByteArray reads past the limit without a check.
        if (b >= c) throw new IndexOutOfBoundsException("read past limit " + c);
        return a[b++] & 0xFF;
    }

    public int G() { return (z() << 8) | z(); }
}
