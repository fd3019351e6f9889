/*
 * Stand-in for HDF-Java's ncsa.hdf.object.FileFormat. The real class needs the native jhdf5 library,
 * which no registry serves for this machine, so this one reads HDF5 through the pure-Java io.jhdf.
 * Only the members the project calls are here.
 */
package ncsa.hdf.object;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import io.jhdf.HdfFile;

public class FileFormat {

    /** Opens a file read-only. */
    public static final int READ = 0;

    private static final Map<String, FileFormat> formats = new HashMap<>();
    static {
        formats.put("HDF5", new FileFormat(null));
    }

    private final String fileName;
    private HdfFile hdfFile;
    private DefaultMutableTreeNode rootNode;

    private FileFormat(String fileName) {
        this.fileName = fileName;
    }

    /** The registered format for the key, or null when none is registered under it. */
    public static FileFormat getFileFormat(String key) {
        return formats.get(key);
    }

    /** A file of this format, not yet opened. Only read access is supported. */
    public FileFormat createInstance(String fileName, int access) throws Exception {
        return new FileFormat(fileName);
    }

    /** Opens the file; a file that is not HDF5 throws. */
    public void open() throws Exception {
        hdfFile = new HdfFile(new File(fileName));
        rootNode = new DefaultMutableTreeNode(new Group(hdfFile));
    }

    public void close() throws Exception {
        if (hdfFile != null)
            hdfFile.close();
    }

    /** A tree node whose user object is the root Group. */
    public TreeNode getRootNode() {
        return rootNode;
    }
}
