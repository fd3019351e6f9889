/*
 * Stand-in for HDF-Java's ncsa.hdf.object.Attribute, over an io.jhdf attribute (see FileFormat).
 */
package ncsa.hdf.object;

import java.lang.reflect.Array;

public class Attribute {

    private final io.jhdf.api.Attribute attribute;

    Attribute(io.jhdf.api.Attribute attribute) {
        this.attribute = attribute;
    }

    public String getName() {
        return attribute.getName();
    }

    /** The values joined by the delimiter: numbers as Java prints them, strings as stored. */
    public String toString(String delimiter) {
        Object data = attribute.getData();
        if (!data.getClass().isArray())
            return String.valueOf(data);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < Array.getLength(data); i++) {
            if (i > 0)
                text.append(delimiter);
            text.append(Array.get(data, i));
        }
        return text.toString();
    }
}
