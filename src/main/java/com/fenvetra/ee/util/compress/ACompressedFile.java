/*
 * Packs a file or a whole directory into a zip archive when the object is serialized and unpacks
 * it on the receiving side, so the file contents travel inside the serialized stream. The
 * constructor records only the base name and whether the path is a directory. On writing, the path
 * is zipped into a temporary file, the Adler32 checksum of the zip bytes is stored, the default
 * fields are written and the raw archive bytes are appended. On reading, every remaining byte is
 * collected as the archive and extracted into the directory a subclass gives through
 * getDestinationOutputDir.
 */
package com.fenvetra.ee.util.compress;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Base class for compressed file transfers.  Consists of a single file or
 * all the contents of a directory.<br/>
 *
 * Note: subclass of this abstract class should implement a method called
 * getDestinationOutputDir().
 */
public abstract class ACompressedFile implements ICompressedFile {
  /**
   * Chunk size for every copy loop here and the buffer size of each BufferedInputStream.
   */
  public static final int BUFFER = 2048;

  private String name;

  private boolean isDirectory;

  /**
   * Adler32 value of the compressed zip bytes, not of the original contents; it is zero until
   * writeObject runs, and being non-transient it is carried to the receiver.
   */
  private long checkSum;

  private Serializable info;
  protected String destinationDir;
  /**
   * Transient, so it is null after deserialization; writeObject reads it, so only an object built
   * from a path has a source to zip.
   */
  private transient File originalFile;
  
  /**
   * 
   * @param fileOrDirectory
   * @throws java.io.IOException
   */
  public ACompressedFile(String fileOrDirectory) throws IOException {
    originalFile = new File(fileOrDirectory);
    
    // A missing path fails here rather than later during serialization.
    if (!originalFile.exists()) {
      throw new IOException("File [" + originalFile.getAbsolutePath() 
        + "] does not exist.");
    }
    // Only the final path element is kept as the name, e.g. /data/logs gives logs.
    isDirectory = originalFile.isDirectory();
    name = originalFile.getName();
  }

  public ACompressedFile(String fileOrDirectory, Serializable info) throws IOException {
    this(fileOrDirectory);
    this.info = info;
  }

  public String getName() {
    return name;
  }

  public boolean isDirectory() {
    return isDirectory;
  }

  public long getCheckSum() {
    return checkSum;
  }

  public Serializable getInfo() {
    return info;
  }

  public void setInfo(Serializable info) {
    this.info = info;
  }

  /**
   * The archive must be built before defaultWriteObject, because building it fills in checkSum and
   * defaultWriteObject then writes that value with the other non-transient fields.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    
    String tempArchivePath = null;
    FileInputStream fis = null;
    
    try {
      // The temporary archive sits in the JVM temp directory named after the file, e.g. logs_.tmp,
      // and the finally block deletes it whether or not writing succeeds.
      tempArchivePath = System.getProperty("java.io.tmpdir") + File.separator + name + "_.tmp";
      
      if (originalFile.isDirectory()) {
        checkSum = createArchiveFromDirectoryAndReturnCheckSum(tempArchivePath, originalFile.getAbsolutePath());
      } else {
        checkSum = compressFileAndReturnCheckSum(tempArchivePath, originalFile.getAbsolutePath());
      }

      System.out.println("writing check sum for ->" + tempArchivePath + "- " + checkSum);
      
      // this will write out everything but the original file value.
      oos.defaultWriteObject();

      // now write out the file.
      fis = new FileInputStream(tempArchivePath);
      // Appends the archive bytes after the default fields, the order readObject expects; no
      // length is written, so the reader takes everything left in the stream.
      byte[] fileBytes = new byte[BUFFER];
      int i = fis.read(fileBytes);
      while (i > 0) {
        oos.write(fileBytes, 0, i);
        oos.flush();
        i = fis.read(fileBytes);
      }
    } finally {
      try {
        fis.close();
      } catch (Exception e) {}
      
      try {
        (new File(tempArchivePath)).delete();
      } catch (Exception e) {}
    }
  }

  /**
   * Names the directory the received archive is unpacked into; it is called during readObject, so
   * it must work on a freshly deserialized object.
   */
  protected abstract String getDestinationOutputDir();

