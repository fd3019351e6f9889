/**
 * This class declares the TIFF tags
 *
 */
public class TagNumbers {
	
	/**
	 * Each field holds a TIFF tag number from the baseline TIFF standard; fields are instance
	 * ints, not static constants, so callers read them from a TagNumbers object.
	 */
	public int ImageWidth_TAG =  256;

	public int ImageHeight_TAG = 257;

	public int BitsPerSample_TAG = 258;

	public int Compression_TAG = 259;

	public int PhotometricInterpretation_TAG = 262;

	public int StripOffsets_TAG = 273;

	public int SamplesPerPixel_TAG = 277;

	public int RowsPerStrip_TAG = 278;

	public int StripByteCount_TAG = 279;

	/**
	 * Holds the same number as StripByteCount_TAG, so either name refers to the same tag.
	 */
	public int StripByteCounts_TAG = 279;

	public int MinSampleValue_TAG = 280;

	public int MaxSampleValue_TAG = 281;

	public int XResolution_TAG = 282;

	public int YResolution_TAG = 283;

	public int PlanarConfiguration_TAG = 284;

	public int ResolutionUnit_TAG = 296;

	public int Software_TAG = 305;

	/**
	 * The tag identifies the attributes of the additional samples.
	 * Values:
	 *<p> 0	   Unspecified data<br>
	 *<p> 1	   Associated alpha with alpha-premultiplied color<br>
	 *<p> 2  Unassociated alpha	Default. If no value is set for this tag, the value defaults to 0.
	 */
	public int ExtraSamples_TAG = 338;

	/**
	 * This Tag indicates how to interpret each data sample in a pixel.
	 * Values:
	 * <p>1	Unsigned (default)
	 * <p>2	Signed integer data 
	 * <p>3	Floating point (IEEE)
	 * <p>4	Undefined
	 */
	public int SampleFormat_TAG = 339;

	/**
	 * Tags from here on are GeoTIFF extension tags carrying georeferencing: pixel scale, tie
	 * points, an affine transform, and the key directory with its double and ASCII parameter
	 * stores.
	 */
	public int ModelPixelScaleTag_TAG = 33550;

	public int ModelTiePointTag_TAG = 33922;

	public int ModelTransformation_TAG = 34264;

	/**
	 * The value of this tag is a list of key entries; the GeoKey numbers below are identifiers
	 * inside that list, not TIFF tag numbers, and the values of double or text keys sit in the
	 * next two tags.
	 */
	public int GeoKeyDirectory_TAG = 34735;

	public int GeoDoubleParams_TAG = 34736;

	public int GeoAsciiParams_TAG = 34737;

	// --------- GeoKeyDirectory Keys

	// --------- Configuration Keys
	
	public int GTModelTypeGeoKey = 1024;

	public int GTRasterTypeGeoKey = 1025;

	public int GTCitationGeoKey = 1026;

	// --------- Geographic Coordinate System Parameter Keys

	public int GeographicTypeGeoKey = 2048;

	public int GeogGeodeticDatumGeoKey = 2050;

	public int GeogPrimeMeridianGeoKey = 2051;

	public int GeogLinearUnitsGeoKey = 2052;

	public int GeogLinearUnitSizeGeoKey = 2053;

	public int GeogAngularUnitsGeoKey = 2054;

	public int GeogAngularUnitSizeGeoKey = 2055;

	public int GeogEllipsoidGeoKey = 2056;

	public int GeogSemiMajorAxisGeoKey = 2057;

	public int GeogSemiMinorAxisGeoKey = 2058;

	public int GeogInvFlatteningGeoKey = 2059;

	public int GeogAzimuthUnitsGeoKey = 2060;

	public int GeogPrimeMeridianLongGeoKey = 2061;

	// --------- Projection Parameter Keys --------- //

	public int ProjectedCSTypeGeoKey = 3072;

	public int PCSCitationGeoKey = 3073;

	public int ProjectionGeoKey = 3074;

	public int ProjCoordTransGeoKey = 3075;

	public int ProjLinearUnitsGeoKey = 3076;

	public int ProjStdParallel1GeoKey = 3078;

	public int ProjStdParallel2GeoKey = 3079;

	public int ProjNatOriginLongGeoKey = 3080;

	public int ProjNatOriginLatGeoKey = 3081;

	public int ProjFalseEastingGeoKey = 3082;

