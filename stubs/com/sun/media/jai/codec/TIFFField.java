/*
 * Stand-in for JAI's com.sun.media.jai.codec.TIFFField, whose jar no registry serves. The JAI
 * stand-in (javax.media.jai.JAI) writes these fields through the JDK's TIFF plugin.
 */
package com.sun.media.jai.codec;

public class TIFFField {

    /** The TIFF type numbers, as in the TIFF specification. */
    public static final int TIFF_ASCII = 2;
    public static final int TIFF_SHORT = 3;
    public static final int TIFF_DOUBLE = 12;

    private final int tag;
    private final int type;
    private final int count;
    private final Object data;

    /** data is a String[] for TIFF_ASCII, a char[] for TIFF_SHORT and a double[] for TIFF_DOUBLE. */
    public TIFFField(int tag, int type, int count, Object data) {
        this.tag = tag;
        this.type = type;
        this.count = count;
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public Object getData() {
        return data;
    }
}
