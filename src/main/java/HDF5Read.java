/*
 * Opens an HDF5 image product read-only and copies its metadata into the many public fields that
 * callers read afterwards. readStructure drives the work. It opens the file, parses the root
 * group's attributes, finds the Geo_Location, ImageData, Map_Projection_Parameters and
 * Mission_Parameters subgroups by name, and parses the attributes of the last two. Each attribute
 * parser walks a list that readStructure saved, so it must run after readStructure has filled that
 * list. readGeoLocationGroup is a separate later step: it copies the navigation and ephemeris
 * tables into arrays and writes each one as a tab-separated text file. tiePointX and tiePointY are
 * shared by the root and map-projection parsers, and the map-projection values win because that
 * parser runs second.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

import ncsa.hdf.object.Attribute;
import ncsa.hdf.object.CompoundDS;
import ncsa.hdf.object.Dataset;
import ncsa.hdf.object.FileFormat;
import ncsa.hdf.object.Group;
import ncsa.hdf.object.HObject;

/**
 * One instance reads one file. The constructor only stores the path, and every field keeps its
 * Java default (null, 0 or 0.0) until readStructure or readGeoLocationGroup fills it. As a result,
 * callers see an attribute that is missing from the file as that default, not as an error.
 */
public class HDF5Read {

    /**
     * Path passed to FileFormat.createInstance in readStructure; it also appears in that method's
     * open-failure messages.
     */
    public String hdfFileName = "";
    /**
     * rows and pixels take No_Of_ScanLines and No_Of_Pixels from the root attributes; both stay 0
     * when the file lacks them.
     */
    int rows = 0;
    int pixels = 0;
    /**
     * Group handles set by readStructure only when a root member with the matching name exists;
     * readGeoLocationGroup dereferences geo_loc_grp, so that group must have been found first.
     */
    Group root_grp = null;
    Group geo_loc_grp = null;
    Group img_data_grp = null;
    Group map_proj_grp = null;
    Group mission_param_grp = null;
    /**
     * Lists saved by readStructure and walked by the matching read...Attributes method.
     * imgDataGrpList holds the ImageData group's members, not its attributes.
     */
    List rootAttrList = null;
    List imgDataGrpList = null;
    List mapProjAttrList = null;
    List missionParamAttrList = null;
    /**
     * Text attributes keep exactly what toString(" ") returns. The parsers trim the attribute name
     * but never the value, so any padding stored in the file stays in these strings.
     */
    public String jobId;
    public String groundStation;
    public String genAgency;
    public String countryName;
    public String osType;
    public String machineId;
    public String bands;
    public String session;
    public String dateOfPass;
    public String subScene;
    public String dateOfLaunch;
    public String dumpingOrbit;
    public String imagingOrbit;
    public String path;
    public String row;
    public String productCode;
    public String satId;
    public String sensor;
    public String Segment;
    public String Processing_Mode;
    public String Pass_Type;
    /**
     * Numeric attributes go through Double.parseDouble or Integer.parseInt. A value that does not
     * parse throws, which readStructure catches and reports as a failed read; fields parsed before
     * the bad value keep what they were given.
     */
    public double Incidence_Angle;
    public double Heading_Angle;
    public double InputResolution_Across_mtrs;
    public double InputResolution_Along_mtrs;
    public String Strip;
    public String Scene;
    public String Product_Type;
    public String ImageFormat;
    public String ScalarType;
    public double OutputResolution_Along_mtrs;
    public double OutputResolution_Across_mtrs;
    /**
     * No_Of_Pixels is assigned in the same branch as pixels, and No_Of_ScanLines in the same
     * branch as rows, so after readRootAttributes each pair holds the same count.
     */
    public int No_Of_Pixels;
    public double Scene_Center_Pitch;
    public String Scene_Center_Time;
    public double CCD_Temperature_B3;
    public String GenDateTime;
    public String Scene_Id;
    public String Resampling;
    public double CCD_Temperature_B5;
    public String Orbit_Source;
    public String Attitude_Source;
    public int Number_Of_Detectors;
    public int Bytes_Per_Pixel;
    public int Bits_Per_Pixel;
    public double Scene_Center_Yaw;
    public double Scene_Center_SunElev;
    public int Scene_Start_Line_Count;
    public int RecordLength;
    public double CCD_Temperature_B2;
    public String DEM_Correction;
    public double CCD_Temperature_B4;
    public int Scene_Center_Line_Count;
    public String Scene_Start_Time;
    public double Scene_Center_Roll;
    public double Scene_Center_SunAzm;
    public String Scene_Sequence_Number;
    public int No_Of_ScanLines;
    public String Start_Scan_Pix_Number;
    public String Center_Scan_Pix_Number;
    public double Product_Center_Lat;
    public double Product_Center_Lon;
    public double Saturation_Radiance_B5;
    public double UpperLeft_Lat;
    public double UpperLeft_Lon;
    public double UpperRight_Lat;
    public double UpperRight_Lon;
    public double LowerLeft_Lat;
    public double LowerLeft_Lon;
    public double LowerRight_Lat;
    public double LowerRight_Lon;
    public double ImageUL_Lat;
    public double ImageUL_Lon;
    public double ImageUR_Lat;
    public double ImageUR_Lon;
    public double ImageLL_Lat;
    public double ImageLL_Lon;
    public double ImageLR_Lat;
    public double ImageLR_Lon;
    public double Product_Center_Lat_Mtrs;
    public double Product_Center_Lon_Mtrs;
    public double Product_ULMapX_Mtrs;
    public double Product_ULMapY_Mtrs;
    public double Product_URMapX_Mtrs;
    public double Product_URMapY_Mtrs;
    public double Product_LLMapX_Mtrs;
    public double Product_LLMapY_Mtrs;
    public double Product_LRMapX_Mtrs;
    public double Product_LRMapY_Mtrs;
    public double Adif_Center_Lat;
    public double Adif_Center_Lon;
    public double Adif_UpperLeft_Lat;
    public double Adif_UpperLeft_Lon;
    public double Adif_LowerRight_Lon;
    public double Adif_LowerRight_Lat;
    public double Adif_UpperRight_Lat;
    public double Adif_UpperRight_Lon;
    public double Adif_LowerLeft_Lat;
    public double Adif_LowerLeft_Lon;
    public double Corrected_Center_Coordinates_lat;
    public double LMin_B2;
    public double LMin_B3;
    public double LMin_B4;
    public double LMin_B5;
    public double LMax_B2;
    public double LMax_B3;
    public double LMax_B4;
    public double LMax_B5;
    public double Saturation_Radiance_B2;
    public double Saturation_Radiance_B3;
    public double Saturation_Radiance_B4;
    //Geo_Location members
    int[] scans = null;
    int[] pixs = null;
    double[] lat = null;
    double[] lon = null;
    double[] sun_azi = null;
    double[] sun_ele = null;
    double[] sat_azi = null;
    double[] sat_ele = null;
    /**
     * Record count of Navigation_Info, taken from the dataset height. writeNavigFile writes
     * exactly this many lines, so every navigation array must hold at least this many entries.
     */
    int navig_rows = 0;
    double[] roll = null;
    double[] pitch = null;
    double[] yaw = null;
    double[] side_real_angle = null;
    double[] x = null;
    double[] x_dot = null;
    double[] y = null;
    double[] y_dot = null;
    double[] z = null;
    double[] z_dot = null;
    double[] q1 = null;
    double[] q2 = null;
    double[] q3 = null;
    double[] q4 = null;
    /**
     * Date and time are read as doubles like the other ephemeris columns, so the ephemeris file
     * prints them in Double.toString form, for example 20.0 rather than 20.
     */
    double[] date = null;
    double[] time = null;
    /**
     * Record count of Ephemeries_Info; writeEphmFile indexes all sixteen ephemeris arrays up to
     * this count.
     */
    int ephm_rows = 0;
    /**
     * Map-projection attributes. After parsing, mapProjection, Reference_Ellipsoid and
     * Reference_Datum are replaced by the names MappingValues returns, so callers see the
     * converted form, not the file's own text.
     */
    public String Reference_Datum;
    public String Reference_Datum_Code;
    public String Reference_Ellipsoid;
    public String Reference_Ellipsoid_Code;
    public String mapProjection;
    public String Map_Projection_Tiff_Code;
    public String Map_Projection_Tiff_Name;
    /**
     * Parsed from their own attributes. The semiMajorAxis and semiMinorAxis fields further down
     * are taken from Projection_Parameter_01 and _02, not from these.
     */
    public double Semi_Major_Axis;
    public double Semi_Minor_Axis;
    /**
     * Fifteen generic slots whose meaning depends on the projection. readMapProjectionAttributes
     * copies chosen slots into the named constants further down; for a UTM name, for instance,
     * slot 03 becomes utmZoneNo.
     */
    public double Projection_Parameter_01;
    public double Projection_Parameter_02;
    public double Projection_Parameter_03;
    public double Projection_Parameter_04;
    public double Projection_Parameter_05;
    public double Projection_Parameter_06;
    public double Projection_Parameter_07;
    public double Projection_Parameter_08;
    public double Projection_Parameter_09;
    public double Projection_Parameter_10;
    public double Projection_Parameter_11;
    public double Projection_Parameter_12;
    public double Projection_Parameter_13;
    public double Projection_Parameter_14;
    public double Projection_Parameter_15;
    /**
     * Mission-parameter attributes. Ground_Trace_Vel, Local_Time and Encoding stay as text; the
     * rest are parsed as int or double.
     */
    public String Ground_Trace_Vel;
    public String Local_Time;
    public int Mean_Altitude;
    public double Obit_Inclination;
    public int Revisit;
    public double Nominal_Height;
    public double LineSamplingPeriod;
    public int Orbit_per_Cycle;
    public int NumberOfLookAngles;
    public String Encoding;
    public double Mrc2_Pld_Pitch;
    public double Mrc2_Pld_Roll;
    public double Mrc2_Pld_Yaw;
    /**
     * Presence flags set by readStructure. Each is true only if the root group has a member with
     * that name. isMapProjectionGroupAttributesPresent additionally needs that group to carry at
     * least one attribute.
     */
    boolean isGeoLocationGroupPresent = false;
    boolean isImageDataGroupPresent = false;
    boolean isMapProjectionGroupPresent = false;
    boolean isMissionParametersGroupPresent = false;
    boolean isMapProjectionGroupAttributesPresent = false;
    /**
     * Upper-left map coordinate of the product, written by both the root parser and the
     * map-projection parser.
     */
    double tiePointX = 0.0;
    double tiePointY = 0.0;
    /**
     * Projection constants filled only when the converted projection name contains UTM, LCC or
     * POLYCONIC; for any other projection they keep 0.0.
     */
    double longCentralMeridian = 0.0;
    double latProjOrigin = 0.0;
    double earthRadius = 0.0;
    double falseEasting,falseNorthing;
    double semiMajorAxis = 0.0;
    double semiMinorAxis = 0.0;
    double utmZoneNo = 0.0;
    double parallel1 = 0.0;
    double parallel2 = 0.0;
    /**
     * Copies of OutputResolution_Across_mtrs and OutputResolution_Along_mtrs, set in the same
     * branches as those fields.
     */
    double xResolution = 0.0;
    double yResolution = 0.0;
    /**
     * Handle created and opened by readStructure; the Group fields above are objects taken from
     * this open file.
     */
    FileFormat hdf5FileFormat = null;
    GUI_Main guiOb;
    /**
     * Output paths for the navigation and ephemeris text files. They must hold a path before
     * readGeoLocationGroup runs, because FileWriter throws on a null name.
     */
    String navigationFileName, ephmFileName;

