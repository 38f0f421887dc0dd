package com.fenvetra.ee.util.compress;

import java.io.Serializable;

/**
 * Represents a single file or directory in a compressed form. The file entries
 * will be compressed in order to reduce the amount of bytes sent over the
 * wire for transfer, or to be written to a persistent store (i.e. file)
 * The actual original file object does not exist during transfer.
 *
 */
public interface ICompressedFile extends Serializable {


  /**
   * Returns the name of the original file or directory
   *
   * @return the name of the original file or directory.
   */
  public String getName();

  /**
   *
   * @return true if the file represents a directory, false
   * if it is a single file
   */
  public boolean isDirectory();

  /**
   * Returns the checksum of the compressed archive of the file system
   * resource that this file represents
   *
   * @return the checksum as a long
   */
  public long getCheckSum();

  /**
   * Any information object that was added at time of creation of the
   *  compressed file.
   *
   * @return the information object sent at time of compressed file object creation, null if no
   * object was sent
   */
  public Serializable getInfo();

  
   /**
     * The info field of an ICompressedFile can be modified.  Agents should only
     * do this if they know that the manager has received this object fully
     * at least once, otherwise the recipient of this compressed file object
     * could see inconsistent information between what was set previously and
     * what is set by this method call.  Once the manager HAS received this
     * object in full, the recipient can expect replays of this object and
     * the order of which information is received, in which case if this
     * object is modified with new information, that information becomes
     * authoritative.
     *
     * @param value the new information object
     */
    public void setInfo(Serializable value);
  
  


}
