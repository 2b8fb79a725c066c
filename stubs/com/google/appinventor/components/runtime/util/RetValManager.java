// Stand-in for App Inventor's RetValManager: hands errors to the Companion, here on standard error.
package com.google.appinventor.components.runtime.util;

public class RetValManager {
  public static void sendError(String error) {
    System.err.println(error);
  }
}