    /**
     * Runs only the structure read, with no GUI object; the geo-location tables are not exported
     * from here.
     */
    public static void main(String[] args) {
        HDF5Read ob = new HDF5Read(null,"D:\\BAND.H5");
        ob.readStructure();
    }

    /**
     * Stores its arguments only; nothing is opened until readStructure.
     */
    HDF5Read(GUI_Main guiOb,String hdfFileName) {
        this.guiOb = guiOb;
        this.hdfFileName = hdfFileName;
    }

    /**
     * Returns true unless the HDF5 format is missing, the file will not open, or an exception
     * escapes the parsing; each of those failures is printed and shown in a dialog. A missing
     * subgroup is only printed, and the method still returns true.
     */
    public boolean readStructure() {
        System.out.println("**************************************************************Inside readStructure().......******************************* ");
        // Called on every readStructure run, ahead of any HDF5 call.
        LoadLibraries ob_load = new LoadLibraries();
        ob_load.loadLibraries();
        boolean isHDF5Proper = true;
        try {
            // getFileFormat returns null when no format is registered under "HDF5"; in that case
            // the method returns false before touching the file.
            FileFormat fileFormat = FileFormat.getFileFormat("HDF5");
            if (fileFormat == null) {
                System.out.println("Cannot find HDF5 FileFormat Libraries....Please check installation!");
                JOptionPane.showMessageDialog(null, "Cannot find HDF5 FileFormat Libraries....Please check installation!");
                isHDF5Proper = false;
                return isHDF5Proper;
            }
            System.out.println("fileFormat=" + fileFormat);
            hdf5FileFormat = null;
            // A separate try gives open failures their own message naming the file, instead of the
            // generic structure-reading message.
            try {
                // READ opens the file read-only, so nothing in this class can change it.
                hdf5FileFormat = fileFormat.createInstance(hdfFileName, FileFormat.READ);
                hdf5FileFormat.open();
            } catch (Exception ex) {
                System.err.println("Failed to open file: " + hdfFileName + " .Exception occured=" + ex.getMessage());
                JOptionPane.showMessageDialog(null, "Failed to open file: " + hdfFileName + " .Exception occured=" + ex.getMessage());
                isHDF5Proper = false;
                return isHDF5Proper;
            }
            System.out.println("hdf5FileFormat=" + hdf5FileFormat);
            // The root node of the file's tree holds the root Group as its user object; both its
            // attributes and its member list are read from it.
            root_grp = (Group) (((DefaultMutableTreeNode) (hdf5FileFormat.getRootNode())).getUserObject());
            rootAttrList = root_grp.getMetadata();
            // Skipped when the root has no attributes, which leaves every root field at its
            // default.
            if (rootAttrList.size() > 0) {
                readRootAttributes();
            }
            // Every root member is cast to Group. A member that is a dataset makes the cast throw,
            // and the outer catch then returns false.
            List groupList = root_grp.getMemberList();
            int totalMembers = groupList.size();
            // These starting indices are never used on their own. An index is read below only when
            // its group was found, and the loop sets the index in the same step.
            int geo_loc_grp_no = 0;
            int img_data_grp_no = 1;
            int map_proj_grp_no = 2;
            int mission_param_grp_no = 3;
            for (int grp = 0; grp < totalMembers; grp++) {
                Group tempGrp = (Group) groupList.get(grp);
                String tempGrpName = tempGrp.getName();
                System.out.println("grp=" + grp + " groupName=" + tempGrpName);
                // Names compare case-insensitively. If two members match the same name, the later
                // one overwrites the earlier.
                if (tempGrpName.equalsIgnoreCase("Geo_Location")) {
                    geo_loc_grp = tempGrp;
                    geo_loc_grp_no = grp;
                    isGeoLocationGroupPresent = true;
                } else if (tempGrpName.equalsIgnoreCase("ImageData")) {
                    img_data_grp = tempGrp;
                    img_data_grp_no = grp;
                    isImageDataGroupPresent = true;
                } else if (tempGrpName.equalsIgnoreCase("Map_Projection_Parameters")) {
                    map_proj_grp = tempGrp;
                    map_proj_grp_no = grp;
                    isMapProjectionGroupPresent = true;
                } else if (tempGrpName.equalsIgnoreCase("Mission_Parameters")) {
                    mission_param_grp = tempGrp;
                    mission_param_grp_no = grp;
                    isMissionParametersGroupPresent = true;
                }
            }
            if (geo_loc_grp == null) {
                System.out.println("Geo_Location group not found in this HDF5 File...........");
            } else {
                // Fetching by the saved index returns the same Group the loop already stored.
                geo_loc_grp = (Group) groupList.get(geo_loc_grp_no);
            }
            if (img_data_grp == null) {
                System.out.println("ImageData group not found in this HDF5 File...........");
            } else {
                img_data_grp = (Group) groupList.get(img_data_grp_no);
                // Stores the ImageData group's children; no attribute parsing is done for this
                // group.
                imgDataGrpList = img_data_grp.getMemberList();
            }
            if (map_proj_grp == null) {
                System.out.println("Map_Projection_Parameters group not found in this HDF5 File...........");
            } else {
                map_proj_grp = (Group) groupList.get(map_proj_grp_no);
                mapProjAttrList = map_proj_grp.getMetadata();
                // Only a group with attributes is parsed and flagged. An empty group leaves
                // isMapProjectionGroupAttributesPresent false and tiePointX/tiePointY as the root
                // parser left them.
                if (mapProjAttrList.size() > 0) {
                    readMapProjectionAttributes();
                    isMapProjectionGroupAttributesPresent = true;
                }
            }
            if (mission_param_grp == null) {
                System.out.println("Mission_Parameters group not found in this HDF5 File...........");
            } else {
                mission_param_grp = (Group) groupList.get(mission_param_grp_no);
                missionParamAttrList = mission_param_grp.getMetadata();
                // An empty Mission_Parameters group leaves every mission field at its default.
                if (missionParamAttrList.size() > 0) {
                    readMissionParamAttributes();
                }
            }
        } catch (Exception e) {
            // Parse errors from the attribute readers also land here, so one bad value ends the
            // whole read with false; groups and fields handled before it keep their values.
            isHDF5Proper = false;
            System.out.println("Exception occured at HDF Structure reading...=" + e.getMessage());
            JOptionPane.showMessageDialog(null, "Exception occured at HDF Structure reading...=" + e.getMessage());
        }
        return isHDF5Proper;
    }

