/*
 * Stand-in for HDF-Java's ncsa.hdf.object.Dataset, over an io.jhdf dataset (see FileFormat).
 */
package ncsa.hdf.object;

import java.lang.reflect.Array;
import java.util.Arrays;

public class Dataset extends HObject {

    private long[] startDims;
    private long[] selectedDims;
    private long[] stride;
    private Object data;

    Dataset(io.jhdf.api.Dataset dataset) {
        super(dataset);
    }

    io.jhdf.api.Dataset dataset() {
        return (io.jhdf.api.Dataset) node;
    }

    public boolean hasAttribute() {
        return !node.getAttributes().isEmpty();
    }

    /** Selects the whole dataset: start 0, every row and column, stride 1. */
    public void init() {
        selectedDims = dataset().getDimensionsAsLong().clone();
        startDims = new long[selectedDims.length];
        stride = new long[selectedDims.length];
        Arrays.fill(stride, 1);
    }

    /**
     * Reads the selection of a 2-D dataset as one flat array, row after row: short[] for 16-bit
     * and byte[] for 8-bit integers, signed or not, as HDF-Java gives them.
     */
    public Object read() throws Exception {
        if (selectedDims == null)
            init();
        int rows = (int) selectedDims[0];
        int cols = (int) selectedDims[1];
        int[] span = { (int) ((rows - 1) * stride[0] + 1), (int) ((cols - 1) * stride[1] + 1) };
        Object block = dataset().getData(startDims, span);
        int size = dataset().getDataType().getSize();
        Object flat = size == 1 ? new byte[rows * cols] : size == 2 ? new short[rows * cols]
                : Array.newInstance(block.getClass().getComponentType().getComponentType(), rows * cols);
        for (int r = 0; r < rows; r++) {
            Object row = Array.get(block, (int) (r * stride[0]));
            for (int c = 0; c < cols; c++) {
                Object value = Array.get(row, (int) (c * stride[1]));
                if (flat instanceof byte[])
                    ((byte[]) flat)[r * cols + c] = ((Number) value).byteValue();
                else if (flat instanceof short[])
                    ((short[]) flat)[r * cols + c] = ((Number) value).shortValue();
                else
                    Array.set(flat, r * cols + c, value);
            }
        }
        return flat;
    }

    /** The data last read, reading it first when nothing is held. */
    public Object getData() throws Exception {
        if (data == null)
            data = read();
        return data;
    }

    public void clearData() {
        data = null;
    }

    /** The number of selected rows. */
    public int getHeight() {
        if (selectedDims == null)
            init();
        return (int) selectedDims[0];
    }

    /** The live selection arrays: edits to them select what the next read() returns. */
    public long[] getStartDims() {
        return startDims;
    }

    public long[] getSelectedDims() {
        return selectedDims;
    }

    public long[] getStride() {
        return stride;
    }
}
