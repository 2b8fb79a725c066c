// Stand-in for App Inventor's RuntimeErrorAlert: the alert of a runtime error, here on standard error.
package com.google.appinventor.components.runtime.util;

public class RuntimeErrorAlert {
  public static void alert(Object form, String message, String title, String buttonText) {
    System.err.println(title + ": " + message + " [" + buttonText + "]");
  }
}
