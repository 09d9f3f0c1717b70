package com.zalvelix.webservices.ree.lib;

import static org.junit.Assert.*;

import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.NamingManager;

import org.junit.Test;

public class ConfigFactoryTest
{
  private static Object lookup(String url, String user) throws Exception
  {
    Reference ref = new Reference(Config.class.getName(), ConfigFactory.class.getName(), null);
    ref.add(new StringRefAddr("url", url));
    ref.add(new StringRefAddr("user", user));
    return NamingManager.getObjectInstance(ref, null, null, null);
  }

  @Test
  public void lookupBuildsOneSharedConfig() throws Exception
  {
    Config config = (Config)lookup("jdbc:db://localhost/ree", "ree");
    assertEquals("jdbc:db://localhost/ree", config.getAttribute("url"));
    assertEquals("ree", config.getAttribute("user"));
    assertNull(config.getAttribute("password"));
    assertSame(config, lookup("other", "other"));
    assertEquals("ree", config.getAttribute("user"));
  }
}
