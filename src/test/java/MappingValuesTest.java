/*
 * Checks that MappingValues turns free-form projection, ellipsoid and datum names into fixed
 * codes. Case and surrounding spaces are ignored, and when a name fits several codes the first one
 * tested wins, so "LCC UTM" gives UTM. It also checks that main prints POLYCONIC.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MappingValuesTest {

    MappingValues mapping = new MappingValues();

    @Test
    void mainPrintsPolyconic() {
        assertEquals("POLYCONIC", Ui.printed(() -> MappingValues.main(new String[0])).trim());
    }

    @Test
    void projectionNamesFirstMatchWins() {
        assertEquals("UTM", mapping.mapProjectionName(" Universal Transverse Mercator "));
        assertEquals("UTM", mapping.mapProjectionName("LCC UTM"));
        assertEquals("LCC", mapping.mapProjectionName("lamberts conformal conic"));
        assertEquals("POLYCONIC", mapping.mapProjectionName("PolyconicProjection"));
        assertEquals("GEOGRAPHIC", mapping.mapProjectionName(" geographic "));
    }

    @Test
    void ellipsoidAndDatumNamesFirstMatchWins() {
        assertEquals("WGS84", mapping.mapEllipsoidName("wgs_84"));
        assertEquals("EVEREST", mapping.mapEllipsoidName("Everest 1830"));
        assertEquals("EVEREST", mapping.mapEllipsoidName("EC"));
        assertEquals("INDIAN_1975", mapping.mapEllipsoidName("IND-I"));
        assertEquals("WGS84", mapping.mapDatumName("WGS 84"));
        assertEquals("EVEREST", mapping.mapDatumName("everest"));
        assertEquals("INDIAN_1975", mapping.mapDatumName("Indian_1975"));
        // A datum name holding both INDIAN_1975 and EC resolves to EVEREST, so the EVEREST test
        // comes first.
        assertEquals("EVEREST", mapping.mapDatumName("INDIAN_1975 EC"));
        assertEquals("NAD27", mapping.mapDatumName(" nad27"));
    }
}
