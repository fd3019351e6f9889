/*
 * Builds the GeoTIFF tag fields that georeference a raster, with one public method per projection
 * and datum, each returning a TIFFField array for a caller to attach to a TIFF image. Each method
 * stores its pixel scale, tie point, optional projection parameters and GeoKey values in instance
 * fields, stamps a citation with the current local time, and then calls geoKeyDirectoryField,
 * which packs every non-null GeoKey field into the key directory tag. Key fields a method does not
 * assign keep whatever an earlier call on the same object left, so one call's directory can carry
 * keys from a previous call. Every method puts the directory last, and GeoDoubleParams, when
 * written, first.
 */
import com.sun.media.jai.codec.TIFFField;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SetGeoTags {

	/**
	 * Values from the most recent builder call; they start null and nothing resets them, and
	 * geoKeyDirectoryField skips any key array that is still null, so which keys appear depends on
	 * every method already run on this object.
	 */
	private double[]    modelPixelScaleArr      = null;
	private double[]    modelTiePointArr        = null;
	private double[]    doubleParamsArr         = null;
	/**
	 * Each GeoKey array is created with one element, and only element 0 is written to the
	 * directory.
	 */
	private char[]      gtModelTypeGeoKeyArr    = null;
	private char[]      gtRasterTypeGeoKeyArr   = null;
	private char[]      GeographicTypeGeoKey    = null;
	private char[]      ProjectedCSTypeGeoKey   = null;
	private char[]      ProjectionGeoKey        = null;
	private char[]      ProjCoordTransGeoKey    = null;
	private char[]      ProjLinearUnitsGeoKey   = null;
	TIFFField[]         geoTagRelatedTiffFields = null;
	private char[]      geographicAngularUnitsGeoKey = null;
	private char[]      gtCitationGeoKey = null;

	/**
	 * The first three shorts of the GeoKeyDirectory header, giving directory version 1 and key
	 * revision 1.2; the fourth header short, the key count, is computed per call.
	 */
	private int         keyDirectoryVersion = 1;
	private int         keyRevision         = 1;
	private int         minorRevision       = 2;
	TagNumbers tagNumbersObj = null;

	/**
	 * Every builder reads tag and key ids from this object, so it must exist before any method
	 * runs.
	 */
	public SetGeoTags(){
		tagNumbersObj = new TagNumbers();
	}

	
	/**
	 * Builds five fields for a Lambert conformal conic raster on WGS84. GeoDoubleParams holds
	 * seven doubles in this order: parallel1, parallel2, the central meridian in both the third
	 * and fourth places, the origin latitude, the false easting and the false northing.
	 */
	public TIFFField[] addProjection_LCC_WGS84_WGS84(double xRes ,double yRes ,double tiePointX  ,
			double  tiePointY,double parallel1,double parallel2,double longCentralMeridian,
			double latProjOrigin,double falseEastingAtCentralMeridian,double falseNorthingAtOrigin){
		
		System.out.println("Inside addProjection_LCC_WGS84_WGS84()......."+tiePointX+" "+tiePointY);
	
		// The third value is the Z scale, fixed at 0; x and y are stored exactly as passed.
		modelPixelScaleArr      = new double[] { xRes, yRes, 0 };
		// Ties raster point (0, 0, 0), the first pixel, to model point (tiePointX, tiePointY, 0).
		modelTiePointArr        = new double[] { 0, 0, 0, tiePointX, tiePointY, 0 };
		System.out.println(""+tiePointX+""+tiePointY);
		doubleParamsArr         = new double[]{ parallel1 , parallel2 , longCentralMeridian , longCentralMeridian ,
				                                        latProjOrigin, falseEastingAtCentralMeridian, falseNorthingAtOrigin};
		// Model type 1 is written by every projected builder here; only the geographic builder
		// writes 2.
		gtModelTypeGeoKeyArr    = new char[] { 1 };
		gtRasterTypeGeoKeyArr   = new char[] { 1 };
		GeographicTypeGeoKey    = new char[] { 4326 };
		ProjectedCSTypeGeoKey   = new char[] { 32767 };
		ProjectionGeoKey        = new char[] { 32767 };
		ProjCoordTransGeoKey    = new char[] { 8 };
		ProjLinearUnitsGeoKey   = new char[] { 9001 };

		Date d=new Date(); 
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
		// The time uses the default time zone, day/month/year with a 24-hour clock, followed by a
		// space, a newline and the projection text; this string becomes the only value of
		// GeoAsciiParams.
		String citation = ""+sdf.format(d)+" \n Projection name=LCC,Datum=WGS84,Ellipsoid=WGS84";


		// geoKeyDirectoryField reads the key fields assigned above, so it has to run after all of
		// them are set, which is why the directory is built last.
		geoTagRelatedTiffFields = new TIFFField[5];	
		geoTagRelatedTiffFields[0] = new TIFFField(tagNumbersObj.GeoDoubleParams_TAG, TIFFField.TIFF_DOUBLE, doubleParamsArr.length, doubleParamsArr);
		geoTagRelatedTiffFields[1] = new TIFFField(tagNumbersObj.ModelPixelScaleTag_TAG, TIFFField.TIFF_DOUBLE, modelPixelScaleArr.length, modelPixelScaleArr);
		geoTagRelatedTiffFields[2]	= new TIFFField(tagNumbersObj.ModelTiePointTag_TAG, TIFFField.TIFF_DOUBLE, modelTiePointArr.length, modelTiePointArr);
		// For TIFF_ASCII the count is the number of strings, here one.
		geoTagRelatedTiffFields[3] = new TIFFField(tagNumbersObj.GeoAsciiParams_TAG, TIFFField.TIFF_ASCII, 1, new String[] { citation });
		geoTagRelatedTiffFields[4] = geoKeyDirectoryField();
		return geoTagRelatedTiffFields;
		
	}

	
	/**
	 * Same layout and GeoKey values as the WGS84 LCC builder; only the citation text differs, and
	 * GeoDoubleParams gets nine doubles: the seven LCC values followed by the semi-major and
	 * semi-minor axes.
	 */
	public TIFFField[] addProjection_LCC_Everest_Everest(double xRes ,double yRes ,double tiePointX  ,
			double  tiePointY, double semiMajorAxis,double semiMinorAxis,double parallel1,double parallel2,double longCentralMeridian,
			double latProjOrigin,double falseEastingAtCentralMeridian,double falseNorthingAtOrigin){
		
		System.out.println("Inside addProjection_LCC_Everest_Everest()......."+tiePointX+" "+tiePointY);
	
		modelPixelScaleArr      = new double[] { xRes, yRes, 0 };
		
		modelTiePointArr        = new double[] { 0, 0, 0, tiePointX, tiePointY, 0 };
		System.out.println(""+tiePointX+""+tiePointY);
		doubleParamsArr         = new double[]{ parallel1 , parallel2 , longCentralMeridian , longCentralMeridian ,
				                                        latProjOrigin, falseEastingAtCentralMeridian, falseNorthingAtOrigin,semiMajorAxis,semiMinorAxis};
		gtModelTypeGeoKeyArr    = new char[] { 1 };
		gtRasterTypeGeoKeyArr   = new char[] { 1 };
		GeographicTypeGeoKey    = new char[] { 4326 };
		ProjectedCSTypeGeoKey   = new char[] { 32767 };
		ProjectionGeoKey        = new char[] { 32767 };
		ProjCoordTransGeoKey    = new char[] { 8 };
		ProjLinearUnitsGeoKey   = new char[] { 9001 };

		Date d=new Date(); 
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
		String citation = ""+sdf.format(d)+" \n Projection name=LCC,Datum=Everest,Ellipsoid=Everest";

		geoTagRelatedTiffFields = new TIFFField[5];	
		geoTagRelatedTiffFields[0] = new TIFFField(tagNumbersObj.GeoDoubleParams_TAG, TIFFField.TIFF_DOUBLE, doubleParamsArr.length, doubleParamsArr);
		geoTagRelatedTiffFields[1] = new TIFFField(tagNumbersObj.ModelPixelScaleTag_TAG, TIFFField.TIFF_DOUBLE, modelPixelScaleArr.length, modelPixelScaleArr);
		geoTagRelatedTiffFields[2]	= new TIFFField(tagNumbersObj.ModelTiePointTag_TAG, TIFFField.TIFF_DOUBLE, modelTiePointArr.length, modelTiePointArr);
		geoTagRelatedTiffFields[3] = new TIFFField(tagNumbersObj.GeoAsciiParams_TAG, TIFFField.TIFF_ASCII, 1, new String[] { citation });
		geoTagRelatedTiffFields[4] = geoKeyDirectoryField();
	
		return geoTagRelatedTiffFields;			
	}
	
	/**
	 * Builds four fields and no GeoDoubleParams, leaving the zone to the projected CS key alone.
	 * It does not assign the geographic type, projection or coordinate transform keys, so those
	 * enter the directory only if an earlier call on this object set them.
	 */
	public TIFFField[] addProjection_UTM_WGS84_WGS84(double xRes,double yRes,double tiePointX,double tiePointY,double zoneNo,
			char NorS ){
		
		System.out.println("Inside addUTMProjectionFields()......");		
		
		/******************************Creating Tag Model Pixel Scale************************/
		modelPixelScaleArr      = new double[] { xRes, yRes, 0 };
		
		/******************************Creating Tag Model Tiepoint************************/
		modelTiePointArr        = new double[] { 0, 0, 0, tiePointX, tiePointY, 0 };
        System.out.println(""+tiePointX+""+tiePointY);
        
		/******************************Creating Model Type Tag****************************/
		gtModelTypeGeoKeyArr = new char[]{1};
		
		/******************************Creating GT Raster Type Tag************************/
		gtRasterTypeGeoKeyArr = new char[]{1};
		
		// The code is a base plus zone minus one: zone 43 north gives 32601 + 43 - 1 = 32643, and
		// zone 43 south gives 32701 + 43 - 1 = 32743. Any NorS other than N, n, S or s leaves the
		// value at 0, which is still written as a key.
		double projectedCSTypeGeoKey = 0;
		double NstartNo = 32601 ;
		double SstartNo = 32701 ;
		
		// Both letter cases are accepted. The double is later narrowed to char, which drops any
		// fraction: zone 43.7 north gives 32643.7 and stores 32643.
		if ((NorS == 'N') || (NorS == 'n')){
			projectedCSTypeGeoKey = NstartNo + zoneNo - 1;
		}else if ((NorS == 'S' ) || (NorS == 's')){
			projectedCSTypeGeoKey = SstartNo + zoneNo - 1;
		}
		
		
		
		
		/****************************** Projected Type Geo Key******************************/
		ProjectedCSTypeGeoKey = new char[]{(char)projectedCSTypeGeoKey};
		
		/******************************Projected Linear Unit Geo Key***********************/
		ProjLinearUnitsGeoKey = new char[]{9001};
		
		/******************************Setting Creation Date*******************************/
		Date d=new Date(); 
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
		String citation = ""+sdf.format(d)+" \n Projection name=UTM,Datum=WGS84,Ellipsoid=WGS84";
		
		/*******************************Returning a TIFFField Array*************************/
		geoTagRelatedTiffFields = new TIFFField[4];	
		// With no double parameters, the pixel scale is at index 0 and the directory moves to
		// index 3.
		geoTagRelatedTiffFields[0] = new TIFFField(tagNumbersObj.ModelPixelScaleTag_TAG, TIFFField.TIFF_DOUBLE, modelPixelScaleArr.length, modelPixelScaleArr);
		geoTagRelatedTiffFields[1]	= new TIFFField(tagNumbersObj.ModelTiePointTag_TAG, TIFFField.TIFF_DOUBLE, modelTiePointArr.length, modelTiePointArr);
		geoTagRelatedTiffFields[2] = new TIFFField(tagNumbersObj.GeoAsciiParams_TAG, TIFFField.TIFF_ASCII, 1, new String[] { citation });
		geoTagRelatedTiffFields[3] = geoKeyDirectoryField();
		
		return geoTagRelatedTiffFields;			
		
	}
	
	
	/**
	 * Uses the same zone arithmetic and key choices as the WGS84 UTM builder, and also writes the
	 * two axis lengths as GeoDoubleParams, giving five fields.
	 */
	public TIFFField[] addProjection_UTM_Everest_Everest(double xRes,double yRes,double tiePointX,double tiePointY,double semiMajorAxis,
			double semiMinorAxis,double zoneNo,char NorS ){
		
		System.out.println("Inside addUTMProjectionFields()......");		
		
		/******************************Creating Tag Model Pixel Scale************************/
		modelPixelScaleArr      = new double[] { xRes, yRes, 0 };
		
		/******************************Creating Tag Model Tiepoint************************/
		modelTiePointArr        = new double[] { 0, 0, 0, tiePointX, tiePointY, 0 };
        System.out.println(""+tiePointX+""+tiePointY);
        
		/******************************Creating Model Type Tag****************************/
		gtModelTypeGeoKeyArr = new char[]{1};
		
		/******************************Creating GT Raster Type Tag************************/
		gtRasterTypeGeoKeyArr = new char[]{1};
		
		// Semi-major axis first, then semi-minor.
		doubleParamsArr = new double[]{ semiMajorAxis , semiMinorAxis };
		
		double projectedCSTypeGeoKey = 0;
		double NstartNo = 32601 ;
		double SstartNo = 32701 ;
		
		System.out.println("zoneNo="+zoneNo);
		
		if ((NorS == 'N') || (NorS == 'n')){
			projectedCSTypeGeoKey = NstartNo + zoneNo - 1;
			
		}else if ((NorS == 'S' ) || (NorS == 's')){
			projectedCSTypeGeoKey = SstartNo + zoneNo - 1;
		}
		
		
		/****************************** Projected Type Geo Key******************************/
		ProjectedCSTypeGeoKey = new char[]{(char)projectedCSTypeGeoKey};
		
		/******************************Projected Linear Unit Geo Key***********************/
		ProjLinearUnitsGeoKey = new char[]{9001};
		
		/******************************Setting Creation Date*******************************/
		Date d=new Date(); 
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
		String citation = ""+sdf.format(d)+" \n Projection name=UTM,Datum=Everest,Ellipsoid=Everest";
		
		/*******************************Returning a TIFFField Array*************************/
		geoTagRelatedTiffFields = new TIFFField[5];	
		// Index 0 holds the axis lengths, so the other four fields sit one place later than in the
		// WGS84 UTM array.
		geoTagRelatedTiffFields[0] = new TIFFField(tagNumbersObj.GeoDoubleParams_TAG, TIFFField.TIFF_DOUBLE, doubleParamsArr.length, doubleParamsArr);
		geoTagRelatedTiffFields[1] = new TIFFField(tagNumbersObj.ModelPixelScaleTag_TAG, TIFFField.TIFF_DOUBLE, modelPixelScaleArr.length, modelPixelScaleArr);
		geoTagRelatedTiffFields[2]	= new TIFFField(tagNumbersObj.ModelTiePointTag_TAG, TIFFField.TIFF_DOUBLE, modelTiePointArr.length, modelTiePointArr);
		geoTagRelatedTiffFields[3] = new TIFFField(tagNumbersObj.GeoAsciiParams_TAG, TIFFField.TIFF_ASCII, 1, new String[] { citation });
		geoTagRelatedTiffFields[4] = geoKeyDirectoryField();
		
		return geoTagRelatedTiffFields;			
	}
	
	/**
	 * Builds five fields like the LCC builders, with coordinate transform key 22 instead of 8. The
	 * four doubles are the central longitude, the origin latitude, the false easting and the false
	 * northing, so the first two swap order relative to the parameter list, which gives latitude
	 * first.
	 */
	public TIFFField[] addProjection_Polyconic_WGS84_WGS84(double xRes ,double yRes ,double tiePointX  ,double  tiePointY,double  projOriginLat ,
			double projCenterLong,double projFalseEasting,double projFalseNorthing){
		
		System.out.println("Inside addProjection_Polyconic_WGS84_WGS84()......");
	
		modelPixelScaleArr      = new double[] { xRes, yRes, 0 };
		modelTiePointArr        = new double[] { 0, 0, 0, tiePointX, tiePointY, 0 };
		System.out.println(""+tiePointX+""+tiePointY);
		// Argument order differs from array order here: projCenterLong is placed before
		// projOriginLat.
		doubleParamsArr         = new double[]{ projCenterLong , projOriginLat , projFalseEasting , projFalseNorthing};
		gtModelTypeGeoKeyArr    = new char[] { 1 };
		gtRasterTypeGeoKeyArr   = new char[] { 1 };
		GeographicTypeGeoKey    = new char[] { 4326 };
		ProjectedCSTypeGeoKey   = new char[] { 32767 };
		ProjectionGeoKey        = new char[] { 32767 };
		ProjCoordTransGeoKey    = new char[] { 22 };
		ProjLinearUnitsGeoKey   = new char[] { 9001 };

		Date d=new Date(); 
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
		String citation = ""+sdf.format(d)+" \n Projection name=Polyconic,Ellipsoid=WGS84,Datum=WGS84";

		geoTagRelatedTiffFields = new TIFFField[5];	
		geoTagRelatedTiffFields[0] = new TIFFField(tagNumbersObj.GeoDoubleParams_TAG, TIFFField.TIFF_DOUBLE, doubleParamsArr.length, doubleParamsArr);
		geoTagRelatedTiffFields[1] = new TIFFField(tagNumbersObj.ModelPixelScaleTag_TAG, TIFFField.TIFF_DOUBLE, modelPixelScaleArr.length, modelPixelScaleArr);
		geoTagRelatedTiffFields[2]	= new TIFFField(tagNumbersObj.ModelTiePointTag_TAG, TIFFField.TIFF_DOUBLE, modelTiePointArr.length, modelTiePointArr);
		geoTagRelatedTiffFields[3] = new TIFFField(tagNumbersObj.GeoAsciiParams_TAG, TIFFField.TIFF_ASCII, 1, new String[] { citation });
		geoTagRelatedTiffFields[4] = geoKeyDirectoryField();
	
		return geoTagRelatedTiffFields;			
	}
	
	
	/**
	 * Six doubles: the four polyconic values in the WGS84 variant's order, then the semi-major and
	 * semi-minor axes; the GeoKey values match that variant.
	 */
	public TIFFField[] addProjection_Polyconic_Everest_Everest(double xRes ,double yRes ,double tiePointX  ,double  tiePointY,
			double semiMajorAxis,double semiMinorAxis,double projOriginLat,double projCenterLong,double projFalseEasting,double projFalseNorthing){
		
		System.out.println("Inside addProjection_Polyconic_Everest_Everest()......");
		modelPixelScaleArr      = new double[] { xRes, yRes, 0 };
		modelTiePointArr        = new double[] { 0, 0, 0, tiePointX, tiePointY, 0 };
		System.out.println(""+tiePointX+""+tiePointY);
		doubleParamsArr         = new double[]{ projCenterLong , projOriginLat , projFalseEasting ,projFalseNorthing , semiMajorAxis , semiMinorAxis};
		gtModelTypeGeoKeyArr    = new char[] { 1 };
		gtRasterTypeGeoKeyArr   = new char[] { 1 };
		GeographicTypeGeoKey    = new char[] { 4326 };
		ProjectedCSTypeGeoKey   = new char[] { 32767 };
		ProjectionGeoKey        = new char[] { 32767 };
		ProjCoordTransGeoKey    = new char[] { 22 };
		ProjLinearUnitsGeoKey   = new char[] { 9001 };

		Date d=new Date(); 
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
		
		String citation = ""+sdf.format(d)+" \n Projection name=Polyconic,Ellipsoid=Everest,Datum=Everest";

		geoTagRelatedTiffFields = new TIFFField[5];	
		geoTagRelatedTiffFields[0] = new TIFFField(tagNumbersObj.GeoDoubleParams_TAG, TIFFField.TIFF_DOUBLE, doubleParamsArr.length, doubleParamsArr);
		geoTagRelatedTiffFields[1] = new TIFFField(tagNumbersObj.ModelPixelScaleTag_TAG, TIFFField.TIFF_DOUBLE, modelPixelScaleArr.length, modelPixelScaleArr);
		geoTagRelatedTiffFields[2]	= new TIFFField(tagNumbersObj.ModelTiePointTag_TAG, TIFFField.TIFF_DOUBLE, modelTiePointArr.length, modelTiePointArr);
		geoTagRelatedTiffFields[3] = new TIFFField(tagNumbersObj.GeoAsciiParams_TAG, TIFFField.TIFF_ASCII, 1, new String[] { citation });
		geoTagRelatedTiffFields[4] = geoKeyDirectoryField();
	
		return geoTagRelatedTiffFields;			
	}
	
	/**
	 * Differs from the WGS84 polyconic builder only in geographic type 4240 instead of 4326 and in
	 * the citation; its console message prints the Everest_Everest method name.
	 */
	public TIFFField[] addProjection_Polyconic_Everest_Indian1975(double xRes ,double yRes ,double tiePointX  ,
			double  tiePointY,double projOriginLat,double projCenterLong,double projFalseEasting,double projFalseNorthing){
		
		System.out.println("Inside addProjection_Polyconic_Everest_Everest()......");
		modelPixelScaleArr      = new double[] { xRes, yRes, 0 };
		modelTiePointArr        = new double[] { 0, 0, 0, tiePointX, tiePointY, 0 };
		System.out.println(""+tiePointX+""+tiePointY);
		doubleParamsArr         = new double[]{ projCenterLong , projOriginLat , projFalseEasting ,projFalseNorthing};
		gtModelTypeGeoKeyArr    = new char[] { 1 };
		gtRasterTypeGeoKeyArr   = new char[] { 1 };
		GeographicTypeGeoKey    = new char[] { 4240 };
		ProjectedCSTypeGeoKey   = new char[] { 32767 };
		ProjectionGeoKey        = new char[] { 32767 };
		ProjCoordTransGeoKey    = new char[] { 22 };
		ProjLinearUnitsGeoKey   = new char[] { 9001 };

		Date d=new Date(); 
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
		String citation = ""+sdf.format(d)+" \n Projection name=Polyconic,Ellipsoid=Everest,Datum=Indian_1975";

		geoTagRelatedTiffFields = new TIFFField[5];	
		geoTagRelatedTiffFields[0] = new TIFFField(tagNumbersObj.GeoDoubleParams_TAG, TIFFField.TIFF_DOUBLE, doubleParamsArr.length, doubleParamsArr);
		geoTagRelatedTiffFields[1] = new TIFFField(tagNumbersObj.ModelPixelScaleTag_TAG, TIFFField.TIFF_DOUBLE, modelPixelScaleArr.length, modelPixelScaleArr);
		geoTagRelatedTiffFields[2]	= new TIFFField(tagNumbersObj.ModelTiePointTag_TAG, TIFFField.TIFF_DOUBLE, modelTiePointArr.length, modelTiePointArr);
		geoTagRelatedTiffFields[3] = new TIFFField(tagNumbersObj.GeoAsciiParams_TAG, TIFFField.TIFF_ASCII, 1, new String[] { citation });
		geoTagRelatedTiffFields[4] = geoKeyDirectoryField();
	
		return geoTagRelatedTiffFields;			
	}
	
	/**
	 * Builds four fields for a latitude/longitude raster: model type 2, geographic type 4326 and
	 * angular units 9102, with no double parameters. It does not clear the projected CS,
	 * projection, transform or linear unit keys, so after a projected call on the same object the
	 * directory also carries them.
	 */
	public TIFFField[] addProjection_Geographic_WGS84_WGS84(double xRes ,double yRes ,double tiePointX  ,
			double  tiePointY){
		
		System.out.println("Inside addProjection_Geographic_WGS84_WGS84()......");
		System.out.println("xRes="+xRes+" yRes="+yRes);
		
		modelPixelScaleArr      = new double[] { xRes, yRes, 0 };
		
		modelTiePointArr        = new double[] { 0, 0, 0, tiePointX, tiePointY, 0 };
		System.out.println(""+tiePointX+""+tiePointY);
		gtModelTypeGeoKeyArr    = new char[] { 2 };
		gtRasterTypeGeoKeyArr   = new char[] { 1 };
		
		GeographicTypeGeoKey = new char[] { 4326 };
		
		geographicAngularUnitsGeoKey = new char[] { 9102 }; //Degrees
		Date d=new Date(); 
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
		
		String citation = ""+sdf.format(d)+" \nwith Geograhic Lat/Lon,Datum=WGS84";

		// With no GeoDoubleParams, the layout matches the WGS84 UTM builder and the directory sits
		// at index 3.
		geoTagRelatedTiffFields = new TIFFField[4];	
		geoTagRelatedTiffFields[0] = new TIFFField(tagNumbersObj.ModelPixelScaleTag_TAG, TIFFField.TIFF_DOUBLE, modelPixelScaleArr.length, modelPixelScaleArr);
		geoTagRelatedTiffFields[1]	= new TIFFField(tagNumbersObj.ModelTiePointTag_TAG, TIFFField.TIFF_DOUBLE, modelTiePointArr.length, modelTiePointArr);
		geoTagRelatedTiffFields[2] = new TIFFField(tagNumbersObj.GeoAsciiParams_TAG, TIFFField.TIFF_ASCII, 1, new String[] { citation });
					
		geoTagRelatedTiffFields[3] = geoKeyDirectoryField();
	
		return geoTagRelatedTiffFields;	
	}

	/**
	 * The GeoKeyDirectory field of the keys that the projection method has set: the header, then
	 * one entry (key, 0, 1, value) for each of them, in key order. A 0 in an entry's second place
	 * means that the value is the entry's fourth number.
	 */
	private TIFFField geoKeyDirectoryField(){
		// keyIds and keyValues are parallel, with index i of one paired with index i of the other,
		// so a new key must be added at the same position in both. Entries come out in this array
		// order.
		int[] keyIds = { tagNumbersObj.GTModelTypeGeoKey, tagNumbersObj.GTRasterTypeGeoKey, tagNumbersObj.GeographicTypeGeoKey,
				tagNumbersObj.GeogAngularUnitsGeoKey, tagNumbersObj.ProjectedCSTypeGeoKey, tagNumbersObj.ProjectionGeoKey,
				tagNumbersObj.ProjCoordTransGeoKey, tagNumbersObj.ProjLinearUnitsGeoKey };
		char[][] keyValues = { gtModelTypeGeoKeyArr, gtRasterTypeGeoKeyArr, GeographicTypeGeoKey, geographicAngularUnitsGeoKey,
				ProjectedCSTypeGeoKey, ProjectionGeoKey, ProjCoordTransGeoKey, ProjLinearUnitsGeoKey };
		StringBuilder keyEntries = new StringBuilder();
		// Null arrays add nothing, so the entry count follows the keys currently set; a present
		// array must hold at least one element, since element 0 is read.
		for(int key = 0; key < keyIds.length; key++){
			if(keyValues[key] != null)
				keyEntries.append((char)keyIds[key]).append((char)0).append((char)1).append(keyValues[key][0]);
		}
		// Each entry is exactly four chars, so the key count is the length divided by four. After
		// the geographic builder on a fresh object, four keys are set, 16 chars give 4, and the
		// header is 1, 1, 2, 4.
		char[] header = { (char)keyDirectoryVersion, (char)keyRevision, (char)minorRevision, (char)(keyEntries.length() / 4) };
		// Header then entries gives 4 + 4 × count shorts: 20 in the geographic example.
		char[] geoKeyDirectory = (String.valueOf(header) + keyEntries).toCharArray();
		// JAI's TIFFField carries TIFF_SHORT data as char[], the unsigned 16-bit type, which is
		// why the directory is assembled from chars.
		return new TIFFField(tagNumbersObj.GeoKeyDirectory_TAG,TIFFField.TIFF_SHORT,geoKeyDirectory.length,geoKeyDirectory);
	}
}
