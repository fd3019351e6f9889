/*
 * Checks that TagNumbers turns TIFF code numbers into names for compression, photometric
 * interpretation and resolution unit. An unknown code gives an empty string rather than an error.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TagNumbersTest {

    TagNumbers tags = new TagNumbers();

    @Test
    void codeNumbersHaveTheirNames() {
        assertEquals("NONE", tags.getCompressionMapping(1));
        assertEquals("COMPRESSION_LZW", tags.getCompressionMapping(5));
        assertEquals("COMPRESSION_DEFLATE", tags.getCompressionMapping(32946));
        assertEquals("", tags.getCompressionMapping(9));
        // The expected name keeps its leading space exactly as returned.
        assertEquals(" Min Value is Black", tags.getPhotometricInterpertationMapping(1));
        assertEquals("PHOTOMETRIC_RGB", tags.getPhotometricInterpertationMapping(2));
        assertEquals("", tags.getPhotometricInterpertationMapping(7));
        assertEquals("CENTIMETER", tags.getResolutionUnitMapping(3));
        assertEquals("", tags.getResolutionUnitMapping(0));
    }
}
