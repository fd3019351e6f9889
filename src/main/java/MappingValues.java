/**
 * This class maps the projection names
 *
 */
public class MappingValues {
	
	
	/**
	 * Trims and upper-cases a projection name, then collapses any recognized UTM, Lambert
	 * conformal conic or polyconic spelling to a short code; other text is returned trimmed and
	 * upper-cased.
	 */
	public String mapProjectionName(String tempMapProjection){
	
		String mapProjection = tempMapProjection.trim().toUpperCase();
		
		// Matching uses contains, so "utm zone 43" becomes "UTM"; UTM is tested before LCC, so
		// text holding both maps to UTM.
		if(mapProjection.contains("UTM") || mapProjection.contains("UNIVERSE TRANSVERSE MERCATOR")
				|| mapProjection.contains("UNIVERSETRANSVERSEMERCATOR")
				|| mapProjection.contains("UNIVERSAL TRANSVERSE MERCATOR")
				|| mapProjection.contains("UNIVERSALTRANSVERSEMERCATOR"))
			mapProjection = "UTM";
		else if(mapProjection.contains("LCC") || mapProjection.contains("LAMBERTS CONFORMAL CONIC")
				||mapProjection.contains("LAMBERTSCONFORMALCONIC")
				|| mapProjection.contains("LAMBERT CONFORMAL CONIC")
				|| mapProjection.contains("LAMBERTCONFORMALCONIC"))
			mapProjection = "LCC";
		else if(mapProjection.contains("POLYCONIC") || mapProjection.contains("POLYCONICPROJECTION"))
			mapProjection = "POLYCONIC";
		
		return mapProjection;
	}
		
	
	/**
	 * WGS84 spellings are tested first, so text matching both WGS84 and EVEREST maps to WGS84;
	 * unmatched names return upper-cased.
	 */
	public String mapEllipsoidName(String tempEllipsoid){
		String ellipsoid = tempEllipsoid.trim().toUpperCase();
		
		if(ellipsoid.contains("WGS-84") || ellipsoid.contains("WGS 84")
				|| ellipsoid.contains("WGS84")
				|| ellipsoid.contains("WGS_84"))
			ellipsoid = "WGS84";
		else if(ellipsoid.contains("EVEREST") || ellipsoid.contains("EC"))
			ellipsoid = "EVEREST";
		else if(ellipsoid.contains("INDIAN_1975") || ellipsoid.contains("IND-I"))
			ellipsoid = "INDIAN_1975";
		
		return ellipsoid;
	}
	
	
	
	/**
	 * Same tests in the same order as mapEllipsoidName, so identical text gives the same code for
	 * datum and ellipsoid.
	 */
	public String mapDatumName(String tempDatum){
		String datum = tempDatum.trim().toUpperCase();
		
		if(datum.contains("WGS-84") || datum.contains("WGS 84")
				|| datum.contains("WGS84")
				|| datum.contains("WGS_84"))
			datum = "WGS84";
		else if(datum.contains("EVEREST") || datum.contains("EC"))
			datum = "EVEREST";
		else if(datum.contains("INDIAN_1975") || datum.contains("IND-I"))
			datum = "INDIAN_1975";
		
		return datum;
	}
	
	public static void main(String args[]){
		MappingValues ob  = new MappingValues();
		// Prints POLYCONIC, since the upper-cased input contains "POLYCONIC".
		System.out.println(ob.mapProjectionName("POLYCONICPROJECTION"));
	}

}
