/*
 * A SQL-style null value as a BSimple, shared through the single NULL instance that make and
 * DEFAULT both return. Binary encoding writes the int 0, and string encoding writes "NULL". Both
 * decode methods check the input and return the singleton, so decoding never makes a new instance.
 * NULL is declared before the static block, so it already exists when TYPE is loaded.
 */
package javax.baja.query;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BNull.
 */
public final class BNull extends BSimple
{
  ////////////////////////////////////////////////////////////////////////////
  // Initialization
  ////////////////////////////////////////////////////////////////////////////
  
  public static final BNull make() { return NULL; }

  ////////////////////////////////////////////////////////////////////////////
  // Object Interface
  ////////////////////////////////////////////////////////////////////////////
  
  private static final String nullStr = "NULL";

  /**
   * Every instance hashes to the hash of the constant text, so all equal values share one hash
   * code.
   */
  public final int hashCode() { return nullStr.hashCode(); }

  /**
   * Returns true for a Java null reference and for the NULL singleton, and false for any other
   * object.
   */
  public final boolean equals(Object o) { return o == null || o == NULL; }

////////////////////////////////////////////////////////////////
// BIObject Interface
////////////////////////////////////////////////////////////////

  public final Type getType()           { return TYPE; }
  public final String toString(Context cx) { return nullStr; }

////////////////////////////////////////////////////////////////
// Encoding
////////////////////////////////////////////////////////////////

  public final void encode(DataOutput out) throws IOException         { out.writeInt(0); } 
  /**
   * Reads a four-byte int; only 0 is accepted, matching what encode writes.
   */
  public final BObject decode(DataInput in) throws IOException 
  {
    if (in.readInt()!=0) throw new IOException("Invalid encoding for null.");
    return NULL;
  }
  public final String encodeToString() throws IOException            { return nullStr; }  
  public final BObject decodeFromString(String s) throws IOException 
  {
    // The match is exact and case-sensitive, so "null" or " NULL" throws an IOException.
    if (!s.equals(nullStr)) throw new IOException("Invalid encoding for null.");
    return NULL;
  }
  
  public final boolean isNull() { return true; }

  ////////////////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////////////////

  public final static BNull NULL = new BNull();
  /**
   * This is the same instance as NULL, so a reference comparison with either one succeeds.
   */
  public final static BNull DEFAULT = NULL;
  
////////////////////////////////////////////////////////////////
// Class Initialization
////////////////////////////////////////////////////////////////

  public static final Type TYPE;

  static { TYPE = Sys.loadType(initClassObj()); }
  private static Class selfClass;
  private static Class initClassObj()
  {
  if (selfClass!=null) return selfClass;
  return selfClass=classForName("[Ljavax.baja.query.BNull;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }
}
