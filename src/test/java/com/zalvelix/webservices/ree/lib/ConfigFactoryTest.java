/*
 * Tests lookup of Config objects through JNDI references naming ConfigFactory, requiring that a
 * failed lookup prints no password and that later lookups return the first Config unchanged.
 */
package com.zalvelix.webservices.ree.lib;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.naming.BinaryRefAddr;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.NamingManager;

import org.junit.Test;

public class ConfigFactoryTest
{
  private static Object lookup(String url, String user) throws Exception
  {
    // With a null factory location, NamingManager loads ConfigFactory by class name from the
    // classpath.
    Reference ref = new Reference(Config.class.getName(), ConfigFactory.class.getName(), null);
    ref.add(new StringRefAddr("url", url));
    ref.add(new StringRefAddr("user", user));
    return NamingManager.getObjectInstance(ref, null, null, null);
  }

  @Test
  public void lookupBuildsOneSharedConfig() throws Exception
  {
    // A lookup that fails partway leaves nothing behind, and prints no value.
    Reference broken = new Reference(Config.class.getName(), ConfigFactory.class.getName(), null);
    broken.add(new StringRefAddr("password", "secret"));
    // A byte-array address under user must make the lookup throw ClassCastException.
    broken.add(new BinaryRefAddr("user", new byte[0]));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // Captures stdout so the test can check that the password is never printed.
    System.setOut(new PrintStream(out));
    try {
      NamingManager.getObjectInstance(broken, null, null, null);
      fail();
    } catch (ClassCastException e) {
    } finally {
      System.setOut(stdout);
    }
    assertFalse(out.toString().contains("secret"));

    Config config = (Config)lookup("jdbc:db://localhost/ree", "ree");
    assertEquals("jdbc:db://localhost/ree", config.getAttribute("url"));
    assertEquals("ree", config.getAttribute("user"));
    assertNull(config.getAttribute("password"));
    // Different values still yield the same instance, which keeps its first user.
    assertSame(config, lookup("other", "other"));
    assertEquals("ree", config.getAttribute("user"));
  }
}
