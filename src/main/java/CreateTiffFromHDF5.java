/*
 * Turns the image datasets listed on an HDF5Read object into a TIFF file and reports progress on
 * the GUI's progress bar. createTiff reads each dataset in slices of up to 500 rows into one
 * reused single-band raster and stores that raster as a TIFF. With one dataset it writes straight
 * to the target name; with several it writes one _BANDn file per dataset, which layerStackImages
 * then band-merges into the target file before deleting them. addProjectionTags builds extra TIFF
 * fields from the projection, ellipsoid and datum strings on hdf5Obj, and both writers attach
 * those fields. tileWidth and tileHeight are set in createTiff and reused by layerStackImages, so
 * createTiff must run first.
 */
import com.sun.media.jai.codec.TIFFEncodeParam;
import com.sun.media.jai.codec.TIFFField;

import java.awt.image.DataBuffer;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.io.File;
import java.util.List;

import javax.media.jai.JAI;
import javax.media.jai.ParameterBlockJAI;
import javax.media.jai.PlanarImage;
import javax.media.jai.RasterFactory;
import javax.media.jai.RenderedOp;
import javax.media.jai.TiledImage;
import javax.swing.JOptionPane;

import ncsa.hdf.object.Dataset;
import ncsa.hdf.object.HObject;

/*
 * ********* This class takes input of hdfFilename & tiffFilename ...Read the data from the hdf file & writes the bands into individual tiff files...
 * And finally combines all the bands into one tiff file,as a tiff file can contain more than one band ....
 */

public class CreateTiffFromHDF5 { 
	
	String hdfFileName=null;
	String tiffFileName=null;
	public int [] [] [] subsetImageDataForDisplay;
	int subsetImageHeight=0;
	int subsetImageWidth=0;
	int totalBands=0;
	int ySkipFactor=0;int xSkipFactor=0;

	int newImageWidth=0;
	int newImageHeight=0;
	
	/**
	 * Set in createTiff to one full image row (width = pixels, height = 1) and reused when the
	 * merged file is written.
	 */
	int tileWidth=0;
	int tileHeight=0;
	
	HDF5Read hdf5Obj=null;
	
	GUI_Main guiOb=null;
	
	/**
	 * createTiff reads pixels, rows, the dataset list and the projection values from hdf5Obj, so
	 * that object must already be filled before createTiff is called.
	 */
	CreateTiffFromHDF5(GUI_Main guiOb,HDF5Read hdf5Obj,String hdfFileName,String tiffFileName)
	{
		this.guiOb=guiOb;
		this.hdfFileName=hdfFileName;
		this.tiffFileName=tiffFileName;
		this.hdf5Obj=hdf5Obj;
	}
	
