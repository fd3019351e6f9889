/*
 * Stand-in for JAI's com.sun.media.jai.codec.TIFFEncodeParam, whose jar no registry serves. It
 * holds what javax.media.jai.JAI's "filestore" stand-in needs to write a TIFF.
 */
package com.sun.media.jai.codec;

public class TIFFEncodeParam {

    private TIFFField[] extraFields = new TIFFField[0];
    private int tileHeight;

    /** Fields written into the file beside the ones the image itself needs. */
    public void setExtraFields(TIFFField[] extraFields) {
        this.extraFields = extraFields;
    }

    public TIFFField[] getExtraFields() {
        return extraFields;
    }

    /**
     * As in JAI when the file is written in strips, not tiles: the width is ignored and the height
     * gives the rows per strip.
     */
    public void setTileSize(int tileWidth, int tileHeight) {
        this.tileHeight = tileHeight;
    }

    public int getTileHeight() {
        return tileHeight;
    }
}
