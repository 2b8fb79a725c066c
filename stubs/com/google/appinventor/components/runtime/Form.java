// Stand-in for App Inventor's Form: a screen, and the host's part in opening, the Back key and closing it.
package com.google.appinventor.components.runtime;

import gnu.mapping.Symbol;

public abstract class Form extends Component implements HandlesEventDispatching {
  public static Form activeForm;
  public Object startValue;
  public boolean closed;

  public Form() {
    super(null);
  }

  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol name);

  public abstract void addToFormEnvironment(Symbol name, Object object);

  // The components here have nothing to set up once the form is built
  public void callInitialize(Object component) {}

  // Opened by the calling screen, with its start value or null for none
  public void open(Object startValue) {
    activeForm = this;
    this.startValue = startValue == null ? "" : startValue;
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public void backPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      close();
    }
  }

  public void close() {
    closed = true;
  }
}
