// Stand-in for App Inventor's Label: a text.
package com.google.appinventor.components.runtime;

public class Label extends Component {
  public Label(Component container) {
    super(container);
  }
}