	/**
	 * Returns false when the first dataset's buffer cannot be set up, when any exception reaches
	 * the outer catch, or when the band merge fails; otherwise returns true.
	 */
	public boolean createTiff()
	{
		int pixels=hdf5Obj.pixels;
		int rows=hdf5Obj.rows;
		List imgDataGrpList=hdf5Obj.imgDataGrpList;
		boolean isTiffCreated=true;
		try
		{
				// One list entry per band; an empty list makes the division below throw, and the
				// outer catch then returns false.
				totalBands=imgDataGrpList.size();
				// These tile sizes are only read later, by the TIFF encoder settings here and in
				// layerStackImages.
				tileWidth=pixels;
				tileHeight=1;
				TiledImage tiledImage=null;
				WritableRaster wr =  null;
				String[] tempTifFileNames=null;
				boolean isMultibandImg=false;
				
				// Only a multiband run needs per-band temporary file names, since those files are
				// merged afterwards.
				if(totalBands>1)
				{
					tempTifFileNames=new String[totalBands];
					isMultibandImg=true;
						
				}
				
				guiOb.processProgressBar.setMinimum(0);
				guiOb.processProgressBar.setMaximum(100);
				// Integer share of 100 per band, e.g. 3 bands give 33 each, so the bar reaches 99
				// before the final setValue(100).
				int bandProgressShare=100/totalBands;//It gives the contribution of an iteration dataset to gui processed progress bar
				
				for(int datasetCount=0;datasetCount<totalBands;datasetCount++)  // It creates one TIFF per band; several are merged into one TIFF afterwards
				{
					System.out.println("******************************************************************* Inside datasetCount="+datasetCount);
					System.out.println("*** JVM Total Memory="+(Runtime.getRuntime().totalMemory()/1024L)/1024L);
					System.out.println("** JVM Free Memory="+(Runtime.getRuntime().freeMemory()/1024L)/1024L);
					
					HObject tempObj=null;
					Dataset tempDataset=null;
					byte[] tempDataArr_byte=null;
					short[] tempDataArr_short=null;
					tempObj=(HObject)imgDataGrpList.get(datasetCount);
					tempDataset=(Dataset)tempObj;
					tempDataset.hasAttribute();
					// init() must run before getStartDims, getStride and getSelectedDims are used
					// below to pick a slice.
					tempDataset.init();
					
					// The raster is built only for the first band and then overwritten by each
					// later band, so every band is assumed to share the first band's size and
					// sample type.
					if(datasetCount==0)
					{
						try
						{ 
								// The class name of the array returned by read() picks the sample
								// type: "[S" is short[], which gets an unsigned 16-bit raster, and
								// "[B" is byte[], which gets an 8-bit raster.
								if(tempDataset.read().getClass().toString().contains("[S"))//i.e data type is short  
								{
									SampleModel sampleModel=RasterFactory.createBandedSampleModel(DataBuffer.TYPE_USHORT,pixels,rows,1);
									// The sample model covers the whole pixels x rows image, so
									// the image has a single tile and tile (0,0) is a raster over
									// every pixel.
									tiledImage= new TiledImage(0,0,pixels,rows,0,0, sampleModel,null);
									wr =  tiledImage.getWritableTile(0,0);
								}
								else if(tempDataset.read().getClass().toString().contains("[B"))// data type is byte 
								{
									SampleModel sampleModel=RasterFactory.createBandedSampleModel(DataBuffer.TYPE_BYTE,pixels,rows,1);
									tiledImage= new TiledImage(0,0,pixels,rows,0, 0, sampleModel,null);
									wr =  tiledImage.getWritableTile(0,0);
								}
						}
						catch(Exception e)
						{
							System.out.println("Exception occured while assigning the heap memory. Please increase heap memory using -Xmx option in run.bat file..."+e.getMessage());
							JOptionPane.showMessageDialog(null, "Exception occured while assigning the heap memory. Please increase heap memory using -Xmx option in run.bat file...");
							return false;
						}
					}
					
					
					// Declared inside the band loop, so each band starts again with 500-row slices
					// even after the last slice of the previous band was shortened.
					int sliceRows=500;
					for(int tempRow=0;tempRow<rows;tempRow+=sliceRows)
					{
					    // Example: 3 bands (share 33), second band, tempRow 500 of 1200 rows gives
					    // 500*33/1200 = 13, so the bar shows 33+13 = 46.
					    int rowProgressShare=tempRow*bandProgressShare/rows;//It gives the contribution of datasets/row to gui processed progress bar
						int progressValue=(datasetCount*bandProgressShare)+rowProgressShare;//It gives the pprocessed progress bar percentage
						guiOb.processProgressBar.setValue(progressValue);
						//Selecting subset data by slice
						long[] start=tempDataset.getStartDims();
						long[] stride=tempDataset.getStride();
						long[] sizes=tempDataset.getSelectedDims();
							
						start[0]=tempRow; //----------------------------------Start row Index
						start[1]=0; // -------------------------------------------------------Start column Index
						// Shortens the last slice, e.g. with 1200 rows the slices start at 0, 500
						// and 1000, and the last one is cut to 200 rows.
						if((tempRow+sliceRows) >=rows)
						  sliceRows=rows-tempRow; 
						sizes[0]=sliceRows; //---------------------------------------------------------No of rows in subset
						sizes[1]=pixels;//----------------------------------------------------------No of cols in subset
						stride[0]=1;
						stride[1]=1;
						
						// Holds one slice as rows x columns; byte and short samples are both
						// widened into this short buffer.
						short[][] tempData2DArr=new short[sliceRows][pixels]; 
						
						int newRow=0;
						int rem=0;
						if(tempDataset.read().getClass().toString().contains("[S"))//i.e data type is short  
						{
							tempDataArr_short=(short[])tempDataset.read();
							// The read array is row-major: sampleIndex % pixels is the column, and
							// the row moves on after the last column, e.g. with 4 pixels index 5
							// lands in row 1, column 1.
							for(int sampleIndex=0;sampleIndex<tempDataArr_short.length;sampleIndex++)
							{
								rem=sampleIndex%pixels;
								tempData2DArr[newRow][rem]=tempDataArr_short[sampleIndex];
								if(rem==(pixels-1))
									newRow++;
							}
						}
						if(tempDataset.read().getClass().toString().contains("[B"))// data type is byte 
						{
							tempDataArr_byte=(byte[])tempDataset.read();
							for(int sampleIndex=0;sampleIndex<tempDataArr_byte.length;sampleIndex++)
							{
								rem=sampleIndex%pixels;
								tempData2DArr[newRow][rem]=tempDataArr_byte[sampleIndex];
								if(rem==(pixels-1))
								  newRow++;
							}
						}
						tempDataArr_byte=null;tempDataArr_short=null;
						
						
						// Rows are placed at tempRow + h, so each slice lands at its own offset in
						// the full-image raster, one sample at a time in band 0.
						for(int h=0;h<sliceRows;h++)
						{
							for(int w=0;w<pixels;w++)
							{
								 int [] fill = new int[1];  
								 fill[0]=tempData2DArr[h][w]; 
								 wr.setSamples(w, tempRow+h, 1, 1, 0, fill);   
							}
						}	
					  
						tempData2DArr=null;
						
					}
								
					// Drops the dataset's cached data before the next band is read.
					tempDataset.clearData();
					tempObj=null;
					
					TIFFEncodeParam tep=new TIFFEncodeParam();
					
					// Each per-band file carries the same geo fields as the final file; when no
					// projection combination matches, the file is written without them.
					if(hdf5Obj.isMapProjectionGroupAttributesPresent)
					{
						TIFFField[] geoTagRelatedTiffFields=null;
						geoTagRelatedTiffFields=addProjectionTags();
						if(geoTagRelatedTiffFields==null)
						{
							System.out.println("geoTagRelatedTiffFields is null......Projection,Ellipsoid,Datum are not handled in program.Please verify them");
						}
						else
						{
							tep.setExtraFields(geoTagRelatedTiffFields);
						}
					}
					
					
					// Tiles are one full row high, as in layerStackImages.
					tep.setTileSize(tileWidth,tileHeight);	
					File tempFile=new File(tiffFileName);
					String tempTiffFileName=null;
					// A single band goes straight to the requested file, so no merge step follows.
					if(!isMultibandImg)
					   tempTiffFileName=tiffFileName;
					else
					{
						// Example: target /out/scene.tif, second band gives /out/scene_BAND2.tif;
						// an existing file of that name is deleted first.
						tempTiffFileName=tempFile.getParent()+File.separatorChar+tempFile.getName().substring(0, tempFile.getName().lastIndexOf("."))+"_BAND"+(datasetCount+1)+".tif"; 
						File f=new File(tempTiffFileName);
						if(f.exists())
						  f.delete();
						tempTifFileNames[datasetCount]=tempTiffFileName;
					}
					tempFile=null;
					// The filestore operation writes the current contents of the shared raster, so
					// it must run before the next band overwrites them.
					RenderedOp tempRenderedOp=JAI.create("filestore", tiledImage,tempTiffFileName,"TIFF", tep);	
					tempRenderedOp.dispose();
					tempRenderedOp=null;
					tep=null;
					System.gc();
				}
				// Frees the shared image once every band has been written.
				tiledImage.dispose();
				while(!tiledImage.hasTileWriters()) 
					tiledImage.clearTiles();
				wr=null;
				tiledImage=null;
				
				
				//*********** ++If 2 or more  TIFFs are created then merge them into one TIFF having 2 or more ++BANDS++ ..+++
				if(isMultibandImg)
					isTiffCreated=layerStackImages(tempTifFileNames, tiffFileName);
				
				guiOb.processProgressBar.setValue(100);

		}
		catch(Exception e)
		{
			System.out.println("Exception occured...."+e+" Unable to allocate virtual memory...");
			JOptionPane.showMessageDialog(null, "Exception occured...."+e+" Unable to allocate virtual memory...");
			isTiffCreated=false;
		}
		
		return isTiffCreated;
		
	}
	
	
	
	
	/**
	 * Picks a SetGeoTags builder by checking, in order, the upper-cased and trimmed projection,
	 * ellipsoid and datum strings for substrings. It returns null when an LCC, UTM or Polyconic
	 * projection has an ellipsoid/datum pair not listed here, and a geographic WGS84 set for any
	 * other projection. UTM is always built with the hemisphere 'N', and both LCC calls pass 0, 0
	 * as their last two arguments.
	 */
	public TIFFField[] addProjectionTags()
	{
		System.out.println("Inside addProjectionTags........");

		SetGeoTags setGeoTagsOb=new SetGeoTags();
		
		TIFFField[] geoTagRelatedTiffFields=null;

		String tempMapProjection=null;
		if(hdf5Obj.mapProjection!=null)
			tempMapProjection=hdf5Obj.mapProjection.trim().toUpperCase();
		
		String tempEllipsoid=null;
		if(hdf5Obj.Reference_Ellipsoid!=null)
			tempEllipsoid=hdf5Obj.Reference_Ellipsoid.trim().toUpperCase();
		
		String tempDatum=null;
		if(hdf5Obj.Reference_Datum!=null)
			tempDatum=hdf5Obj.Reference_Datum.trim().toUpperCase();
		
		if(tempMapProjection.contains("LCC"))
		{
			if(tempEllipsoid.contains("WGS84"))
			{
				if(tempDatum.contains("WGS84"))
				{
					geoTagRelatedTiffFields=setGeoTagsOb.addProjection_LCC_WGS84_WGS84(hdf5Obj.xResolution,hdf5Obj.yResolution,hdf5Obj.tiePointX,hdf5Obj.tiePointY,hdf5Obj.parallel1,hdf5Obj.parallel2,hdf5Obj.longCentralMeridian,hdf5Obj.latProjOrigin,0,0);
				}
			}
			else if(tempEllipsoid.contains("EVEREST"))
			{
				if(tempDatum.contains("EVEREST"))
				{
					geoTagRelatedTiffFields=setGeoTagsOb.addProjection_LCC_Everest_Everest(hdf5Obj.xResolution,hdf5Obj.yResolution,hdf5Obj.tiePointX,hdf5Obj.tiePointY,hdf5Obj.semiMajorAxis,hdf5Obj.semiMinorAxis,hdf5Obj.parallel1,hdf5Obj.parallel2,hdf5Obj.longCentralMeridian,hdf5Obj.latProjOrigin,0,0);
				}
			}
			
		}
		else if(tempMapProjection.contains("UTM"))
		{
			if(tempEllipsoid.contains("WGS84"))
			{
				if(tempDatum.contains("WGS84"))
				{
					geoTagRelatedTiffFields=setGeoTagsOb.addProjection_UTM_WGS84_WGS84(hdf5Obj.xResolution,hdf5Obj.yResolution,hdf5Obj.tiePointX,hdf5Obj.tiePointY,hdf5Obj.utmZoneNo,'N');
				}
			}
			else if(tempEllipsoid.contains("EVEREST"))
			{
				if(tempDatum.contains("EVEREST")) 
				{
					geoTagRelatedTiffFields=setGeoTagsOb.addProjection_UTM_Everest_Everest(hdf5Obj.xResolution,hdf5Obj.yResolution,hdf5Obj.tiePointX,hdf5Obj.tiePointY,hdf5Obj.semiMajorAxis,hdf5Obj.semiMinorAxis,hdf5Obj.utmZoneNo,'N');
				}
			}
		}
		else if(tempMapProjection.contains("POLYCONIC"))
		{
			if(tempEllipsoid.contains("WGS84"))
			{
				if(tempDatum.contains("WGS84"))
				{
					geoTagRelatedTiffFields=setGeoTagsOb.addProjection_Polyconic_WGS84_WGS84(hdf5Obj.xResolution,hdf5Obj.yResolution,hdf5Obj.tiePointX,hdf5Obj.tiePointY,hdf5Obj.latProjOrigin, hdf5Obj.longCentralMeridian, hdf5Obj.falseEasting, hdf5Obj.falseNorthing);
				}
			}
			else if(tempEllipsoid.contains("EVEREST"))
			{
				if(tempDatum.contains("EVEREST")) 
				{
					geoTagRelatedTiffFields=setGeoTagsOb.addProjection_Polyconic_Everest_Everest(hdf5Obj.xResolution,hdf5Obj.yResolution,hdf5Obj.tiePointX,hdf5Obj.tiePointY,hdf5Obj.semiMajorAxis,hdf5Obj.semiMinorAxis,hdf5Obj.latProjOrigin,hdf5Obj.longCentralMeridian,hdf5Obj.falseEasting, hdf5Obj.falseNorthing);
				}
				else if(tempDatum.contains("INDIAN_1975")) 
				{
					geoTagRelatedTiffFields=setGeoTagsOb.addProjection_Polyconic_Everest_Indian1975(hdf5Obj.xResolution,hdf5Obj.yResolution,hdf5Obj.tiePointX,hdf5Obj.tiePointY,hdf5Obj.latProjOrigin,hdf5Obj.longCentralMeridian,hdf5Obj.falseEasting, hdf5Obj.falseNorthing);
				}
			}
		}
		else
		{
			geoTagRelatedTiffFields=setGeoTagsOb.addProjection_Geographic_WGS84_WGS84(hdf5Obj.xResolution,hdf5Obj.yResolution, hdf5Obj.tiePointX,hdf5Obj.tiePointY);	
		}
		
		
		
		return geoTagRelatedTiffFields;
	}
	
	
	/**
	 * Loads the per-band files in array order and band-merges them, so the file at index i becomes
	 * band i of the result. It then writes the result with the same geo fields and row-high tiles
	 * as createTiff, frees the loaded images, waits 200 ms and deletes the inputs. Returns false
	 * only when an exception is caught; a failed delete is printed but does not change the result.
	 */
	public boolean layerStackImages(String[] fileNames,String layerStackedImageFileName)
	{
		System.out.println("Inside layerStackImages()...........files length="+fileNames.length+" layerStackedImageFileName="+layerStackedImageFileName);
		
		boolean isLayerStackSucc=true;
		
		try
		{
			PlanarImage[] inputs = new PlanarImage[fileNames.length];
			// Read the input images
			for(int im =0; im < fileNames.length; im++)
			      inputs[im] = JAI.create("fileload", fileNames[im]);
			
			// Create a ParameterBlock
			ParameterBlockJAI pbjai = new ParameterBlockJAI("bandmerge");
			for(int im =0; im < fileNames.length; im++)
			      pbjai.setSource(inputs[im], im);
			// Execute the 'bandmerge' operation
			PlanarImage result = JAI.create("bandmerge", pbjai,null);
			
			TIFFEncodeParam tep=new TIFFEncodeParam();
			
				if(hdf5Obj.isMapProjectionGroupAttributesPresent)
				{
					TIFFField[] geoTagRelatedTiffFields=null;
					geoTagRelatedTiffFields=addProjectionTags();
					if(geoTagRelatedTiffFields==null)
					{
						System.out.println("geoTagRelatedTiffFields is null......Projection,Ellipsoid,Datum are not handled in program.Please verify them");
					}
					else
					{
						tep.setExtraFields(geoTagRelatedTiffFields);
					}
				}
			
			tep.setTileSize(tileWidth,tileHeight);

			// The merged image is written by this store, and the inputs are released only after it
			// has run.
			RenderedOp storeOp=JAI.create("filestore", result, layerStackedImageFileName, "TIFF", tep);
			storeOp.dispose();
			for(int im =0; im < fileNames.length; im++)
			      inputs[im].dispose();
			
			result=null;pbjai=null; inputs=null; tep=null; System.gc();
			Thread.sleep(200);
			
			System.out.println("Deleting intermediate band wise files....");
			// Delete status is printed for each file, so leftover band files show up in the
			// console output.
			for(int im =0; im < fileNames.length; im++)
			{
			      File fTemp=new File(fileNames[im]);
			      boolean isDeleteSuccess=fTemp.delete();
			      System.out.println("Deleting file = "+fileNames[im]+" Status="+isDeleteSuccess);
			}

		}
		catch(Exception e)
		{
			System.out.println("Exception occured ="+e.getMessage());
			isLayerStackSucc=false;
		}
		
		System.out.println(" isLayerStackSucc="+isLayerStackSucc);
		return isLayerStackSucc;
		
	}
	

}
