/*
 * Stand-in for JAI's javax.media.jai.RasterFactory, whose jar no registry serves.
 */
package javax.media.jai;

import java.awt.image.BandedSampleModel;
import java.awt.image.SampleModel;

public class RasterFactory {

    public static SampleModel createBandedSampleModel(int dataType, int width, int height, int numBands) {
        return new BandedSampleModel(dataType, width, height, numBands);
    }
}