  private void readObject(ObjectInputStream ois) throws IOException,
          ClassNotFoundException {

    // Restores name, isDirectory, checkSum, info and destinationDir; originalFile stays null.
    ois.defaultReadObject();

    
    System.out.println("after write object checksum->" + checkSum);
    
    FileOutputStream fos = null;
    File tempArchive = null;
    
    try {

      byte[] fileBytes = new byte[BUFFER];
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // Reads until the stream ends, holding the whole archive in memory; this relies on
      // writeObject having written the archive last.
      int i = ois.read(fileBytes);
      while (i > 0) {
        baos.write(fileBytes, 0, i);
        i = ois.read(fileBytes);
      }

      // baseName strips any directory part from name so the temp file lands directly in the temp
      // directory.
      tempArchive = new File(System.getProperty("java.io.tmpdir") + File.separator + baseName(name) + "_.tmp1");

      fos = new FileOutputStream(tempArchive);

      fos.write(baos.toByteArray());

      // write the archive to be extracted
      System.out.println("written file to ->" + tempArchive);
      System.out.println("extracing archive to ->" + tempArchive.getAbsolutePath());
      System.out.println("Dest output dir ->" + getDestinationOutputDir());
      // Extraction runs before the finally block deletes the temporary archive.
      CompressionUtility.extractArchive(tempArchive.getAbsolutePath(), 
        getDestinationOutputDir(),null);
      
    } finally {
      System.out.println("eventually -> write object ->" + name);
      
      
      if (fos != null) {
        try {
          fos.close();
        } catch (Exception e) {}
      }
      
      if (tempArchive != null) {
        try {
          tempArchive.delete();
        } catch (Exception e) {}
      }
    }
  }

  
  private static String baseName(String fileName) {
    return fileName == null ? null : new File(fileName).getName();
  }

  /**
   * Wraps the path strings in File objects; the result is the Adler32 of the zip bytes.
   */
  public static long createArchiveFromDirectoryAndReturnCheckSum(String pathOfArchiveToBeCreated,
                                        String srcDirPath) throws IOException {
    File srcDir = new File(srcDirPath);
    return createArchive(new File(pathOfArchiveToBeCreated), srcDir);
  }
  
  public static long createArchive(File file, File srcDir)
          throws FileNotFoundException, IOException {
    if (!srcDir.isDirectory()) {
      throw new IllegalArgumentException("Expected Directory as an argument " + srcDir);
    }
    // Archives every direct child of srcDir, recursing into subdirectories.
    return createArchiveInternal(file, srcDir, srcDir.listFiles());
  }

  
  /**
   * srcDir is only checked to be a directory; entries are named from each File in contents, so
   * those files need not lie inside srcDir.
   */
  public static long createArchive(File file, File srcDir, File[] contents)
            throws FileNotFoundException, IOException {
    if (!srcDir.isDirectory()) {
      throw new IllegalArgumentException("Expected Directory as an argument " + srcDir);
    }

    return createArchiveInternal(file, srcDir, contents);

  }
  
  
  /**
   * Bytes flow from the ZipOutputStream through a BufferedOutputStream into the
   * CheckedOutputStream, so the checksum covers exactly the compressed bytes written to the file.
   */
  private static long createArchiveInternal(File file, File srcDir, File[] contents)
            throws FileNotFoundException, IOException {
    
    BufferedInputStream origin = null;
    FileOutputStream dest = null;
    CheckedOutputStream checksum = null;
    ZipOutputStream out = null;
    
    try {
      dest= new FileOutputStream(file);
      checksum = new CheckedOutputStream(dest, new Adler32());
      out=new ZipOutputStream(new BufferedOutputStream(checksum));

      byte data[] = new byte[BUFFER];

      // Top-level files become entries named by their own name; directories are walked with their
      // name as the path prefix, e.g. child directory a holding b.txt gives entry a/b.txt.
      for (File f : contents) {
        System.out.println("File Name ->" + f.getName());
        if (f.isDirectory()) {
          System.out.println("adding from DIr ->" + f.getAbsolutePath());
          addFilesFromDirectory(f.getAbsolutePath(), f.getName(),out);
        } else {
          System.out.println("Adding: " + f);
          FileInputStream fi = new FileInputStream(f);
          origin = new BufferedInputStream(fi, BUFFER);
          ZipEntry entry = new ZipEntry(f.getName());
          out.putNextEntry(entry);
          int count;
          while ((count = origin.read(data, 0, BUFFER)) != -1) {
            out.write(data, 0, count);
          }
          origin.close();
        }
      }
      // Closing before reading the checksum flushes the buffer and the zip trailer through the
      // CheckedOutputStream; reading it earlier would miss those bytes.
      out.close();
      System.out.println("checksum:" + checksum.getChecksum().getValue());
      return checksum.getChecksum().getValue();
    } finally {
      try {
        origin.close();
      } catch (Exception e) {}

      try {
        out.close();
      } catch (Exception e) {}
    }
  }