    /**
     * Matches each root attribute by its trimmed name against the if-else chain and stores the
     * value, parsed as int or double where the field is numeric. Names not in the chain are
     * ignored. rootAttrList must be set first, as readStructure does.
     */
    public void readRootAttributes() {
        for (int temp = 0; temp < rootAttrList.size(); temp++) {
            Attribute attr = (Attribute) rootAttrList.get(temp);
            // Only the name is trimmed. The value text goes to parseInt or parseDouble exactly as
            // toString(" ") gives it. parseInt rejects surrounding spaces, and an attribute with
            // several values is joined with spaces, so it fails to parse as a number.
            String attrName = attr.getName().trim();
            if (attrName.equalsIgnoreCase("No_Of_ScanLines")) {
                // The first matching branch wins. This one is earlier than the other
                // No_Of_ScanLines branch, so the value goes into rows and No_Of_ScanLines here.
                rows = Integer.parseInt(attr.toString(" "));
                No_Of_ScanLines = rows;
             } else if (attrName.equalsIgnoreCase("No_Of_Pixels")) {
                // This branch likewise comes before the other No_Of_Pixels branches, so the value
                // goes into pixels and No_Of_Pixels here.
                pixels = Integer.parseInt(attr.toString(" "));
                No_Of_Pixels = pixels;
            } else if (attrName.equalsIgnoreCase("JobId")) {
                jobId = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Ground_Station")) {
                groundStation = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Generating_Agency")) {
                genAgency = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Country_Name")) {
                countryName = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("OS_Type")) {
                osType = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Machine_Id")) {
                machineId = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("bands")) {
                bands = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Date_Of_Pass")) {
                dateOfPass = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Date_Of_Launch")) {
                dateOfLaunch = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("DumpingOrbit")) {
                dumpingOrbit = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("ImagingOrbit")) {
                imagingOrbit = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Path")) {
                path = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Row")) {
                row = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Satellite_ID")) {
                satId = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Sensor")) {
                sensor = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("SubScene")) {
                subScene = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("ProductCode")) {
                productCode = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Session")) {
                session = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Segment")) {
                Segment = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Strip")) {
                Strip = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Scene")) {
                Scene = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Product_Type")) {
                Product_Type = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("ImageFormat")) {
                ImageFormat = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("GenDateTime")) {
                GenDateTime = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Resampling")) {
                Resampling = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Orbit_Source")) {
                Orbit_Source = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Attitude_Source")) {
                Attitude_Source = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("No_Of_Pixels")) {
                pixels = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Number_Of_Detectors")) {
                Number_Of_Detectors = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Bytes_Per_Pixel")) {
                Bytes_Per_Pixel = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Bits_Per_Pixel")) {
                Bits_Per_Pixel = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("RecordLength(Bytes)")) {
                RecordLength = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("DEM_Correction")) {
                DEM_Correction = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("CCD_Temperature_B2")) {
                CCD_Temperature_B2 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("CCD_Temperature_B3")) {
                CCD_Temperature_B3 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("CCD_Temperature_B4")) {
                CCD_Temperature_B4 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("CCD_Temperature_B5")) {
                CCD_Temperature_B5 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Scene_Start_Time")) {
                Scene_Start_Time = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Scene_Center_Time")) {
                Scene_Center_Time = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Scene_Start_Line_Count")) {
                Scene_Start_Line_Count = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Scene_Center_Line_Count")) {
                Scene_Center_Line_Count = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Scene_Center_Roll")) {
                Scene_Center_Roll = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Scene_Center_Pitch")) {
                Scene_Center_Pitch = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Scene_Center_Yaw")) {
                Scene_Center_Yaw = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Scene_Center_SunElev")) {
                Scene_Center_SunElev = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Scene_Center_SunAzm")) {
                Scene_Center_SunAzm = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Scene_Id")) {
                Scene_Id = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Scene_Sequence_Number")) {
                Scene_Sequence_Number = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("No_Of_ScanLines")) {
                No_Of_ScanLines = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("No_Of_Pixels")) {
                No_Of_Pixels = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Start_Scan_Pix_Number")) {
                Start_Scan_Pix_Number = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Center_Scan_Pix_Number")) {
                Center_Scan_Pix_Number = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("ScalarType")) {
                ScalarType = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("OutputResolution_Across_mtrs")) {
                OutputResolution_Across_mtrs = Double.parseDouble(attr.toString(" "));
                // xResolution follows this value; for example, an attribute of "23.5" sets both
                // fields to 23.5.
                xResolution = OutputResolution_Across_mtrs;
            } else if (attrName.equalsIgnoreCase("OutputResolution_Along_mtrs")) {
                OutputResolution_Along_mtrs = Double.parseDouble(attr.toString(" "));
                yResolution = OutputResolution_Along_mtrs;
            } else if (attrName.equalsIgnoreCase("InputResolution_Across_mtrs")) {
                InputResolution_Across_mtrs = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("InputResolution_Along_mtrs")) {
                InputResolution_Along_mtrs = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Heading_Angle")) {
                Heading_Angle = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Incidence_Angle")) {
                Incidence_Angle = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Pass_Type")) {
                Pass_Type = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Processing_Mode")) {
                Processing_Mode = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Product_Center_Lat")) {
                Product_Center_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Product_Center_Lon")) {
                Product_Center_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("UpperLeft_Lat")) {
                UpperLeft_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("UpperLeft_Lon")) {
                UpperLeft_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("UpperRight_Lat")) {
                UpperRight_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("UpperRight_Lon")) {
                UpperRight_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LowerLeft_Lat")) {
                LowerLeft_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LowerLeft_Lon")) {
                LowerLeft_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LowerRight_Lat")) {
                LowerRight_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LowerRight_Lon")) {
                LowerRight_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("ImageUL_Lat")) {
                ImageUL_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("ImageUL_Lon")) {
                ImageUL_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("ImageUR_Lat")) {
                ImageUR_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("ImageUR_Lon")) {
                ImageUR_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("ImageLL_Lat")) {
                ImageLL_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("ImageLL_Lon")) {
                ImageLL_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("ImageLR_Lat")) {
                ImageLR_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("ImageLR_Lon")) {
                ImageLR_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Product_Center_Lat_Mtrs")) {
                Product_Center_Lat_Mtrs = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Product_Center_Lon_Mtrs")) {
                Product_Center_Lon_Mtrs = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Product_ULMapX_Mtrs")) {
                Product_ULMapX_Mtrs = Double.parseDouble(attr.toString(" "));
                // tiePointX is set from the metres value here; the check after the loop falls back
                // to ImageUL_Lon only if this stayed 0.0.
                tiePointX = Product_ULMapX_Mtrs;
            } else if (attrName.equalsIgnoreCase("Product_ULMapY_Mtrs")) {
                Product_ULMapY_Mtrs = Double.parseDouble(attr.toString(" "));
                tiePointY = Product_ULMapY_Mtrs;
            } else if (attrName.equalsIgnoreCase("Product_URMapX_Mtrs")) {
                Product_URMapX_Mtrs = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Product_URMapY_Mtrs")) {
                Product_URMapY_Mtrs = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Product_LLMapX_Mtrs")) {
                Product_LLMapX_Mtrs = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Product_LLMapY_Mtrs")) {
                Product_LLMapY_Mtrs = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Product_LRMapX_Mtrs")) {
                Product_LRMapX_Mtrs = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Product_LRMapY_Mtrs")) {
                Product_LRMapY_Mtrs = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Adif_Center_Lat")) {
                Adif_Center_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Adif_Center_Lon")) {
                Adif_Center_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Adif_UpperLeft_Lat")) {
                Adif_UpperLeft_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Adif_UpperLeft_Lon")) {
                Adif_UpperLeft_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Adif_UpperRight_Lat")) {
                Adif_UpperRight_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Adif_UpperRight_Lon")) {
                Adif_UpperRight_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Adif_LowerLeft_Lat")) {
                Adif_LowerLeft_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Adif_LowerLeft_Lon")) {
                Adif_LowerLeft_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Adif_LowerRight_Lat")) {
                Adif_LowerRight_Lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Adif_LowerRight_Lon")) {
                Adif_LowerRight_Lon = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Corrected_Center_Coordinates_lat")) {
                Corrected_Center_Coordinates_lat = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LMin_B2")) {
                LMin_B2 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LMin_B3")) {
                LMin_B3 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LMin_B4")) {
                LMin_B4 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LMin_B5")) {
                LMin_B5 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LMax_B2")) {
                LMax_B2 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LMax_B3")) {
                LMax_B3 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LMax_B4")) {
                LMax_B4 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LMax_B5")) {
                LMax_B5 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Saturation_Radiance_B2")) {
                Saturation_Radiance_B2 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Saturation_Radiance_B3")) {
                Saturation_Radiance_B3 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Saturation_Radiance_B4")) {
                Saturation_Radiance_B4 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Saturation_Radiance_B5")) {
                Saturation_Radiance_B5 = Double.parseDouble(attr.toString(" "));
            }
        }
        // Zero means Product_ULMapX_Mtrs was absent or was itself 0.0, and either way the image
        // corner longitude is used instead. For example, with no map values and ImageUL_Lon 77.1,
        // tiePointX ends as 77.1.
        if(tiePointX==0.0){
            tiePointX=ImageUL_Lon;
        }
        // Same fallback for Y, using the corner latitude, judged independently of X.
        if(tiePointY==0.0){
            tiePointY=ImageUL_Lat;
        }
    }

