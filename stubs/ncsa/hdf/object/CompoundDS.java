/*
 * Stand-in for HDF-Java's ncsa.hdf.object.CompoundDS, over an io.jhdf compound dataset (see
 * FileFormat).
 */
package ncsa.hdf.object;

import java.util.Map;
import java.util.Vector;

import io.jhdf.object.datatype.CompoundDataType;

public class CompoundDS extends Dataset {

    CompoundDS(io.jhdf.api.Dataset dataset) {
        super(dataset);
    }

    /** One array per member, in member order: int[] for 32-bit integers, double[] for doubles. */
    @Override
    public Object read() throws Exception {
        Map<?, ?> columns = (Map<?, ?>) dataset().getData();
        Vector<Object> members = new Vector<>();
        for (CompoundDataType.CompoundDataMember member : ((CompoundDataType) dataset().getDataType()).getMembers())
            members.add(columns.get(member.getName()));
        return members;
    }
}
