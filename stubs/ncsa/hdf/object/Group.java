/*
 * Stand-in for HDF-Java's ncsa.hdf.object.Group, over an io.jhdf group (see FileFormat).
 */
package ncsa.hdf.object;

import java.util.ArrayList;
import java.util.List;

import io.jhdf.api.Node;

public class Group extends HObject {

    Group(io.jhdf.api.Group group) {
        super(group);
    }

    /** The member groups and datasets, in the file's order. */
    public List getMemberList() {
        List<HObject> members = new ArrayList<>();
        for (Node child : ((io.jhdf.api.Group) node).getChildren().values()) {
            if (child.isGroup())
                members.add(new Group((io.jhdf.api.Group) child));
            else if (((io.jhdf.api.Dataset) child).isCompound())
                members.add(new CompoundDS((io.jhdf.api.Dataset) child));
            else
                members.add(new Dataset((io.jhdf.api.Dataset) child));
        }
        return members;
    }

    /** The group's attributes, as a List of Attribute. */
    public List getMetadata() throws Exception {
        List<Attribute> attributes = new ArrayList<>();
        for (io.jhdf.api.Attribute attribute : node.getAttributes().values())
            attributes.add(new Attribute(attribute));
        return attributes;
    }
}
