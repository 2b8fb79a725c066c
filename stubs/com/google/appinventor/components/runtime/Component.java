// Stand-in for App Inventor's Component: a part of a screen, held by its container, with its designer properties.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Component {
  public final Component container;
  public final List<Component> children = new ArrayList<>();
  public final Map<String, Object> properties = new LinkedHashMap<>();

  protected Component(Component container) {
    this.container = container;
    if (container != null) {
      container.children.add(this);
    }
  }
}