    /**
     * Parses projection attributes, then fills the named projection constants from numbered slots
     * according to the converted projection name. mapProjAttrList must be set first. The method
     * reads Product_ULMapX_Mtrs and Product_ULMapY_Mtrs, so readRootAttributes must already have
     * run for those values to be present.
     */
    public void readMapProjectionAttributes() {
        for (int temp = 0; temp < mapProjAttrList.size(); temp++) {
            Attribute attr = (Attribute) mapProjAttrList.get(temp);
            String attrName = attr.getName().trim();
            if (attrName.equalsIgnoreCase("Reference_Datum")) {
                Reference_Datum = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Reference_Datum_Code")) {
                Reference_Datum_Code = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Reference_Ellipsoid")) {
                Reference_Ellipsoid = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Reference_Ellipsoid_Code")) {
                Reference_Ellipsoid_Code = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Map_Projection")) {
                mapProjection = attr.toString(" ");
                System.out.println("mapProjection="+mapProjection);
            } else if (attrName.equalsIgnoreCase("Map_Projection_Tiff_Code")) {
                Map_Projection_Tiff_Code = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Map_Projection_Tiff_Name")) {
                Map_Projection_Tiff_Name = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Semi_Major_Axis")) {
                Semi_Major_Axis = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Semi_Minor_Axis")) {
                Semi_Minor_Axis = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_01")) {
                Projection_Parameter_01 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_02")) {
                Projection_Parameter_02 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_03")) {
                Projection_Parameter_03 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_04")) {
                Projection_Parameter_04 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_05")) {
                Projection_Parameter_05 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_06")) {
                Projection_Parameter_06 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_07")) {
                Projection_Parameter_07 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_08")) {
                Projection_Parameter_08 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_09")) {
                Projection_Parameter_09 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_10")) {
                Projection_Parameter_10 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_11")) {
                Projection_Parameter_11 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_12")) {
                Projection_Parameter_12 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_13")) {
                Projection_Parameter_13 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_14")) {
                Projection_Parameter_14 = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Projection_Parameter_15")) {
                Projection_Parameter_15 = Double.parseDouble(attr.toString(" "));
            } else {
                // Unlike the other parsers, this one prints unrecognised names, which makes
                // unexpected projection attributes visible on the console.
                System.out.println("Not found-=====" + attrName);
            }
        }
        // These assignments are unconditional and come after the root parse. For files with
        // projection attributes, the metres values replace any ImageUL fallback; if the file had
        // no Product_ULMapX_Mtrs, tiePointX becomes 0.0 here.
        tiePointX=Product_ULMapX_Mtrs;
        tiePointY=Product_ULMapY_Mtrs;
        // The axes come from slots 01 and 02, not from the Semi_Major_Axis and Semi_Minor_Axis
        // attributes parsed above.
        semiMajorAxis=Projection_Parameter_01;
        semiMinorAxis=Projection_Parameter_02;
        // MappingValues converts the file's names; the contains tests below look at its output,
        // not at the attribute text.
        MappingValues mappingObj=new MappingValues();
        mapProjection=mappingObj.mapProjectionName(mapProjection);
        Reference_Ellipsoid=mappingObj.mapEllipsoidName(Reference_Ellipsoid);
        Reference_Datum=mappingObj.mapDatumName(Reference_Datum);
        // The tests are case-sensitive substring checks taken in order, so a name containing both
        // "UTM" and "LCC" is treated as UTM. Example: a UTM name with Projection_Parameter_03 of
        // 43 gives utmZoneNo 43.0.
        if(mapProjection.contains("UTM")){
            utmZoneNo=Projection_Parameter_03;
        }else if(mapProjection.contains("LCC")){
           parallel1= Projection_Parameter_02;
           parallel2=Projection_Parameter_03;
           longCentralMeridian=Projection_Parameter_04;
           latProjOrigin=Projection_Parameter_05;
           falseEasting=Projection_Parameter_06;
           falseNorthing=Projection_Parameter_07;
        }else if(mapProjection.contains("POLYCONIC")){
            longCentralMeridian=Projection_Parameter_05;
            latProjOrigin=Projection_Parameter_06;
            falseEasting=Projection_Parameter_07;
           falseNorthing=Projection_Parameter_08;
        }
    }

