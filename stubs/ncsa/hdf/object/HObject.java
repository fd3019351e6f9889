/*
 * Stand-in for HDF-Java's ncsa.hdf.object.HObject, over an io.jhdf node (see FileFormat).
 */
package ncsa.hdf.object;

import io.jhdf.api.Node;

public abstract class HObject {

    final Node node;

    HObject(Node node) {
        this.node = node;
    }

    public String getName() {
        return node.getName();
    }
}
