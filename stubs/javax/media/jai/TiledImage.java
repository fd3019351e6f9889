/*
 * Stand-in for JAI's javax.media.jai.TiledImage, whose jar no registry serves: a writable image
 * in memory whose one tile, (0, 0), is the whole image.
 */
package javax.media.jai;

import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;

public class TiledImage extends PlanarImage {

    /** The origin, the tile grid and the colour model are not used: the image starts at 0, 0. */
    public TiledImage(int minX, int minY, int width, int height, int tileGridXOffset, int tileGridYOffset,
            SampleModel sampleModel, ColorModel colorModel) {
        super(Raster.createWritableRaster(sampleModel.createCompatibleSampleModel(width, height), null));
    }

    /** The one tile is the image's own memory, so there is nothing to clear. */
    public void clearTiles() {
    }
}
