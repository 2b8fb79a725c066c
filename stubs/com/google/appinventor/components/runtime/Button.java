// Stand-in for App Inventor's Button: tapping it raises Click.
package com.google.appinventor.components.runtime;

public class Button extends Component {
  public Button(Component container) {
    super(container);
  }

  public boolean Click() {
    return EventDispatcher.dispatchEvent(this, "Click");
  }
}