  /**
   * Adds all the files in a directory to the archive being created.
   * TODO Should symbolic links be supported?
   * @param directory
   * @param entrySuffix Path suffix that will be placed on each file entry
   * @throws java.io.IOException
   */
  private static void addFilesFromDirectory(String directory, 
      String entrySuffix, 
      ZipOutputStream out) 
        throws IOException {

    BufferedInputStream origin = null;

    byte data[] = new byte[BUFFER];

    // Entries are added only for files, so an empty directory adds nothing to the archive.
    File f = new File(directory);

    File files[] = f.listFiles();
    for (int i = 0; i < files.length; i++) {
      if (files[i].isDirectory()) {
        System.out.println("adding from dir 1->" + files[i].getName());
        // Each level appends its directory name to the prefix, so a/c/d.txt becomes entry
        // a/c/d.txt.
        addFilesFromDirectory(files[i].getAbsolutePath(), entrySuffix + "/" + files[i].getName(),out);
      } else {

        System.out.println("Adding: " + files[i]);
        FileInputStream fi = new FileInputStream(files[i]);
        origin = new BufferedInputStream(fi, BUFFER);
        try {
          ZipEntry entry = new ZipEntry(entrySuffix + "/" + files[i].getName());
          out.putNextEntry(entry);
          int count;
          while ((count = origin.read(data, 0, BUFFER)) != -1) {
            out.write(data, 0, count);
          }
        } finally {
          origin.close();
        }
      }
    }
  }
  
  /**
   * Zips a single file into one entry named after it and returns the Adler32 of the archive bytes;
   * a directory path is rejected.
   */
  public static long compressFileAndReturnCheckSum(String pathOfArchiveToBeCreated, String file)
          throws IOException {
    if ((new File(file).isDirectory())) {
      throw new IllegalArgumentException("Expected File as an argument " + file);
    }

    BufferedInputStream origin = null;
    FileOutputStream dest = null;
    CheckedOutputStream checksum = null;
    ZipOutputStream out = null;
    
    try {
        dest= new FileOutputStream(pathOfArchiveToBeCreated);
        checksum = new CheckedOutputStream(dest, new Adler32());
        out=new ZipOutputStream(new BufferedOutputStream(checksum));

        byte data[] = new byte[BUFFER];
        File f = new File(file);

        System.out.println("Adding: " + f);
        FileInputStream fis = new FileInputStream(f);
        origin = new BufferedInputStream(fis, BUFFER);
        ZipEntry entry = new ZipEntry(f.getName());
        out.putNextEntry(entry);
        int count;
        while ((count = origin.read(data, 0, BUFFER)) != -1) {
          out.write(data, 0, count);
        }

        // As in createArchiveInternal, the close must come before the checksum is read.
        out.close();
        System.out.println("checksum:" + checksum.getChecksum().getValue());
        return checksum.getChecksum().getValue();
    } finally {
        try {
          origin.close();
        } catch (Exception e) {}
        
        try {
          out.close();
        } catch (Exception e) {}
    }
  }
}
