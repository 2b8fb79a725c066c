// Stand-in for App Inventor's VerticalScrollArrangement: a container that lays its components out in a scrolling column.
package com.google.appinventor.components.runtime;

public class VerticalScrollArrangement extends Component {
  public VerticalScrollArrangement(Component container) {
    super(container);
  }
}