    /**
     * Stores mission attributes by name and silently skips unknown ones; missionParamAttrList must
     * be set first, as readStructure does.
     */
    public void readMissionParamAttributes() {
        for (int temp = 0; temp < missionParamAttrList.size(); temp++) {
            Attribute attr = (Attribute) missionParamAttrList.get(temp);
            String attrName = attr.getName().trim();
            // Unlike the other tests, this is a case-sensitive substring match. A name that only
            // contains Ground_Trace_Vel, for instance with a unit appended, still matches, but a
            // different letter case does not.
            if (attrName.contains("Ground_Trace_Vel")) {
                Ground_Trace_Vel = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Local_Time")) {
                Local_Time = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Mean_Altitude")) {
                // Mean_Altitude must be a whole number; text such as "817.5" makes parseInt throw.
                Mean_Altitude = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Obit_Inclination")) {
                Obit_Inclination = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Revisit")) {
                Revisit = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Nominal_Height")) {
                Nominal_Height = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Orbit_per_Cycle")) {
                Orbit_per_Cycle = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("LineSamplingPeriod")) {
                LineSamplingPeriod = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("NumberOfLookAngles")) {
                NumberOfLookAngles = Integer.parseInt(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Encoding")) {
                Encoding = attr.toString(" ");
            } else if (attrName.equalsIgnoreCase("Mrc2_Pld_Pitch")) {
                Mrc2_Pld_Pitch = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Mrc2_Pld_Roll")) {
                Mrc2_Pld_Roll = Double.parseDouble(attr.toString(" "));
            } else if (attrName.equalsIgnoreCase("Mrc2_Pld_Yaw")) {
                Mrc2_Pld_Yaw = Double.parseDouble(attr.toString(" "));
            }
        }
    }

    /**
     * Reads the Navigation_Info and Ephemeries_Info compound datasets from geo_loc_grp into the
     * arrays above and exports each one to a text file. It needs readStructure to have found
     * Geo_Location and both file names to be set. Write failures propagate to the caller.
     */
    public void readGeoLocationGroup() throws Exception {
        List geoLocMembersList = geo_loc_grp.getMemberList();
        HObject navig_info = null;
        HObject ephm_info = null;
        for (int mem = 0; mem < geoLocMembersList.size(); mem++) {
            HObject tempObj = null;
            tempObj = (HObject) geoLocMembersList.get(mem);
            // Members are found by name, ignoring case; if a name repeats, the last match wins.
            if (tempObj.getName().equalsIgnoreCase("Navigation_Info")) {
                navig_info = tempObj;
            } else if (tempObj.getName().equalsIgnoreCase("Ephemeries_Info")) {
                ephm_info = tempObj;
            }
        }
        // Without navigation data nothing is exported, not even an ephemeris table that exists.
        if (navig_info == null) {
            System.out.println("Navigation_Info object not found in Geo_Location group...........");
            return;
        }
        Dataset navig_info_dataset = (Dataset) navig_info;
        CompoundDS dataSet = (CompoundDS) navig_info_dataset;
        // getData returns one array per compound member, in the dataset's member order. The casts
        // below assume members 0 and 1 are int arrays and members 2 to 7 are double arrays; any
        // other layout throws ClassCastException.
        Vector vec = (Vector) dataSet.getData();
        // getHeight gives the number of records in the current selection, which the writer then
        // uses as its row count.
        navig_rows = navig_info_dataset.getHeight();
        scans = (int[]) vec.get(0);
        pixs = (int[]) vec.get(1);
        lat = (double[]) vec.get(2);
        lon = (double[]) vec.get(3);
        sun_azi = (double[]) vec.get(4);
        sun_ele = (double[]) vec.get(5);
        sat_azi = (double[]) vec.get(6);
        sat_ele = (double[]) vec.get(7);
        // Written before the ephemeris is examined, so a later ephemeris failure still leaves a
        // complete navigation file.
        writeNavigFile(navigationFileName);
        if (ephm_info == null) {
            System.out.println("Ephemeries_Info object not found in Geo_Location group...........");
        } else {
            Dataset ephm_info_dataset = (Dataset) ephm_info;
            CompoundDS dataSet1 = (CompoundDS) ephm_info_dataset;
            // Ephemeris members are also taken by position, indices 0 to 15, in the order of the
            // ephemeris file's columns.
            Vector vec1 = (Vector) dataSet1.getData();
            ephm_rows = ephm_info_dataset.getHeight();
            roll = (double[]) vec1.get(0);
            pitch = (double[]) vec1.get(1);
            yaw = (double[]) vec1.get(2);
            side_real_angle = (double[]) vec1.get(3);
            x = (double[]) vec1.get(4);
            x_dot = (double[]) vec1.get(5);
            y = (double[]) vec1.get(6);
            y_dot = (double[]) vec1.get(7);
            z = (double[]) vec1.get(8);
            z_dot = (double[]) vec1.get(9);
            q1 = (double[]) vec1.get(10);
            q2 = (double[]) vec1.get(11);
            q3 = (double[]) vec1.get(12);
            q4 = (double[]) vec1.get(13);
            System.out.println("hello----------");
            date = (double[]) vec1.get(14);
            time = (double[]) vec1.get(15);
            // Reached only when Ephemeries_Info exists; otherwise any earlier file at ephmFileName
            // is left as it was.
            writeEphmFile(ephmFileName);
        }
    }

    /**
     * Overwrites the named file with a header line, then one tab-separated line per navigation
     * row. Any exception is printed and passed on to the caller, and the file is closed either way.
     */
    public void writeNavigFile(String navig_info_file_name) throws Exception {
        try (FileWriter fwriter = new FileWriter(navig_info_file_name);
                BufferedWriter writer = new BufferedWriter(fwriter)) {
            writer.write("SCAN\tPIXS\tLAT\tLON\tSUN_AZI\tSUN_ELE\tSAT_AZI\tSAT_ELE");
            writer.newLine();
            // One line per record, with values in the header's column order. For example, scan 5,
            // pixel 10, latitude 12.5 and longitude 77.25 start a line with 5, 10, 12.5 and 77.25
            // separated by tabs.
            for (int temp = 0; temp < navig_rows; temp++) {
                writer.write(scans[temp] + "\t" + pixs[temp] + "\t" + lat[temp] + "\t" + lon[temp] + "\t" + sun_azi[temp] + "\t" + sun_ele[temp] + "\t" + sat_azi[temp] + "\t" + sat_ele[temp]);
                writer.newLine();
            }
        } catch (Exception e) {
            // The message is printed, then the same exception is rethrown, so readGeoLocationGroup
            // stops and its caller sees the failure.
            System.out.println("Exception occured at reading Navigation_Info ......" + e.getMessage());
            throw e;
        }
    }

    /**
     * Overwrites the named file with a header, then one line per ephemeris row. Exceptions are
     * printed and passed on, and the file is closed either way.
     */
    public void writeEphmFile(String ephm_info_file_name) throws Exception {
        try (FileWriter fwriter = new FileWriter(ephm_info_file_name);
                BufferedWriter writer = new BufferedWriter(fwriter)) {
            writer.write("ROLL\tPITCH\tYAW\tSIDEREALANGLE\tX\tXDOT\tY\tYDOT\tZ\tZDOT\tQ1\tQ2\tQ3\tQ4\tDATE\tTIME");
            writer.newLine();
            for (int temp = 0; temp < ephm_rows; temp++) {
                // Each data line ends with a tab after the time value, unlike the header, so
                // splitting a row on tabs gives a trailing empty field.
                writer.write(roll[temp] + "\t" + pitch[temp] + "\t" + yaw[temp] + "\t" + side_real_angle[temp] + "\t" + x[temp] + "\t" + x_dot[temp] + "\t" + y[temp] + "\t" + y_dot[temp] + "\t" + z[temp] + "\t" + z_dot[temp] + "\t" + q1[temp] + "\t" + q2[temp] + "\t" + q3[temp] + "\t" + q4[temp] + "\t" + date[temp] + "\t" + time[temp] + "\t");
                writer.newLine();
            }
        } catch (Exception e) {
            // By the time this runs, the navigation file has already been written in full.
            System.out.println("Exception occured at reading Ephemerisis_Info ......" + e.getMessage());
            throw e;
        }
    }
}
