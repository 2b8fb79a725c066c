// Stand-in for App Inventor's HorizontalArrangement: a container that lays its components out in a row.
package com.google.appinventor.components.runtime;

public class HorizontalArrangement extends Component {
  public HorizontalArrangement(Component container) {
    super(container);
  }
}
