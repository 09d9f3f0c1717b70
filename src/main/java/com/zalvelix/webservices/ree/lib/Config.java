/*
 * Stores string configuration values by attribute name in a Hashtable.
 */
package com.zalvelix.webservices.ree.lib;

import java.util.Hashtable;

/**
 * The Config class holds the JNDI configuration
 * parameters loaded by the ConfigFactory.
 */
public class Config
{
  private Hashtable attributes = new Hashtable();

  public void setAttribute(String attribute, String value)
  {
    // Hashtable rejects null names or values; repeating a name replaces its value.
    attributes.put(attribute, value);
  }

  public String getAttribute(String attribute)
  {
    return (String)attributes.get(attribute);
  }
}