	public int ProjFalseNorthingGeoKey = 3083;

	public int ProjFalseOriginLongGeoKey = 3084;

	public int ProjFalseOriginLatGeoKey = 3085;

	public int ProjFalseOriginEastingGeoKey = 3086;

	public int ProjFalseOriginNorthingGeoKey = 3087;

	public int ProjCenterLongGeoKey = 3088;

	public int ProjCenterLatGeoKey = 3089;

	public int ProjCenterEastingGeoKey = 3090;

	public int ProjCenterNorthingGeoKey = 3091;

	public int ProjScaleAtNatOriginGeoKey = 3092;

	public int ProjScaleAtCenterGeoKey = 3093;

	public int ProjAzimuthAngleGeoKey = 3094;

	public int ProjStraightVertPoleLongGeoKey = 3095;

	/**
	 * Turns a Compression tag value into a readable label through a chain of equality tests; for
	 * example 5 returns "COMPRESSION_LZW", while unlisted codes such as 0 or 9 fall through.
	 */
	public String getCompressionMapping(int compressionNo){
		
		if(compressionNo == 1)
			return "NONE";
		else if(compressionNo == 2)
			return "Huffman Run Length Encoding";
		else if(compressionNo == 3)
			return "COMPRESSION_CCITTFAX3";
		else if(compressionNo == 4)
			return "COMPRESSION_CCITTFAX4";
		else if(compressionNo == 5)
			return "COMPRESSION_LZW";
		else if(compressionNo == 6)
			return "COMPRESSION_OJPEG";
		else if(compressionNo == 7)
			return "COMPRESSION_JPEG";
		else if(compressionNo == 8)
			return "COMPRESSION_ADOBE_DEFLATE";
		else if(compressionNo == 32766)
			return "COMPRESSION_NEXT";
		else if(compressionNo == 32771)
			return "COMPRESSION_CCITTRLEW";
		else if(compressionNo == 32773)
			return "PACK BITS";
		else if(compressionNo == 32809)
			return "COMPRESSION_THUNDERSCAN";
		else if(compressionNo == 32895)
			return "COMPRESSION_IT8CTPAD";
		else if(compressionNo == 32896)
			return "COMPRESSION_IT8LW";
		else if(compressionNo == 32897)
			return "COMPRESSION_IT8MP";
		else if(compressionNo == 32898)
			return "COMPRESSION_IT8BL";
		else if(compressionNo == 32908)
			return "COMPRESSION_PIXARFILM";
		else if(compressionNo == 32909)
			return "COMPRESSION_PIXARLOG";
		else if(compressionNo == 32946)
			return "COMPRESSION_DEFLATE";
		
		// An empty string rather than null marks an unknown code, so the result can be printed or
		// concatenated without a null check.
		return "";
	}
	
	
	/**
	 * Labels a PhotometricInterpretation value; 0 and 1 give text about which end of the range is
	 * white or black, the rest constant-style names, and unlisted values such as 7 return "".
	 */
	public String getPhotometricInterpertationMapping(int phIntNo){
		
		if(phIntNo == 0)
			return "Min Value is White";
		else if(phIntNo == 1)
			return " Min Value is Black";
		else if(phIntNo == 2)
			return "PHOTOMETRIC_RGB";
		else if(phIntNo == 3)
			return "PHOTOMETRIC_PALETTE";
		else if(phIntNo == 4)
			return "PHOTOMETRIC_MASK";
		else if(phIntNo == 5)
			return "PHOTOMETRIC_SEPARATED";
		else if(phIntNo == 6)
			return "PHOTOMETRIC_YCBCR";
		else if(phIntNo == 8)
			return "PHOTOMETRIC_CIELAB";
		else if(phIntNo == 32844)
			return "PHOTOMETRIC_LOGL";
		else if(phIntNo == 32845)
			return "PHOTOMETRIC_LOGLUV";
		
		return "";
	}
	
	
	/**
	 * Labels a ResolutionUnit value: 1, 2 and 3 map to NONE, INCH and CENTIMETER; any other
	 * number, including 0, returns "".
	 */
	public String getResolutionUnitMapping(int resNo){
		
		if(resNo == 1)
			return "NONE";
		else if(resNo == 2)
			return "INCH";
		else if(resNo == 3)
			return "CENTIMETER";
		
		return "";
	}
}
