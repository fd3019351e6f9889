/*
 * Stand-in for JAI's javax.media.jai.JAI, whose jar no registry serves. It runs the three
 * operations the project uses, writing and reading TIFF through the JDK's own TIFF plugin
 * (javax.imageio.plugins.tiff).
 */
package javax.media.jai;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageOutputStream;

import com.sun.media.jai.codec.TIFFEncodeParam;

public class JAI {

    /**
     * "filestore": writes the image to the file as a TIFF, in strips of the parameters' tile
     * height, with their extra fields. Gives back the image.
     */
    public static RenderedOp create(String operationName, RenderedImage image, Object fileName, Object format,
            Object encodeParam) throws IOException {
        TIFFEncodeParam param = (TIFFEncodeParam) encodeParam;
        ImageWriter writer = ImageIO.getImageWritersByFormatName((String) format).next();
        ImageWriteParam writeParam = writer.getDefaultWriteParam();
        IIOMetadata defaults = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), writeParam);
        TIFFDirectory directory = TIFFDirectory.createFromMetadata(defaults);
        if (param.getTileHeight() > 0)
            directory.addTIFFField(new TIFFField(BaselineTIFFTagSet.getInstance().getTag(BaselineTIFFTagSet.TAG_ROWS_PER_STRIP),
                    param.getTileHeight()));
        for (com.sun.media.jai.codec.TIFFField field : param.getExtraFields()) {
            TIFFTag tag = new TIFFTag("Tag" + field.getTag(), field.getTag(), 1 << field.getType());
            directory.addTIFFField(new TIFFField(tag, field.getType(), field.getCount(), field.getData()));
        }
        File file = new File((String) fileName);
        // The output stream writes over a file in place without shortening it.
        file.delete();
        try (ImageOutputStream output = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(output);
            writer.write(null, new IIOImage(image, null, directory.getAsMetadata()), writeParam);
        } finally {
            writer.dispose();
        }
        return new RenderedOp(((BufferedImage) image).getRaster());
    }

    /** "fileload": reads the image in the file. */
    public static RenderedOp create(String operationName, Object fileName) throws IOException {
        return new RenderedOp(ImageIO.read(new File((String) fileName)).getRaster());
    }

    /** "bandmerge": one image whose bands are the sources' bands, in source order. */
    public static RenderedOp create(String operationName, ParameterBlock sources, RenderingHints hints) {
        RenderedImage first = sources.getRenderedSource(0);
        int bands = 0;
        for (int s = 0; s < sources.getNumSources(); s++)
            bands += sources.getRenderedSource(s).getSampleModel().getNumBands();
        int width = first.getWidth();
        int height = first.getHeight();
        WritableRaster merged = Raster.createWritableRaster(
                RasterFactory.createBandedSampleModel(first.getSampleModel().getDataType(), width, height, bands), null);
        int band = 0;
        for (int s = 0; s < sources.getNumSources(); s++) {
            Raster source = ((BufferedImage) sources.getRenderedSource(s)).getRaster();
            for (int b = 0; b < source.getNumBands(); b++)
                merged.setSamples(0, 0, width, height, band++, source.getSamples(0, 0, width, height, b, (int[]) null));
        }
        return new RenderedOp(merged);
    }
}
