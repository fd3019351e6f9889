/*
 * Picks the native HDF5 library for the running platform and loads it into the JVM.
 * getOperatingSystemType classifies the OS from the os.name property, and loadLibraries combines
 * that with the JVM data model to choose a file in the working directory. loadLibraries must be
 * called before any native method bound to that library is used, since System.load is what makes
 * it available.
 */
import java.io.File;
import java.util.Locale;

/**
 *  This class is used for loading the libraries used for either 32 bit or 64bit system
 *
 */

public class LoadLibraries {
	
		/**
		 * Holds the result of the latest getOperatingSystemType call; it is static, so all
		 * instances share it.
		 */
		static String detectedOS;
		
		public static String	getOperatingSystemType() {
		   
		   String OS = (System.getProperty("os.name", "generic")).toLowerCase(Locale.ENGLISH);
		   
		   // Mac and Darwin are tested first because "darwin" contains "win" and would otherwise
		   // be classed as Windows; a name matching no test yields "".
		   if ((OS.indexOf("mac") >= 0) || (OS.indexOf("darwin") >= 0)) {
		      detectedOS = "MacOS";
		   } else if (OS.indexOf("win") >= 0) {
		      detectedOS = "Windows";
		   } else if (OS.indexOf("nux") >= 0) {
		      detectedOS = "Linux";
		   } else {
		      detectedOS =  "";
		   }
		   return detectedOS;
		}
		
		public void loadLibraries(){
			
			String OSType = getOperatingSystemType();
			System.out.println("OSType---"+OSType);
			
			String is32bitOr64bit = System.getProperty("sun.arch.data.model");
			System.out.println("is32---"+is32bitOr64bit);
			
			String curDir = System.getProperty("user.dir");
			String fileSep = System.getProperty("file.separator");
			
			String dllPath = "";
			
			if(OSType.equalsIgnoreCase("WINDOWS") && is32bitOr64bit.equals("32")){
				
				dllPath = curDir+fileSep+"jhdf5.dll";
				File dllFile = new File(dllPath);
				
				// When only the architecture-specific copy exists, renaming it to jhdf5.dll lets
				// later runs find that name and skip this step.
				if(!dllFile.exists()){
					
					String tempStr = curDir+fileSep+"wind32_jhdf5.dll";
					File tempFile = new File(tempStr);
					System.out.println("str====="+dllPath);
					tempFile.renameTo(new File(dllPath));
				}
				
				System.load(dllPath);
			}
			
			else if(OSType.equalsIgnoreCase("WINDOWS") && is32bitOr64bit.equals("64")){
				
				dllPath = curDir+fileSep+"jhdf5.dll";
				File dllFile = new File(dllPath);
				
				if(!dllFile.exists()){
					
					String tempStr = curDir+fileSep+"wind64_jhdf5.dll";
					File tempFile = new File(tempStr);
					System.out.println("str====="+dllPath);
					tempFile.renameTo(new File(dllPath));
				}
				
				System.load(dllPath);
			}
			
			else if(OSType.equalsIgnoreCase("Linux") && is32bitOr64bit.equals("32")){
			}
			
			else if(OSType.equalsIgnoreCase("Linux") && is32bitOr64bit.equals("64")){
			}
			}
}
