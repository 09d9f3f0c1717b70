package com.zalvelix.webservices.ree.lib;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * The ConfigFactory class is an object factory
 * which is used to retreive the JNDI configuration
 * parameters.
 */
public class ConfigFactory implements ObjectFactory
{
  // The configuration is this factory is only retreived once
  // in any server life.  If the object is environment is modified
  // the server will need to be recycled.
  private static volatile Config config = null;

  public ConfigFactory()
  {
  } 

  /**
   * Implementation from Object factory.
   * Constructs an object from location information given to the 
   * jndi context, obj.
   * 
   * @param Object obj The configuration information
   * @param Name name  Name of the context
   * @param Context nameCtx Context for the name
   * @param Hashtable environment Inititalization environment
   * @return Object the config loaded by this factory.
   */
  public Object getObjectInstance(Object obj,
                                  Name name,
                                  Context nameCtx,
                                  Hashtable environment)
    throws NamingException
  {
    // Built only on the first call. Every later call returns the same Config and ignores obj,
    // name, nameCtx and environment.
    if (config == null) {
      // initialize the config object from the JNDi context info,
      // and share it only once it is filled.
      Config loaded = new Config();
      // obj must be a Reference, or this cast throws ClassCastException.
      Reference ref = (Reference)obj;
      Enumeration iter = ref.getAll();
      RefAddr addr = null;
      String attribute = null;
      String value = null;
System.out.println("config is not null " + iter.hasMoreElements());
      while (iter.hasMoreElements()) {
        // Each address type becomes an attribute name, and its content must be a String.
        addr = (RefAddr)iter.nextElement();
        attribute = addr.getType();
        value = (String)addr.getContent();
System.out.println("attribute is " + attribute);
        loaded.setAttribute(attribute, value);
      }
      config = loaded;
    }
    // Every caller gets this one shared instance, so a setAttribute call on it is seen by all
    // callers.
    return config;
  }
}
