/*
 * Stand-in for JAI's javax.media.jai.RenderedOp, whose jar no registry serves: the image an
 * operation of the javax.media.jai.JAI stand-in gives.
 */
package javax.media.jai;

import java.awt.image.WritableRaster;

public class RenderedOp extends PlanarImage {

    RenderedOp(WritableRaster raster) {
        super(raster);
    }
}
