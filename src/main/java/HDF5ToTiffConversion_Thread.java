import javax.swing.JOptionPane;

/**
 * 
 * This is the thread class to convert .h5 file to .tiff file 
 *
 */
class HDF5ToTiffConversion_Thread extends Thread {
	
	/**
	 * Corner values and per-pixel offsets are filled in by run() only after the HDF5 structure has
	 * been read successfully; until then they stay 0.
	 */
	String hdfFileName = null;
	String tiffFileName = null;
	int pixels = 0;				// no. of columns of each image
	int rows = 0;				// no. of rows of each image
	int totalBands = 0;
	HDF5Read hdf5Obj = null;
	CreateTiffFromHDF5 tiffObj = null;
	double ulLat = 0.0;			// Upper Left Latitude
	double ulLon = 0.0;			// Upper Left Longitude
	double lrLat = 0.0;			// Lower Right Latitude
	double lrLon = 0.0;			// Lower Right Longitude
	double xResolution = 0.0;	// xResolution
	double yResolution = 0.0;	// yResolution
	double latOffsetPerPixel = 0.0;			// Latitude offset per pixel
	double longOffsetPerPixel = 0.0;		// Longitude offset per pixel
	GUI_Main guiOb;
	String navigationFileName;
	String ephmFileName;
	boolean isSucc = true;
	Runnable runnable;


	/**
	 * Constructor
	 * @param guiOb
	 * @param hdfFileName
	 * @param tiffFileName
	 */
	HDF5ToTiffConversion_Thread(GUI_Main guiOb, String hdfFileName, String tiffFileName){
		this.guiOb = guiOb;
		this.hdfFileName = hdfFileName;
		this.tiffFileName = tiffFileName;
	}
	
	
	@Override
	public void run() {
		// Process controls are disabled before reading. If the read fails, only the clear button
		// is re-enabled before returning.
		guiOb.disableProcessRelatedItems();
		hdf5Obj = new HDF5Read(guiOb,hdfFileName);
		isSucc = hdf5Obj.readStructure();
		
		if(!isSucc){
			guiOb.clearButton.setEnabled(true);
			return;
		}
		
		// For each corner below, the Image* value wins unless it is exactly 0; only then is the
		// UpperLeft/LowerRight value used.
		pixels = hdf5Obj.pixels;
		rows = hdf5Obj.rows;
		xResolution = hdf5Obj.xResolution;
		yResolution = hdf5Obj.yResolution;
		
		//Upper left Latitude
		if(hdf5Obj.ImageUL_Lat != 0)
			ulLat = hdf5Obj.ImageUL_Lat;
		else
			ulLat = hdf5Obj.UpperLeft_Lat;
		
		//Upper left Longitude
		if(hdf5Obj.ImageUL_Lon != 0)
			ulLon = hdf5Obj.ImageUL_Lon;
		else
			ulLon = hdf5Obj.UpperLeft_Lon;
		
		//Lower right Latitude
		if(hdf5Obj.ImageLR_Lat != 0)
			lrLat = hdf5Obj.ImageLR_Lat;
		else
			lrLat = hdf5Obj.LowerRight_Lat;
		
		//Lower right Longitude
		if(hdf5Obj.ImageLR_Lon != 0)
			lrLon = hdf5Obj.ImageLR_Lon;
		else
			lrLon = hdf5Obj.LowerRight_Lon;
		
		// A zero coordinate counts as absent, so the offset then stays 0.0. Example: ulLon 76.0,
		// lrLon 77.0, pixels 1000 gives 0.001 per pixel.
		if(	pixels != 0 && ulLon != 0 && lrLon != 0){
			longOffsetPerPixel = (lrLon - ulLon)/pixels;
		}
		
		// Upper minus lower keeps the value positive for north-up images. Example: ulLat 29.0,
		// lrLat 28.0, rows 500 gives 0.002.
		if(	rows != 0 && ulLat != 0 && lrLat != 0){
			latOffsetPerPixel = (ulLat - lrLat)/rows;
		}
		
		
		tiffObj = new CreateTiffFromHDF5(guiOb,hdf5Obj,hdfFileName, tiffFileName);
		isSucc = tiffObj.createTiff();
		
		//Closing the HDf5 file
		try{
			// The close is attempted whatever createTiff returned. A close error is reported but
			// does not change isSucc.
			hdf5Obj.hdf5FileFormat.close();
		}catch(Exception ex){
			System.out.println("Exception occured while closing HDF5 file...."+ex.getMessage());
			JOptionPane.showMessageDialog(guiOb,"Exception occured while closing HDF5 file...."+ex.getMessage(),"Exception",JOptionPane.ERROR_MESSAGE);
		}
		
		if(isSucc){
			JOptionPane.showMessageDialog(guiOb,"Completed Successfully...","Format conversion completed",JOptionPane.INFORMATION_MESSAGE);
			guiOb.clearButton.setEnabled(true);
		}
		else{
			JOptionPane.showMessageDialog(guiOb,"Exception occured in create geotiff file...","Exception",JOptionPane.ERROR_MESSAGE);
			guiOb.clearButton.setEnabled(true);
		}
	}
	
}
