/*
 * Checks the whole conversion through the window: each HDF5 product goes through the browse,
 * select and convert clicks, and the written TIFF is then read back. One test compares each band's
 * pixels with the ImageData datasets. Another parses the first TIFF directory by hand with
 * tiffFields and compares the geo fields with what SetGeoTags builds for the product's projection.
 * Other tests check the refusals and the failure path. Ui drives every dialog and file chooser
 * from the test thread, so each click is posted with Ui.later while the test thread answers the
 * modal dialog it opens.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.Raster;
import java.io.File;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

import com.sun.media.jai.codec.TIFFField;

import io.jhdf.HdfFile;
import io.jhdf.api.Dataset;
import io.jhdf.api.Group;
import io.jhdf.api.Node;

class CreateTiffFromHDF5Test {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so outputs such as
     * scene.tif never collide between runs.
     */
    @TempDir
    Path folder;

    @AfterEach
    void closeWindows() throws Exception {
        // Disposes every window, including a dialog left open by a failed assertion, so no modal
        // dialog carries over into the next test.
        Ui.closeAll();
    }

    @ParameterizedTest
    @ValueSource(strings = { "samples/RS2_sample.h5", "src/test/resources/one_band.h5", "src/test/resources/byte_bands.h5" })
    void createGeoTiffWritesTheBandsPixels(String product) throws Exception {
        GUI_Main gui = Ui.open();
        File output = folder.resolve("scene.tif").toFile();
        // convert browses, selects, clicks Convert, closes the result dialog and joins the
        // conversion thread, so the file is complete when it is read below.
        assertEquals("Completed Successfully...", Ui.convert(gui, new File(product).getAbsoluteFile(), output));

        Raster tiff = ImageIO.read(output).getRaster();
        try (HdfFile hdf = new HdfFile(new File(product))) {
            int band = 0;
            // Band order follows the children's iteration order: the n-th dataset must match the
            // TIFF's n-th band.
            for (Node node : ((Group) hdf.getChild("ImageData")).getChildren().values()) {
                Object rows = ((Dataset) node).getData();
                int height = Array.getLength(rows);
                int width = Array.getLength(Array.get(rows, 0));
                int[] expected = new int[width * height];
                for (int y = 0; y < height; y++)
                    for (int x = 0; x < width; x++)
                        expected[y * width + x] = ((Number) Array.get(Array.get(rows, y), x)).intValue();
                // band++ reads the current band and then moves on, so after the loop band holds
                // the number of datasets.
                assertArrayEquals(expected, tiff.getSamples(0, 0, width, height, band++, (int[]) null));
            }
            // Makes sure the TIFF has no bands beyond the datasets.
            assertEquals(band, tiff.getNumBands());
        }
        try (Stream<Path> files = Files.list(folder)) {
            // Per-band intermediate files with _BAND in their name must not be left in the output
            // folder.
            assertFalse(files.anyMatch(file -> file.toString().contains("_BAND")));
        }
        assertEquals(100, gui.processProgressBar.getValue());
        assertTrue(gui.clearButton.isEnabled());
    }

    @Test
    void emptyFieldsAreRefused() throws Exception {
        GUI_Main gui = Ui.open();
        // Posted with later because doClick opens a modal dialog that blocks the event thread; the
        // test thread stays free to close it.
        Ui.later(gui.convertButton::doClick);
        assertEquals("Please enter hdf file name....", Ui.close());
        // Once the HDF5 field is filled, the check moves on to the empty TIFF field.
        Ui.browse(gui, Ui.SAMPLE);
        Ui.later(gui.convertButton::doClick);
        assertEquals("Please enter tiff file name....", Ui.close());
    }

    @Test
    void aFailedConversionLeavesClearAllEnabled() throws Exception {
        GUI_Main gui = Ui.open();
        Ui.browse(gui, Ui.resource("no_bands.h5"));
        Ui.select(gui, folder.resolve("none.tif").toFile());
        Ui.later(gui.convertButton::doClick);
        // A product without bands shows two dialogs in order: first one whose message contains the
        // division-by-zero text, then the generic failure message.
        assertTrue(Ui.close().contains("/ by zero"));
        assertEquals("Exception occured in create geotiff file...", Ui.close());
        // Waits for the conversion thread to end, so the button state checked next is the state it
        // left.
        gui.ob_hdfConvertThread.join();
        assertTrue(gui.clearButton.isEnabled());
    }

    static Stream<Arguments> projections() {
        // Resolutions, tie point and ellipsoid axes shared by every product. They are passed here
        // as the product files' values, so each branch builds the same fields the converter should
        // write.
        double x = 5.8, y = 5.9, tieX = 524100.0, tieY = 3263500.0, major = 6378137.0, minor = 6356752.3142;
        return Stream.of(
                geo("proj_geographic.h5", s -> s.addProjection_Geographic_WGS84_WGS84(x, y, tieX, tieY)),
                geo("proj_utm_wgs84.h5", s -> s.addProjection_UTM_WGS84_WGS84(x, y, tieX, tieY, 43.0, 'N')),
                geo("proj_utm_everest.h5", s -> s.addProjection_UTM_Everest_Everest(x, y, tieX, tieY, major, minor, 43.0, 'N')),
                geo("proj_lcc_wgs84.h5", s -> s.addProjection_LCC_WGS84_WGS84(x, y, tieX, tieY, minor, 43.0, 80.0, 24.0, 0, 0)),
                geo("proj_lcc_everest.h5",
                        s -> s.addProjection_LCC_Everest_Everest(x, y, tieX, tieY, major, minor, minor, 43.0, 80.0, 24.0, 0, 0)),
                geo("proj_poly_wgs84.h5",
                        s -> s.addProjection_Polyconic_WGS84_WGS84(x, y, tieX, tieY, 12.5, 24.0, 4000000.0, 4500000.0)),
                geo("proj_poly_everest.h5", s -> s.addProjection_Polyconic_Everest_Everest(x, y, tieX, tieY, major, minor, 12.5,
                        24.0, 4000000.0, 4500000.0)),
                geo("proj_poly_indian1975.h5",
                        s -> s.addProjection_Polyconic_Everest_Indian1975(x, y, tieX, tieY, 12.5, 24.0, 4000000.0, 4500000.0)),
                geo("proj_lcc_unmatched.h5", s -> new TIFFField[0]),
                geo("no_projection.h5", s -> new TIFFField[0]));
    }

    /**
     * Arguments.of takes Object varargs, which give a lambda no target type; this parameter types
     * each lambda as a Function.
     */
    static Arguments geo(String product, Function<SetGeoTags, TIFFField[]> branch) {
        return Arguments.of(product, branch);
    }

    @ParameterizedTest
    @MethodSource("projections")
    void theGeoTiffCarriesTheTagsOfItsProjectionBranch(String product, Function<SetGeoTags, TIFFField[]> branch)
            throws Exception {
        File output = folder.resolve("geo.tif").toFile();
        assertEquals("Completed Successfully...", Ui.convert(Ui.open(), Ui.resource(product), output));

        Map<Integer, Object> written = tiffFields(output);
        // A fresh SetGeoTags builds the expected fields for the branch from the same inputs.
        TIFFField[] expected = branch.apply(new SetGeoTags());
        for (TIFFField field : expected) {
            // Removing each expected tag leaves in the map only the tags the branch did not
            // produce, for the check below.
            Object values = written.remove(field.getTag());
            if (field.getType() == TIFFField.TIFF_DOUBLE)
                assertArrayEquals((double[]) field.getData(), (double[]) values, "tag " + field.getTag());
            else if (field.getTag() == 34737) // GeoAsciiParams, after the time it was made: dd/MM/yyyy HH:mm:ss
                assertEquals(((String[]) field.getData())[0].substring(19), ((String) values).substring(19));
            else
                assertArrayEquals((char[]) field.getData(), (char[]) values, "tag " + field.getTag());
        }
        // Any listed geo tag still in the map was written although this branch does not produce
        // it.
        for (int geoTag : new int[] { 33550, 33922, 34264, 34735, 34736, 34737 })
            assertNull(written.get(geoTag), "tag " + geoTag + " is not of this branch");
    }

    @Test
    void theGeoKeyDirectoryHoldsTheProjectionsKeys() throws Exception {
        File output = folder.resolve("utm.tif").toFile();
        assertEquals("Completed Successfully...", Ui.convert(Ui.open(), Ui.resource("proj_utm_wgs84.h5"), output));
        // Version 1, revision 1.2, four keys: projected, pixel is area, WGS 84 / UTM zone 43N, metre.
        assertArrayEquals(new char[] { 1, 1, 2, 4, 1024, 0, 1, 1, 1025, 0, 1, 1, 3072, 0, 1, 32643, 3076, 0, 1, 9001 },
                (char[]) tiffFields(output).get(34735));
    }

    /** The first directory's ASCII fields as a String, SHORT fields as char[] and DOUBLE fields as double[], by tag. */
    static Map<Integer, Object> tiffFields(File file) throws Exception {
        // Reads the whole file at once; every later read uses an absolute offset into this buffer.
        ByteBuffer tiff = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        // Byte 0 is 'I' for a little-endian file; any other value is treated as big-endian.
        tiff.order(tiff.get(0) == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        // The int at offset 4 of the header is the first directory's offset.
        int directory = tiff.getInt(4);
        Map<Integer, Object> fields = new HashMap<>();
        // The directory opens with a 2-byte entry count, then 12-byte entries. For example, 10
        // entries at offset 8 occupy bytes 10 to 129.
        for (int entry = directory + 2; entry < directory + 2 + 12 * tiff.getShort(directory); entry += 12) {
            int type = tiff.getShort(entry + 2);
            int count = tiff.getInt(entry + 4);
            // Any other type gets size 0 and is skipped by the branches below.
            int size = type == TIFFField.TIFF_ASCII ? 1 : type == TIFFField.TIFF_SHORT ? 2 : type == TIFFField.TIFF_DOUBLE ? 8 : 0;
            // Values of 4 bytes or fewer sit in the entry itself; longer ones sit at the offset
            // stored there. For example, a SHORT with count 2 is inline, while count 3 (6 bytes)
            // is not.
            int at = count * size <= 4 ? entry + 8 : tiff.getInt(entry + 8);
            if (size == 1) {
                // The ASCII count includes the trailing NUL, so count - 1 drops it. The mask reads
                // the tag as unsigned: 34735 is stored as the short -30801 and comes back as
                // 34735.
                fields.put(tiff.getShort(entry) & 0xffff, new String(tiff.array(), at, count - 1, StandardCharsets.US_ASCII));
            } else if (size == 2) {
                char[] values = new char[count];
                for (int i = 0; i < count; i++)
                    values[i] = tiff.getChar(at + 2 * i);
                fields.put(tiff.getShort(entry) & 0xffff, values);
            } else if (size == 8) {
                double[] values = new double[count];
                for (int i = 0; i < count; i++)
                    values[i] = tiff.getDouble(at + 8 * i);
                fields.put(tiff.getShort(entry) & 0xffff, values);
            }
        }
        return fields;
    }
}
