/*
 * Reads small HDF5 products with HDF5Read and checks what readStructure collects: sizes, times,
 * band group, resolutions, tie point and projection parameters. It also checks the two text tables
 * readGeoLocationGroup writes. read() builds the reader with a null first argument and asserts
 * readStructure succeeded, and every test calls it before anything else.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HDF5ReadTest {

    @TempDir
    Path folder;

    static HDF5Read read(File product) {
        HDF5Read hdf5 = new HDF5Read(null, product.getPath());
        assertTrue(hdf5.readStructure());
        return hdf5;
    }

    @Test
    void mainReadsTheProductNamedBandH5() throws Exception {
        // The sample is copied to the path main is expected to read. The finally deletes it even
        // if main throws, so a later run can copy it again.
        Path band = Path.of("D:\\BAND.H5");
        Files.copy(Ui.SAMPLE.toPath(), band);
        String printed;
        try {
            // What main prints on System.out is captured and searched for the group and projection
            // it reported.
            printed = Ui.printed(() -> HDF5Read.main(new String[0]));
        } finally {
            Files.delete(band);
        }
        assertTrue(printed.contains("groupName=ImageData"));
        assertTrue(printed.contains("mapProjection=UTM"));
    }

    @Test
    void readGeoLocationGroupWritesBothTables() throws Exception {
        HDF5Read hdf5 = read(Ui.SAMPLE);
        // Both output paths are set before readGeoLocationGroup, which writes one table to each.
        hdf5.navigationFileName = folder.resolve("navigation.txt").toString();
        hdf5.ephmFileName = folder.resolve("ephemeris.txt").toString();
        hdf5.readGeoLocationGroup();

        List<String> navigation = Files.readAllLines(Path.of(hdf5.navigationFileName));
        assertEquals(List.of("SCAN\tPIXS\tLAT\tLON\tSUN_AZI\tSUN_ELE\tSAT_AZI\tSAT_ELE",
                "0\t0\t29.5\t77.25\t140.5\t55.5\t100.5\t80.5", "250\t5\t29.25\t77.5\t141.5\t56.5\t101.5\t81.5",
                "500\t10\t29.0\t77.75\t142.5\t57.5\t102.5\t82.5"), navigation);
        List<String> ephemeris = Files.readAllLines(Path.of(hdf5.ephmFileName));
        assertEquals(3, ephemeris.size());
        // The sample's sixteen members hold 20.5 to 35.5 in the second row, in the columns' order.
        assertEquals(IntStream.range(0, 16).mapToObj(member -> String.valueOf(20.5 + member)).toList(),
                List.of(ephemeris.get(2).split("\t")));
    }

    @Test
    void readStructureReadsSizesResolutionsTiePointAndProjection() {
        // The sample has 520 scan lines of 12 pixels, and three datasets under ImageData.
        HDF5Read utm = read(Ui.SAMPLE);
        assertEquals(520, utm.rows);
        assertEquals(12, utm.pixels);
        assertEquals(List.of(520, 12), List.of(utm.No_Of_ScanLines, utm.No_Of_Pixels));
        assertEquals(Arrays.asList("YES", "18-DEC-2026 05:10:20.125", "18-DEC-2026 05:10:21.625"),
                Arrays.asList(utm.DEM_Correction, utm.Scene_Start_Time, utm.Scene_Center_Time));
        assertEquals(3, utm.imgDataGrpList.size());
        assertEquals(5.8, utm.xResolution);
        assertEquals(5.9, utm.yResolution);
        assertEquals(524100.0, utm.tiePointX);
        assertEquals(3263500.0, utm.tiePointY);
        assertEquals("UTM", utm.mapProjection);
        assertEquals(43.0, utm.utmZoneNo);
        assertEquals(6378137.0, utm.semiMajorAxis);
        assertEquals(6356752.3142, utm.semiMinorAxis);
        assertEquals(817, utm.Mean_Altitude);

        // Each projection product fills its own parameters; these two cover the LCC and the
        // Polyconic ones.
        HDF5Read lcc = read(Ui.resource("proj_lcc_wgs84.h5"));
        assertEquals("LCC", lcc.mapProjection);
        assertEquals(List.of(6356752.3142, 43.0, 80.0, 24.0, 12.5, 4000000.0), List.of(lcc.parallel1, lcc.parallel2,
                lcc.longCentralMeridian, lcc.latProjOrigin, lcc.falseEasting, lcc.falseNorthing));

        HDF5Read polyconic = read(Ui.resource("proj_poly_indian1975.h5"));
        assertEquals("EVEREST", polyconic.Reference_Ellipsoid);
        assertEquals("INDIAN_1975", polyconic.Reference_Datum);
        assertEquals(List.of(24.0, 12.5, 4000000.0, 4500000.0), List.of(polyconic.longCentralMeridian,
                polyconic.latProjOrigin, polyconic.falseEasting, polyconic.falseNorthing));
    }

    @Test
    void withoutMapCornerOrProjectionTheTiePointIsTheImageCorner() {
        // Without map corner or projection attributes, tiePointX becomes 77.25 and tiePointY 29.5,
        // and the projection group is flagged absent.
        HDF5Read hdf5 = read(Ui.resource("no_projection.h5"));
        assertEquals(77.25, hdf5.tiePointX);
        assertEquals(29.5, hdf5.tiePointY);
        assertFalse(hdf5.isMapProjectionGroupAttributesPresent);
    }

    @Test
    void aFileThatIsNotHdf5IsNotRead() throws Exception {
        File text = Files.writeString(folder.resolve("x.h5"), "not HDF5").toFile();
        // readStructure shows its error dialog on the calling thread and blocks there, so the
        // dialog is closed from another thread that is started first.
        Future<String> dialog = Ui.closeLater();
        assertFalse(new HDF5Read(null, text.getPath()).readStructure());
        assertTrue(dialog.get().startsWith("Failed to open file: " + text.getPath()));
    }
}
