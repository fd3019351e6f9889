/*
 * Stand-in for JAI's javax.media.jai.PlanarImage, whose jar no registry serves: an image held in
 * memory as one tile, which javax.media.jai.JAI writes and reads through the JDK's TIFF plugin.
 */
package javax.media.jai;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;

public class PlanarImage extends BufferedImage {

    PlanarImage(WritableRaster raster) {
        super(colorModelFor(raster.getSampleModel()), raster, false, null);
    }

    /** Gray for one band; for several, one plain component a band (three are taken as RGB). */
    static ColorModel colorModelFor(SampleModel sampleModel) {
        int bands = sampleModel.getNumBands();
        ColorSpace space = bands == 1 ? ColorSpace.getInstance(ColorSpace.CS_GRAY) : new BandColorSpace(bands);
        return new ComponentColorModel(space, false, false, Transparency.OPAQUE, sampleModel.getDataType());
    }

    /** Nothing is held outside memory, so there is nothing to release. */
    public void dispose() {
    }

    /** A colour space whose components are the image's bands, shown as gray from the first. */
    private static class BandColorSpace extends ColorSpace {

        BandColorSpace(int bands) {
            super(ColorSpace.TYPE_2CLR + bands - 2, bands);
        }

        public float[] toRGB(float[] value) {
            return new float[] { value[0], value[0], value[0] };
        }

        public float[] fromRGB(float[] rgb) {
            float[] value = new float[getNumComponents()];
            java.util.Arrays.fill(value, (rgb[0] + rgb[1] + rgb[2]) / 3);
            return value;
        }

        public float[] toCIEXYZ(float[] value) {
            return ColorSpace.getInstance(ColorSpace.CS_sRGB).toCIEXYZ(toRGB(value));
        }

        public float[] fromCIEXYZ(float[] xyz) {
            return fromRGB(ColorSpace.getInstance(ColorSpace.CS_sRGB).fromCIEXYZ(xyz));
        }
    }
}
